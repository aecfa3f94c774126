/*
 * Shows one picked image with its applied effects and lets the user compare and step through them.
 * On view creation it reads effect definitions and recent images from Realm. It takes the image
 * from the navigation argument or from the most recently processed record. It then shows either
 * the rendered file of the last applied effect or the unedited initial.jpg from the effect folder
 * under the app's files directory. selectedEffect and recentImageDataModel are the shared state:
 * the click handlers receive the fragment itself, and updateButtonVisibility derives every button
 * state from both. The Realm is opened on first use and closed in onDestroy, while binding exists
 * only between onCreateView and onDestroyView.
 */
package com.zalrirel.facie.MainActivityFragments

import app.adapters.MainEffectAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.ActionFragmentBinding
import app.clicks.ActionButtonHandler
import app.clicks.BillingClickHandler
import app.clicks.FragmentClickHandler
import app.clicks.FragmentClickListener
import app.clicks.NavigationClickHandler
import com.zalrirel.facie.DataModels.AppliedEffectsDM
import com.zalrirel.facie.DataModels.MainEffectDM
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.RealmDataModels.MainEffectRealmDataModel
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel
import device.BitmapSaver
import nk.EffectType
import io.realm.Realm
import io.realm.Sort
import viewmodels.ActionViewModel
import java.io.File
import java.util.Calendar
import app.faces.EffectMapper
import app.listeners.ActionFragmentArgs
import prefs.AppPreferences
import analytics.AnalyticsLogger

class ActionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below only works while
     * the view exists.
     */
    @JvmField var binding : ActionFragmentBinding? = null

    @JvmField val appPreferences = lazy {
        AppPreferences(requireContext())
    }

    /**
     * Lazy because requireContext throws until the fragment is attached; loadRecentImage wipes
     * both folders.
     */
    private val videosDir by lazy { File(requireContext().filesDir, "videos") }
    private val effectDir by lazy { File(requireContext().filesDir, "effect") }

    /**
     * Assigned in onViewCreated, from the navigation argument or the latest Realm record;
     * getRecentImageDataModel and sharedViewModel throw if read before that.
     */
    private lateinit var recentImageDataModel : RecentImagesDataModel

    /**
     * The effect currently on screen; null means the unedited initial image is shown, which
     * updateButtonVisibility and the touch handler rely on.
     */
    @JvmField var selectedEffect : AppliedEffectsDM? = null

    private val recentImageArg : RecentImagesDataModel? by lazy {
        ActionFragmentArgs.fromBundle(requireArguments()).recentImage
    }

    /**
     * Lives with the fragment, not the view, so onViewCreated clears it before refilling to avoid
     * duplicates when the view is recreated.
     */
    val mainEffectList : ArrayList<MainEffectDM> by lazy {
        ArrayList<MainEffectDM>()
    }
    private var blendEffectApplied : Boolean = false
    private val effectsAdapter by lazy {
        MainEffectAdapter(requireContext(), this, mainEffectList, blendEffectApplied)
    }
    val imageStorage : BitmapSaver by lazy {
        BitmapSaver(requireContext())
    }
    val dataModelMapper : EffectMapper by lazy {
        EffectMapper()
    }
    /**
     * Kept as a Lazy so onDestroy can check isInitialized and avoid opening a Realm only to close
     * it.
     */
    private val realmInstance = lazy {
        Realm.getInstance(RealmCreatorHelpers.theConfig)
    }
    val theRealm : Realm by realmInstance
    val analyticsLogger : AnalyticsLogger by lazy {
        AnalyticsLogger(requireContext())
    }
    val actionViewModel : ActionViewModel by activityViewModels()
    /**
     * Each read copies the current image's applied effects into the activity-scoped view model
     * before returning it, so anything sharing that model sees the current list.
     */
    val sharedViewModel get() = actionViewModel.also { it.appliedEffectsList = recentImageDataModel.appliedEffectsList }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ActionFragmentBinding.inflate(inflater, container, false)
        Log.d("MESAJLARIM", "On Create View")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Realm, opened on first use, is closed with the screen, after its views are gone.
        if (realmInstance.isInitialized()) theRealm.close()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState : Bundle?) {



        val mainEffectRealmDataModels =
            theRealm.where(MainEffectRealmDataModel::class.java).findAll()

        // Only images not marked for morph and with initialProcessTime above 1 are considered.
        // Sorted by that time, which loadRecentImage sets on a pick, last() is the image picked last.
        val recentImagesDataModel = theRealm.where(RecentImageRealmDataModel::class.java)
            .equalTo("forMorphEffect", false)
            .greaterThan("initialProcessTime", 1).sort("initialProcessTime", Sort.ASCENDING).findAll()

        mainEffectList.clear()

        for (model in mainEffectRealmDataModels){

            mainEffectList.add(
            dataModelMapper.toMainEffectDM(model)
        )}



        binding!!.mainEffectRw.setHasFixedSize(true)
        binding!!.mainEffectRw.adapter = effectsAdapter


        //image passed through the navigation arguments
        if(recentImageArg != null)
            loadRecentImage(recentImageArg!!)
        else{
            // Without an argument, the final entry of the ascending sort becomes the current
            // image.
            recentImageDataModel = dataModelMapper.toRecentImagesDM(recentImagesDataModel.last()!!)
            //control blend effect apply
            for (appliedEffect in recentImageDataModel.appliedEffectsList)
                if (appliedEffect.subEffectsDataModel?.effectType == EffectType.BLEND)
                    blendEffectApplied = true
        }


        //the target image
        val targetImageResults = theRealm.where(RecentImageRealmDataModel::class.java)
            .equalTo("forMorphEffect", false)
            .greaterThan("initialProcessTime", 1).sort("initialProcessTime", Sort.ASCENDING).findAll()

        val image : Bitmap?
        if (recentImageArg == null && targetImageResults.last()?.appliedEffectsList?.size!! > 0){
            recentImageDataModel = dataModelMapper.toRecentImagesDM(targetImageResults.last()!!)
            // Starting on the newest effect also makes updateButtonVisibility disable the after
            // button.
            selectedEffect = recentImageDataModel.appliedEffectsList.last()
            image = imageStorage.loadBitmap(requireContext(), "effect",
                selectedEffect?.id.toString() + '_'+ selectedEffect?.subEffectsDataModel?.modelName + '_' + selectedEffect?.subEffectsStrength!! +".jpg")


        }
        else {
            // With no effects applied, the unedited copy is shown. loadRecentImage and the face
            // upload (FaceDetectionNetworkHelper) write that copy.
            image = imageStorage.loadBitmap(requireContext(), "effect","initial.jpg")


        }

        val modelName = selectedEffect?.subEffectsDataModel?.modelName
        Log.d("MESAJLARIM", "The name :  "+modelName)


        binding!!.actionPhoto?.setImageBitmap(image)
        updateButtonVisibility()

        binding!!.progressBar.visibility = View.GONE

        //********************CLICK LISTENERS******************



        binding!!.settingsButton.setOnClickListener(NavigationClickHandler(this))

        binding!!.addButton.setOnClickListener(FragmentClickHandler(this))

        binding!!.shareButton.setOnClickListener(ActionButtonHandler(this))

        binding!!.backButton.setOnClickListener(FragmentClickListener(this))
        binding!!.afterButton.setOnClickListener(BillingClickHandler(this))
        // Holding the button compares against the original: a press shows initial.jpg, and a
        // release goes back to the selected effect or stays on the original when none is selected.
        // Returning true consumes every event, so the button never receives a click.
        binding!!.controlButton.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        showInitialImage()
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        if(selectedEffect != null)
                            showAppliedEffect()
                        else showInitialImage()
                        return true

                    }
                }
                return true
            }
        })


    }

    fun showAppliedEffect(){

        Log.d("MESAJLARIM", "Last : " + selectedEffect?.id.toString() + '_' + selectedEffect?.subEffectsDataModel?.modelName + '_' + selectedEffect?.subEffectsStrength!! + ".jpg")

        // Needs selectedEffect to be set, since its strength is forced with !!; the file name
        // follows the same id_modelName_strength pattern as onViewCreated.
        val image = imageStorage.loadBitmap(requireContext(), "effect",
            selectedEffect?.id.toString() + '_'+ selectedEffect?.subEffectsDataModel?.modelName + '_' + selectedEffect?.subEffectsStrength!! +".jpg")
        binding!!.shareButton.visibility = View.VISIBLE
        binding!!.actionPhoto?.setImageBitmap(image)
    }

    fun showInitialImage(){
        val image = imageStorage.loadBitmap(requireContext(), "effect","initial.jpg")
        binding!!.actionPhoto?.setImageBitmap(image)
    }

    fun setRecentImageDataModel(model : RecentImagesDataModel){
        recentImageDataModel = model
    }

    /**
     * Derives the bar from the current image's effects and the selection; the back and after
     * buttons are both shown only when at least one effect exists.
     */
    fun updateButtonVisibility(){
        if (getRecentImageDataModel().appliedEffectsList.size > 0) {
            binding!!.shareButton.visibility = View.VISIBLE
            binding!!.controlButton.visibility = View.VISIBLE
            binding!!.afterButton.apply {
                visibility = View.VISIBLE
                isEnabled  = true
            }
            // Matching the last entry means the newest effect is on screen, so there is no later
            // step to move to.
            if(selectedEffect == getRecentImageDataModel().appliedEffectsList.last())binding!!.afterButton.isEnabled = false
            binding!!.backButton.apply {
                visibility = View.VISIBLE
                isEnabled  = true
            }
            // Nothing selected means the original is shown, so there is no earlier step and
            // nothing to share.
            if(selectedEffect == null){
                binding!!.backButton.isEnabled  = false
                binding!!.shareButton.visibility = View.GONE
            }
        }
        else{
            // The share button keeps whatever visibility it already had in this branch.
            binding!!.afterButton.visibility = View.GONE
            binding!!.backButton.visibility = View.GONE
            binding!!.controlButton.visibility = View.GONE
        }
    }

    fun getRecentImageDataModel(): RecentImagesDataModel {
        return recentImageDataModel
    }

    /**
     * Makes the given image current: it resets the working folders, copies the stored file to
     * effect/initial.jpg, stamps the processing time and clears the selection.
     */
    fun loadRecentImage(model : RecentImagesDataModel){

        binding!!.progressBar.visibility = View.VISIBLE


        val realm = theRealm

        val modelR = realm.where(RecentImageRealmDataModel::class.java)
            .equalTo("id", model.id)
            .findFirst()


        // Rendered effects and videos belong to the previous image, so they go; copyTo recreates
        // the missing effect folder, and it would throw if the target file still existed.
        effectDir.deleteRecursively()
        videosDir.deleteRecursively()
        File(requireContext().filesDir, "effect/initial.jpg").delete()


        File(requireContext().filesDir, "recent_images/" + modelR?.id + ".jpg").copyTo(
            File(requireContext().filesDir, "effect/initial.jpg")
        )
        Log.d("MESAJLARIM", "Hello World  Action" + modelR?.id)


        // Realm only accepts writes inside a transaction; the new time makes this image the last
        // in the ascending sort the next time the view is created.
        realm.executeTransaction {
            modelR!!.initialProcessTime = Calendar.getInstance().time
        }

        // Mapped after the write so the model carries the new time.
        recentImageDataModel = dataModelMapper.toRecentImagesDM(modelR!!)

        selectedEffect = null

        binding!!.shareButton.visibility = View.GONE
        showInitialImage()
        updateButtonVisibility()
        binding!!.progressBar.visibility = View.GONE
    }



    /**
     * Linear scan with ==, counting from INITIAL_INDEX; for example, b in [a, b, c] gives 1, and
     * anything not in the list, null included, gives -1.
     */
    fun indexOfAppliedEffect(appliedEffect : AppliedEffectsDM?) : Int{

        var index = INITIAL_INDEX
        for (effect in recentImageDataModel.appliedEffectsList){
            if (appliedEffect == effect){
                return index
            }
            ++index
        }
        return -1
    }



    companion object{
        const val INITIAL_INDEX = 0
    }
}
