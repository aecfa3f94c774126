/*
 * Loads the share layouts meant for photos from Realm, shows the result in the chosen one and
 * renders that layout into resultBitmap. applyShareEffect rebuilds the layout each time, and apart
 * from it only updateImageViews sets resultBitmap. Pictures are read from files under
 * processed_effect, and quatro_effects for replaced grid pictures, on every access, while premium
 * state and the full-picture flag are read once per fragment instance. The adapter and every click
 * listener get the fragment itself, so they work through its public fields and methods.
 */
package com.zalrirel.facie.MainActivityFragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.Fragment
import analytics.AnalyticsLogger
import app.adapters.ShareEffectAdapter
import app.binding.EditorBinding
import app.binding.NoEffectBinding
import app.binding.QuatroBinding
import app.clicks.FacebookPhotoClickListener
import app.clicks.FragmentClickListener
import app.clicks.SaveClickListener
import app.clicks.ShareClickListener
import app.faces.BitmapConverter
import app.faces.EffectMapper
import app.faces.ShareHelper
import app.listeners.PermissionResultCallback
import app.listeners.ReplaceButtonClickListener
import app.listeners.SaveShareFragmentNewArgs
import app.listeners.NewDualVerticalClickListener
import app.listeners.NewDualHorizontalClickListener
import app.listeners.ToggleGroupClickListener
import app.resources.BillingPreferences
import app.share.ShareLayoutType
import app.ui.MultiActionClickListener
import com.zalrirel.facie.Activities.PremiumActivity
import com.zalrirel.facie.DataModels.ShareEffectDM
import com.zalrirel.facie.RealmDataModels.ShareEffectRM
import device.BitmapSaver
import device.PackageChecker
import device.ShareSender
import device.ViewRenderer
import io.realm.Realm
import layouts.DualHorizontalBinding
import layouts.DualVerticalBinding
import prefs.AppPreferences
import java.io.File
import app.ui.ShareClickListener as WhatsAppShareClickListener

/**
 * The result of photo selection: the picture the effects server made, in the share layouts (the
 * picture alone, before and after side by side or one above the other, four pictures), to save,
 * share (share sheet, Instagram, Facebook, WhatsApp) or, on the four-picture layout, to redo one
 * picture with another effect.
 */
class SaveShareFragmentNew : Fragment() {
    lateinit var binding: EditorBinding
    @JvmField var activeShare: ShareEffectDM? = null
    @JvmField var resultBitmap: Bitmap? = null
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * These lazies call requireContext on first use, so touching any of them before the fragment
     * is attached throws IllegalStateException.
     */
    val analytics by lazy { AnalyticsLogger(requireContext()) }
    val bitmapSaver by lazy { BitmapSaver(requireContext()) }
    /**
     * Same instance as bitmapSaver under a second name.
     */
    val fileSaver: BitmapSaver get() = bitmapSaver
    val bitmapConverter by lazy { BitmapConverter(requireContext()) }
    val appPreferences by lazy { AppPreferences(requireContext()) }
    /**
     * The Lazy itself is exposed, not its value, so Java callers can check isInitialized before
     * forcing a ShareHelper.
     */
    @JvmField val shareHelperLazy = lazy { ShareHelper(requireContext()) }
    val shareSender by lazy { ShareSender(requireContext()) }
    private val billingPreferences by lazy { BillingPreferences(requireContext()) }
    /**
     * Read once: a purchase made while this fragment lives does not lift the premium checks or
     * watermarks until a new instance is created.
     */
    private val isPremiumUser by lazy { billingPreferences.isSubscribed() || billingPreferences.isPremium() }
    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    private val isFullPic by lazy { SaveShareFragmentNewArgs.fromBundle(requireArguments()).fullPic }
    private val renderer by lazy { ViewRenderer(requireContext()) }
    /**
     * The same list object is handed to each new adapter; onViewCreated empties and refills it, so
     * a recreated view does not show the layouts twice.
     */
    private val shareEffects = arrayListOf<ShareEffectDM>()

    /** The picture before the effect, as photo selection kept it: the whole picture, or the aligned face. */
    private val originalBitmap: Bitmap?
        get() = bitmapSaver.loadBitmap(requireContext(), "processed_effect", if (isFullPic) "original.jpg" else "aligned_image.jpg")

    /** The effect picture: the whole picture's, or the face effect at its strongest. */
    private val effectBitmap: Bitmap?
        get() = bitmapSaver.loadBitmap(requireContext(), "processed_effect", if (isFullPic) "full_pic_effect.jpg" else "strong.jpg")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pictures replaced on an earlier visit are not this result's.
        if (savedInstanceState == null) File(requireContext().filesDir, "quatro_effects").deleteRecursively()
        // Registered in onCreate because the launcher must exist before the fragment is started;
        // the granted flag is passed to PermissionResultCallback.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { PermissionResultCallback(this).onActivityResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapper = EffectMapper()
        shareEffects.clear()
        // Only layouts whose targetType is Photo or Both; the mapper turns each Realm row into the
        // data model the adapter shows.
        Realm.getDefaultInstance().where(ShareEffectRM::class.java)
            .beginGroup().equalTo("targetType", "Photo").or().equalTo("targetType", "Both").endGroup()
            .findAll().forEach { shareEffects.add(mapper.toShareEffectDM(it)) }
        binding.itemsRecycler.adapter = ShareEffectAdapter(requireContext(), shareEffects, this)

        val packageChecker = PackageChecker(requireContext())
        // Each shortcut button shows only when its target app's package is installed; undoButton
        // counts either of two packages.
        binding.primaryButton.visibility = if (packageChecker.isPackageInstalled("com.instagram.android")) View.VISIBLE else View.GONE
        binding.undoButton.visibility =
            if (packageChecker.isPackageInstalled("com.facebook.katana") || packageChecker.isPackageInstalled("com.facebook.lite")) View.VISIBLE else View.GONE
        binding.menuButton.visibility = if (packageChecker.isPackageInstalled("com.whatsapp")) View.VISIBLE else View.GONE

        binding.backButton.setOnClickListener(FragmentClickListener(this))
        binding.saveButton.setOnClickListener(SaveClickListener(this))
        binding.shareButton.setOnClickListener(MultiActionClickListener(this))
        binding.primaryButton.setOnClickListener(ShareClickListener(this))
        binding.undoButton.setOnClickListener(FacebookPhotoClickListener(this))
        binding.menuButton.setOnClickListener(WhatsAppShareClickListener(this))
        binding.toggleGroup.addOnButtonCheckedListener(ToggleGroupClickListener(this))

        // Keeps activeShare's layout when it is still listed, else the first one; an empty list
        // from Realm makes first() throw NoSuchElementException.
        val shown = shareEffects.firstOrNull { it.id == activeShare?.id } ?: shareEffects.first()
        shown.isSelected = true
        applyShareEffect(shown)
    }

    /** Shows the result in the share layout and keeps the picture that is saved or shared. */
    fun applyShareEffect(shareEffect: ShareEffectDM) {
        activeShare = shareEffect
        // A premium layout for an unpaid user opens the plans and leaves the layout as it was.
        if (shareEffect.isPremium && !isPremiumUser) {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
            return
        }
        val inflater = LayoutInflater.from(requireContext())
        val container = binding.contentLayout
        // Old layout views are dropped before inflating, so only one layout sits in the container
        // and gets rendered.
        container.removeAllViews()
        when (shareEffect.type) {
            ShareLayoutType.DualHorizontal, ShareLayoutType.BeforeAfter -> {
                val shareView = DualHorizontalBinding.inflate(inflater, container, true)
                shareView.firstImage.setImageBitmap(originalBitmap)
                shareView.secondImage.setImageBitmap(effectBitmap)
                // Hiding the watermark before rendering is what keeps it out of a premium user's
                // picture; for unpaid users it is drawn into resultBitmap.
                if (isPremiumUser) shareView.watermark.visibility = View.GONE
                shareView.swapButton.setOnClickListener(NewDualVerticalClickListener(shareEffect, this))
                // Rendered at 1080 by 540, a 2:1 picture for the side-by-side pair; DualVertical
                // renders 540 by 1080.
                resultBitmap = renderer.renderView(shareView.dualImageContainer, 1080, 540)
            }
            ShareLayoutType.DualVertical -> {
                val shareView = DualVerticalBinding.inflate(inflater, container, true)
                shareView.firstImage.setImageBitmap(originalBitmap)
                shareView.secondImage.setImageBitmap(effectBitmap)
                if (isPremiumUser) shareView.watermark.visibility = View.GONE
                shareView.swapButton.setOnClickListener(NewDualHorizontalClickListener(shareEffect, this))
                resultBitmap = renderer.renderView(shareView.dualImageContainer, 540, 1080)
            }
            ShareLayoutType.Quatro, ShareLayoutType.MultiFace -> {
                val shareView = QuatroBinding.inflate(inflater, container, true)
                val replaceButtons = arrayListOf<View>(
                    shareView.secondImageReplaceButton, shareView.thirdImageReplaceButton, shareView.fourthImageReplaceButton
                )
                replaceButtons.forEach { it.setOnClickListener(ReplaceButtonClickListener(this, shareView, replaceButtons)) }
                // updateImageViews fills all four pictures and renders the grid, so it is also the
                // call that refreshes resultBitmap for this layout.
                updateImageViews(shareView, replaceButtons)
            }
            else -> {
                // Every other type, No_Effect and VideoOnly, shows the effect picture alone,
                // rendered as a 1080 square.
                val shareView = NoEffectBinding.inflate(inflater, container, true)
                shareView.firstImage.setImageBitmap(effectBitmap)
                if (isPremiumUser) shareView.watermark.visibility = View.GONE
                resultBitmap = renderer.renderView(shareView.imageContainer, 1080, 1080)
            }
        }
    }

    /**
     * The four pictures: the original, then the three effect strengths, each replaced by the picture
     * its replace button brought (quatro_effects/second, third, fourth).
     */
    fun updateImageViews(itemBinding: QuatroBinding, imageViews: ArrayList<View>) {
        itemBinding.firstImage.setImageBitmap(originalBitmap)
        itemBinding.secondImage.setImageBitmap(quatroBitmap("second", "weak"))
        itemBinding.thirdImage.setImageBitmap(quatroBitmap("third", "medium"))
        itemBinding.fourthImage.setImageBitmap(quatroBitmap("fourth", "strong"))
        if (isPremiumUser) itemBinding.horizontalWatermark.visibility = View.GONE
        resultBitmap = renderer.renderView(itemBinding.dualImageContainer, 1080, 1080)
    }

    /**
     * Falls back in three steps: the replacement in quatro_effects, the stored strength, then
     * effectBitmap. Example: with no third.jpg and no medium.jpg, the third slot shows strong.jpg,
     * or full_pic_effect.jpg for a full picture.
     */
    private fun quatroBitmap(replaced: String, strength: String): Bitmap? =
        bitmapSaver.loadBitmap(requireContext(), "quatro_effects", "$replaced.jpg")
            ?: bitmapSaver.loadBitmap(requireContext(), "processed_effect", "$strength.jpg")
            ?: effectBitmap

    /**
     * Only the two dual layouts map to a name; every other type gives the empty string.
     */
    fun getOrientation(shareEffect: ShareEffectDM): String = when (shareEffect.type) {
        ShareLayoutType.DualHorizontal -> "Horizontal"
        ShareLayoutType.DualVertical -> "Vertical"
        else -> ""
    }

    fun onImageSaved() {
        Toast.makeText(requireContext(), "Saved to the gallery", Toast.LENGTH_SHORT).show()
    }

    /** Enables or disables the view and everything in it, the share layouts list included. */
    fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Depth-first: the view itself first, then each child in turn, so containers nested inside
        // the list are reached too.
        if (view is ViewGroup) view.children.forEach { setViewTreeEnabled(it, enabled) }
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val SHARE_CODE = 0
        const val SHARE_REQUEST_CODE = 0
    }
}
