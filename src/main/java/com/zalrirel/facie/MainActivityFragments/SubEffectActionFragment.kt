/*
 * Loads the newest non-morph picture and the sub-effects tagged with the chosen main effect, then
 * waits for a pick. The adapter calls selectSubEffect, which locks the whole view tree and sends
 * the request, and each of the four listener callbacks unlocks it again. A successful response
 * replaces the step files and bitmapMap, which the slider, apply and face listeners then read
 * through the public @JvmField fields, along with selectedSubEffect, faceId and appliedEffect.
 * Leaving goes straight back unless a fetched result is showing, in which case the discard dialog
 * decides.
 */
package com.zalrirel.facie.MainActivityFragments

import analytics.AnalyticsLogger
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.adapters.SubEffectAdapter
import app.binding.FragmentSubEffectBinding
import app.faces.EffectMapper
import app.listeners.ActionSubEffectActionFragmentToActionFragment
import app.listeners.ActionSubEffectActionFragmentToMaintenanceDialog
import app.listeners.DeleteResultListener
import app.listeners.SubEffectSliderListener
import app.ui.ButtonClickListener
import app.ui.DialogActionClickListener
import callbacks.EffectRequestListener
import com.android.volley.NetworkError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.zalrirel.facie.DataModels.AppliedEffectsDM
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel
import app.listeners.SubEffectActionFragmentArgs
import io.realm.Realm
import io.realm.Sort
import nk.EffectType
import org.json.JSONArray
import service.connection.EffectRequestHandler
import viewmodels.ActionViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * The sub-effect screen (arg main_effect_id): the picture the action screen shows, the sub-effects of the chosen
 * main effect, and the result of the one picked, sent to the effects server with the effects already applied.
 * The slider steps through the result's strengths; apply keeps it in the picture's history (ButtonClickListener,
 * SubEffectSaveTransaction) and goes back to the action screen.
 */
class SubEffectActionFragment : Fragment(), EffectRequestListener {

    lateinit var binding: FragmentSubEffectBinding

    /**
     * Opened on first use and handed to the listeners through getRealm.
     */
    val theRealm: Realm by lazy { Realm.getInstance(RealmCreatorHelpers.theConfig) }

    /** The picture being edited, with the effects applied so far. */
    lateinit var recentImage: RecentImagesDataModel

    /**
     * Set by selectSubEffect before each request, so it names the sub-effect whose result is on
     * screen or on its way.
     */
    @JvmField var selectedSubEffect: SubEffects? = null

    /** True once the server's result for the selected sub-effect is showing. */
    @JvmField var effectFetched = false

    /** The second face of a morph effect. */
    @JvmField var faceId: String = ""

    /** The effect the last apply added. */
    @JvmField var appliedEffect: AppliedEffectsDM? = null

    @JvmField val recentImageMapper = EffectMapper()

    /** The result at each strength step (1 to the number of steps), which the slider shows. */
    @JvmField val bitmapMap = HashMap<Int, Bitmap>()

    /** The result files, active_effect/<step>.jpg, that an apply copies into the history. */
    val activeEffectDir: File by lazy { File(requireContext().filesDir, "active_effect") }

    val analyticsLogger: AnalyticsLogger by lazy { AnalyticsLogger(requireContext()) }

    /**
     * Scoped to the activity, so it is the same instance the action screen leaves its pending
     * callback in.
     */
    private val actionViewModel: ActionViewModel by activityViewModels()

    /**
     * Read from the navigation arguments on first use; the list below is filtered by it both as a
     * tag and as an effect type.
     */
    private val mainEffectId: String by lazy { SubEffectActionFragmentArgs.fromBundle(requireArguments()).mainEffectId }

    fun getRealm(): Realm = theRealm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubEffectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new effect after stepping back in the history drops the effects after the one shown.
        actionViewModel.callback?.let { theRealm.executeTransaction(it) }
        // Cleared so the pending change runs only once, even when this view is created again.
        actionViewModel.callback = null

        // The newest picture by initialProcessTime, found by sorting ascending and taking the last
        // result; morph pictures and those with initialProcessTime of 1 or less are left out.
        recentImage = recentImageMapper.toRecentImagesDM(
            theRealm.where(RecentImageRealmDataModel::class.java)
                .equalTo("forMorphEffect", false)
                .greaterThan("initialProcessTime", 1).sort("initialProcessTime", Sort.ASCENDING).findAll().last()!!
        )
        refreshPreviewImage()

        // Kept in the stored order; for example, effectType "Art" matches "art", and sub-effects
        // that the mapper turns into null are dropped.
        val subEffects = theRealm.where(SubEffectsRealmDataModel::class.java).sort("order", Sort.ASCENDING).findAll()
            .filter { effect ->
                // Whole tags, as the feed's filter matches them ("art" is not in "cartoon").
                JSONArray(effect.tags).let { tags -> (0 until tags.length()).any { tags[it] == mainEffectId } }
                    || effect.effectType.equals(mainEffectId, ignoreCase = true)
            }
            .mapNotNull { recentImageMapper.toSubEffects(it) }
        binding.subEffectRw.adapter = SubEffectAdapter(requireContext(), this, subEffects)

        binding.effectStrengthSlider.addOnChangeListener(SubEffectSliderListener(this))
        binding.applyButton.setOnClickListener(ButtonClickListener(this))
        binding.addFaceButton.setOnClickListener(DialogActionClickListener(this))
        binding.backButton.setOnClickListener { leave() }
        // Tied to the view lifecycle, so the callback goes away with the view, and system back
        // takes the same path as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }
    }

    /** Shows the picture as the action screen left it: its last applied effect, or the original. */
    fun refreshPreviewImage() {
        val last = recentImage.appliedEffectsList.lastOrNull()
        // An effect with id 3, modelName cartoon and strength 2 reads effect/3_cartoon_2.jpg; with
        // no effect applied, it reads effect/initial.jpg.
        val name = if (last == null) "initial.jpg"
        else "${last.id}_${last.subEffectsDataModel?.modelName}_${last.subEffectsStrength}.jpg"
        binding.selectedImageView.setImageBitmap(BitmapFactory.decodeFile(File(requireContext().filesDir, "effect/$name").path))
    }

    fun selectSubEffect(subEffect: SubEffects) {
        selectedSubEffect = subEffect
        // Reset before the request, so leaving while it runs skips the discard dialog.
        effectFetched = false
        binding.progressIndicator.visibility = View.VISIBLE
        // Blocks further picks and the buttons until one of the callbacks calls requestDone.
        setViewTreeEnabled(binding.root, false)
        EffectRequestHandler(requireActivity(), this).sendEffectRequest(recentImage, subEffect, faceId)
    }

    override fun onSuccess(images: ArrayList<String>, effectType: EffectType) {
        // The response can arrive after the fragment has left its activity, when binding and
        // requireContext can no longer be used.
        if (!isAdded) return
        // Emptied first, so that after a three-step reply the 4.jpg and 5.jpg of a longer earlier
        // result are not left for apply to copy.
        activeEffectDir.deleteRecursively()
        activeEffectDir.mkdirs()
        bitmapMap.clear()
        images.forEachIndexed { i, image ->
            val bytes = Base64.decode(image, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            FileOutputStream(File(activeEffectDir, "${i + 1}.jpg")).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            bitmapMap[i + 1] = bitmap
        }
        // From the weakest to the strongest step, starting at the strongest.
        binding.effectStrengthSlider.valueTo = images.size.toFloat()
        // Material's Slider needs valueFrom below valueTo, so a single image gets the range 0 to
        // 1; three images give 1 to 3 with the thumb at 3.
        binding.effectStrengthSlider.valueFrom = if (images.size > 1) 1f else 0f
        binding.effectStrengthSlider.value = images.size.toFloat()
        binding.selectedImageView.setImageBitmap(bitmapMap[images.size])
        // Set only after the files and the map are complete, so apply and leave see a full result.
        effectFetched = true
        requestDone()
    }

    override fun onFailure(message: String) {
        // A failure shows no dialog; it only unlocks the screen, and effectFetched stays false.
        if (isAdded) requestDone()
    }

    override fun onError(error: VolleyError) {
        if (!isAdded) return
        requestDone()
        // Null when the error carried no HTTP response, as with a lost connection.
        val status = error.networkResponse?.statusCode
        showOnce {
            // The first matching case wins, so a 503 opens the maintenance dialog, without title
            // or text, whatever the error class.
            when {
                status == 503 -> it.navigate(ActionSubEffectActionFragmentToMaintenanceDialog(null, null))
                error is NetworkError -> it.navigate(R.id.connectionDialog)
                error is TimeoutError || status == 504 -> it.navigate(R.id.timeOutDialog)
                else -> it.navigate(R.id.generalErrorDialog)
            }
        }
    }

    override fun onServerMessage(serverMessageTitle: String, serverMessageDesc: String) {
        if (!isAdded) return
        requestDone()
        showOnce { it.navigate(ActionSubEffectActionFragmentToMaintenanceDialog(serverMessageTitle, serverMessageDesc)) }
    }

    /** Back to the action screen, which then shows the picture's last applied effect. */
    fun navigateBack() {
        val navController = findNavController()
        // From the discard dialog too: back to this screen first, then on to the action screen.
        navController.popBackStack(R.id.subEffectActionFragment, false)
        // When this screen is not on the stack, popBackStack changes nothing, so the action screen
        // opens only when this screen really is current.
        if (navController.currentDestination?.id == R.id.subEffectActionFragment) {
            navController.navigate(ActionSubEffectActionFragmentToActionFragment())
        }
    }

    /**
     * Disabling a ViewGroup does not disable its children, so the walk sets every view under the
     * root.
     */
    fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (child in view.children) setViewTreeEnabled(child, enabled)
        }
    }

    // A result that was not applied is discarded only after the user says so.
    private fun leave() {
        if (effectFetched) {
            // The dialog answers under two keys and a result waits until someone listens: an answer the chooser
            // left is dropped, and the chooser's key is taken here too, so neither screen gets the other's answer.
            parentFragmentManager.clearFragmentResult("Discard")
            setFragmentResultListener("discard_dialog_request") { _, _ -> }
            setFragmentResultListener("Discard", DeleteResultListener(this))
            findNavController().navigate(R.id.action_subEffectActionFragment_to_discardChangesDialog)
        } else {
            navigateBack()
        }
    }

    private fun requestDone() {
        binding.progressIndicator.visibility = View.GONE
        setViewTreeEnabled(binding.root, true)
    }

    // Dialogs open only while this screen is current.
    private fun showOnce(show: (NavController) -> Unit) {
        // An error arriving while a dialog is up is dropped rather than stacked, and actions
        // defined on this destination are never looked up from another one.
        if (findNavController().currentDestination?.id == R.id.subEffectActionFragment) show(findNavController())
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
