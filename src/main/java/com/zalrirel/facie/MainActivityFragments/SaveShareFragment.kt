/*
 * Builds the save-and-share screen for the latest processed image: it reads that image and its
 * applied effects from Realm, lists the share layouts stored there for photos and for videos, and
 * renders the chosen layout into the share container. In photo mode a layout is drawn into
 * resultBitmap. In video mode an MP4 named after the layout and video settings is reused from the
 * videos folder if it exists; otherwise frames are rendered from stored effect images and fed to
 * VideoEncoder on an IO coroutine. A second face can be picked through a chooser sheet, sent to
 * EffectRequestHandler and interpolated in the background. Many listener, callback and task
 * classes are constructed with this fragment, so binding, videoSettings, currentEffectType and the
 * effect lists are state shared with them.
 */
package com.zalrirel.facie.MainActivityFragments

import app.clicks.SaveShareClickListener as FacebookShareClickListener
import app.clicks.FragmentClickHandler as HorizontalPlayerClickListener
import actions.InstagramShareClickListener
import app.adapters.ShareEffectAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.resources.BillingPreferences
import app.actions.ClickActionListener as SaveClickListener
import app.actions.ShareClickListener
import callbacks.SubEffectCallbacks
import app.actions.ClickActionListener
import app.ui.MultiActionClickListener
import com.android.volley.VolleyError
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zalrirel.facie.Activities.PremiumActivity
import com.zalrirel.facie.DataModels.AppliedEffectsDM
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.DataModels.ShareEffectDM
import com.zalrirel.facie.DataModels.VideoSettings
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel
import com.zalrirel.facie.RealmDataModels.ShareEffectRM
import remoteconfig.FeatureFlagProvider
import ads.controls.MultiClickListener
import controls.PremiumClickListener
import com.zalrirel.facie.databinding.SaveShareFragmentBinding
import device.BitmapSaver
import device.PackageChecker
import device.ViewRenderer
import nk.EffectType
import app.share.ShareLayoutType
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import layouts.DualHorizontalBinding
import layouts.DualVerticalBinding
import app.binding.NoEffectBinding
import app.binding.PlayerLayoutBinding
import app.binding.PlayerOnlyBinding
import app.binding.QuatroBinding
import layouts.SingleEffectBinding
import service.connection.EffectRequestHandler
import observers.VideoSettingsObserver
import prefs.AppPreferences
import app.faces.BitmapConverter
import app.faces.EffectMapper
import app.faces.FaceDetectionHelper
import device.ShareLauncher
import processing.VideoEncoder
import analytics.AnalyticsLogger
import app.transport.store.SaveImageCallback
import app.listeners.FaceDetectionCallback
import app.listeners.ShareVerticalSelectListener as HorizontalPhotoSwapListener
import app.listeners.ShareVerticalTapListener as HorizontalVideoSwapListener
import app.listeners.ImageViewsClickListener
import app.listeners.NoEffectVideoCoroutine
import app.clicks.NavigationClickHandler
import app.listeners.SaveShareFragmentArgs
import app.listeners.ShareToggleListener
import app.listeners.ShareViewsClickListener
import app.listeners.ShareHorizontalSelectListener as VerticalPhotoSwapListener
import app.listeners.DualHorizontalClickListener as VerticalVideoSwapListener
import app.listeners.ShareFileCallback as VideoEncodedCallback
import viewmodels.VideoSettingsViewModel
import java.io.File
import java.util.Collections
import java.util.Locale

class SaveShareFragment : Fragment() {
    /**
     * When true, the next onViewCreated skips the setup of lists and preview once and then clears
     * itself. Nothing in this class sets it to true.
     */
    var isFromMultiFace: Boolean = false
    /**
     * The layout last passed to selectShareEffect, stored even when that call stops at the premium
     * check.
     */
    @JvmField var activeShare: ShareEffectDM? = null
    /**
     * Replaced by preparePlayer each time a cached video is shown, and released in onDestroyView.
     * The player property is a read-only alias for the same instance.
     */
    var videoPlayer: SimpleExoPlayer? = null
    val player: SimpleExoPlayer? get() = videoPlayer
    /**
     * Set in onViewCreated to the applied effect whose model name equals targetModelName.
     * effectBitmap and the quad layout read it, so reading them before that assignment throws for
     * an uninitialized lateinit.
     */
    lateinit var lastAppliedEffect: AppliedEffectsDM
    /**
     * The bitmap that photo mode rendered for the current layout. onViewCreated first sets it to
     * the plain effect image, and each photo branch of selectShareEffect then overwrites it.
     */
    @JvmField var resultBitmap: Bitmap? = null
    /**
     * Assigned in onCreate, because activity result launchers must be registered before the
     * fragment is started.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Non-null only between onCreateView and onDestroyView. Asynchronous callbacks use binding?.
     * and do nothing once the view is gone, while the binding!! calls assume the view exists.
     */
    @JvmField var binding: SaveShareFragmentBinding? = null
    /**
     * Chooses between the two non-cached video paths in selectShareEffect. False shows the dual
     * layout with only the initial image; true shows the progress bar and starts encoding.
     */
    var isVideoInProgress = false
    val analytics: AnalyticsLogger by lazy {
        AnalyticsLogger(requireContext())
    }
    /**
     * Caps how many applied effects buildFrameList turns into frames when a second image view
     * exists. Indices 0 to previewLimit - 1, that is 0, 1 and 2, are used.
     */
    val previewLimit = 3
    val fileHelper: BitmapSaver by lazy { BitmapSaver(requireContext()) }
    /**
     * Cleared together with bitmapCache before each new interpolation request, so nothing cached
     * for the previous request is reused.
     */
    val cacheMap = lazy(HashMapProvider)
    var bitmapCache = hashMapOf<Int, Bitmap>()
    val premiumHelper by lazy { BillingPreferences(requireContext()) }
    /**
     * Evaluated once on first read, so a change in subscription status while this instance lives
     * is not seen here.
     */
    val isPremiumUser: Boolean by lazy { premiumHelper.isSubscribed() || premiumHelper.isPremium() }
    val bitmapLoader: BitmapConverter by lazy { BitmapConverter(requireContext()) }
    /**
     * Folder of encoded videos. encodeVideo writes into it, selectShareEffect checks it for
     * existing files, and onViewCreated deletes it on a fresh setup.
     */
    val videosDir: File by lazy { (File(imageLoader.context.filesDir, "videos")) }
    /**
     * Output folder for the second face. It is cleared before each interpolation request and on a
     * fresh setup in onViewCreated.
     */
    val secondPersonActiveEffectDir by lazy { File(requireContext().filesDir, "second_person_active_effect") }
    val secondEffectDir by lazy { File(requireContext().filesDir, "second_effect") }
    val effectDir by lazy { File(requireContext().filesDir, "effect") }
    val thirdEffectDir by lazy { File(requireContext().filesDir, "third_effect") }
    val fourthEffectDir by lazy { File(requireContext().filesDir, "fourth_effect") }
    val effectFolderNames = lazy(EffectNamesProvider)
    @JvmField var currentEffectType: ShareLayoutType = ShareLayoutType.No_Effect
    val preferences: AppPreferences by lazy { AppPreferences(requireContext()) }
    val remoteConfig: FeatureFlagProvider by lazy { FeatureFlagProvider() }
    /**
     * Side length in pixels of one image cell in video frames. For example, 512 gives 1024 x 512
     * for DualHorizontal, 512 x 1024 for DualVertical and 512 x 512 for every other layout.
     */
    val referenceImageSize: Int by lazy { remoteConfig.getLong("reference_image_size").toInt() }

    // Session counts at which the in-app rating dialog is offered
    val reviewIntervals: List<Int> by lazy {
        // The remote string must look like "[3,10,25]": the brackets are stripped and the values
        // are split on commas and parsed. A space or an empty item makes toInt throw
        // NumberFormatException on first use.
        remoteConfig.getString("android_review_interval_array")
            .removeSurrounding("[", "]")
            .split(",")
            .map { it.toInt() }
    }

    val effectDirs: Array<File> by lazy {
        arrayOf(
            effectDir,
            secondEffectDir,
            thirdEffectDir,
            fourthEffectDir
        )
    }

    val shareLauncher: ShareLauncher by lazy { ShareLauncher(requireContext()) }

    val shareAppChecker by lazy {
        PackageChecker(
            requireContext()
        )
    }

    /**
     * The delegate is kept so that onDestroy can check isInitialized and close only an instance
     * that was opened. Realm instances are bound to their thread, so this one must stay on the
     * thread that first reads it.
     */
    private val realmInstance = lazy { Realm.getDefaultInstance() }
    val realm: Realm by realmInstance

    /**
     * Built with effectList. onViewCreated edits that same list in place with clear and addAll and
     * then calls notifyDataSetChanged, instead of assigning a new list.
     */
    val effectAdapter: ShareEffectAdapter by lazy {
        ShareEffectAdapter(
            requireContext(),
            effectList, this
        )
    }
    @JvmField var effectList = arrayListOf<ShareEffectDM>()

    /**
     * Picks the last record that is not for the morph effect and has initialProcessTime greater
     * than 1. last() throws when nothing matches, so at least one processed image must exist when
     * this is first read.
     */
    val latestRecentImage: RecentImageRealmDataModel? by lazy {
        realm.where(RecentImageRealmDataModel::class.java)
            .equalTo("forMorphEffect", false)
            .greaterThan("initialProcessTime", 1)
            .findAll()
            .last()
    }

    /**
     * Either of the two packages counts as installed. The value is read once and decides in
     * onViewCreated whether the button is shown.
     */
    val isFacebookInstalled: Boolean by lazy { shareAppChecker.isPackageInstalled("com.facebook.katana") || shareAppChecker.isPackageInstalled("com.facebook.lite") }
    val isInstagramInstalled: Boolean by lazy { shareAppChecker.isPackageInstalled("com.instagram.android") }

    /**
     * Filled only by the quad photo layout, which clears it first. It holds one bitmap per
     * strength step of each applied effect, up to and including lastAppliedEffect.
     */
    val frameBitmaps = arrayListOf<Bitmap>()

    /**
     * Mapped once from latestRecentImage. Its appliedEffectsList supplies the frame file names
     * used by buildFrameList, interpolateImages and the quad layout.
     */
    val recentImage: RecentImagesDataModel by lazy {
        shareEffectMapper.toRecentImagesDM(
            latestRecentImage!!
        )
    }

    val imageLoader: BitmapSaver by lazy { BitmapSaver(requireContext()) }
    /**
     * Alias of imageLoader, so both names reach one BitmapSaver instance; fileHelper is a separate
     * instance.
     */
    val bitmapSaver: BitmapSaver get() = imageLoader

    val photoEffectList: ArrayList<ShareEffectDM> by lazy {
        arrayListOf<ShareEffectDM>()
    }
    val videoEffectList: ArrayList<ShareEffectDM> by lazy {
        arrayListOf<ShareEffectDM>()
    }
    val shareEffectMapper: EffectMapper by lazy { EffectMapper() }

    /**
     * Renders a view into a bitmap of the given size. Photo results and video frames both come
     * from it.
     */
    val dualImageRenderer: ViewRenderer by lazy { ViewRenderer(imageLoader.context) }
    val bitmapCreator: BitmapConverter by lazy { BitmapConverter(requireContext()) }

    /**
     * The model name passed in the navigation arguments. onViewCreated uses it to choose
     * lastAppliedEffect.
     */
    val targetModelName by lazy { SaveShareFragmentArgs.fromBundle(requireArguments()).subEffectId }

    /**
     * Read when naming video files and when choosing frameRate, watermark visibility and boomerang
     * order. VideoSettingsObserver, registered in onViewCreated, is handed this fragment.
     */
    @JvmField var videoSettings: VideoSettings = VideoSettings()

    /**
     * Activity-scoped, so it is shared with the other fragments of the same activity. onCreate
     * resets it to default settings each time this fragment is created.
     */
    val viewModel: VideoSettingsViewModel by activityViewModels()

    /**
     * Frames per second at normal speed; frameRate scales this value by the chosen playback speed.
     */
    val standardFrameRate: Int by lazy { remoteConfig.getLong("standardFrameRate").toInt() }

    /**
     * Blocks the calling thread until every frame is queued and encoding stops, which is why
     * turnImagesIntoVideo calls it on an IO coroutine. VideoEncodedCallback receives the layout
     * and target file. The returned Uri points at that same file.
     */
    fun encodeVideo(
        shareEffect: ShareLayoutType,
        bitmaps: ArrayList<Bitmap>
    ): Uri {
        // The name encodes layout, speed, watermark and boomerang, for example
        // videos/DualVertical_<speed>_w_true_b_false.mp4. It must stay identical to the name
        // selectShareEffect checks, or finished videos are never found again.
        val targetFile =
            File(imageLoader.context.filesDir, "videos/${shareEffect.name}_${videoSettings.playBackSpeed.name}_w_${videoSettings.removeWatermark}_b_${videoSettings.isBoomerang}.mp4")
        // mkdir creates only this one level and does nothing if the folder already exists.
        videosDir.mkdir()
        Log.d("MESAJLARIM", "video not exists creating")
        val videoEncoder = VideoEncoder(VideoEncodedCallback(this, shareEffect, targetFile))

        // The encoder size must equal the frame size that buildFrameList renders for the same
        // layout: twice as wide for DualHorizontal, twice as tall for DualVertical, square
        // otherwise.
        when (shareEffect) {
            ShareLayoutType.DualHorizontal -> {
                videoEncoder.startEncoding(
                    referenceImageSize * 2, referenceImageSize,
                    targetFile, frameRate
                )
            }
            ShareLayoutType.DualVertical -> {
                videoEncoder.startEncoding(
                    referenceImageSize, referenceImageSize * 2,
                    targetFile, frameRate
                )
            }
            else -> {
                videoEncoder.startEncoding(
                    referenceImageSize,
                    referenceImageSize,
                    targetFile,
                    frameRate
                )
            }
        }

        // Frames are queued in list order, so the reversed boomerang frames that buildFrameList
        // appends play after the forward ones.
        for (obj in bitmaps) {
            videoEncoder.queueFrame(obj)
        }
        videoEncoder.stopEncoding()
        return Uri.fromFile(targetFile)
    }

    /**
     * Completes the cached-video path. It re-enables the four action buttons that
     * disableActionButtons turned off, swaps the player layout into the container, and starts
     * playback of theFile. The player must already have been built by preparePlayer; otherwise the
     * safe calls do nothing.
     */
    fun showProcessedVideo(videoLayout: View, it: ShareEffectDM, theFile: File) {
        binding!!.actionSaveShare.isEnabled = true
        binding!!.instagramButton.isEnabled = true

        binding!!.facebookButton.isEnabled = true

        binding!!.otherShareButton.isEnabled = true


        binding!!.shareContainer?.removeAllViews()
        binding!!.shareContainer?.addView(videoLayout)

        val item: MediaItem = MediaItem.Builder()
            .setMediaId(it.type.name)
            .setUri(Uri.fromFile(theFile))
            .build()
        Log.d("MESAJLARIM", "Media Item settled")
        // True resets the position, so playback starts at the beginning of the new file rather
        // than where the old item stopped.
        videoPlayer?.setMediaItems(listOf(item), true)
        videoPlayer?.prepare()
        videoPlayer?.playWhenReady = true
    }

    /**
     * For each included applied effect and each strength step j from 1 to subEffectsStrength, it
     * loads the first and second effect images for that step into the two views and renders view
     * it at the size that currentEffectType needs. For example, effects with strengths 3 and 2
     * give 5 frames, or 10 with boomerang.
     */
    fun buildFrameList(imageViews: Array<ImageView?>, it: View?): ArrayList<Bitmap> {
        val bitmapList = arrayListOf<Bitmap>()
        val reversedBitmapList = arrayListOf<Bitmap>()
        for ((index, obj) in recentImage.appliedEffectsList.withIndex()) {
            // Without a second image view every applied effect is used; with one, only the first
            // previewLimit effects are used.
            if (index <= previewLimit - 1 || imageViews[1] == null) {
                // subEffectsStrength must not be null. A strength of 0 gives an empty range and no
                // frames for that effect.
                for (j in 1..obj.subEffectsStrength!!) {
                    val effect = imageLoader.loadBitmap(imageLoader.context, "effect", "${obj.id}_${obj.subEffectsDataModel?.modelName}_$j.jpg")
                    imageViews[0]?.setImageBitmap(effect)

                    val effectSecond =
                        imageLoader.loadBitmap(imageLoader.context, "second_effect", "${obj.id}_${obj.subEffectsDataModel?.modelName}_$j.jpg")
                    imageViews[1]?.setImageBitmap(effectSecond)

                    val secondBitmap = when(currentEffectType) {
                        ShareLayoutType.DualHorizontal -> {
                            dualImageRenderer.renderView(it, referenceImageSize * 2, referenceImageSize)!!

                        }
                        ShareLayoutType.DualVertical-> {
                            dualImageRenderer.renderView(it, referenceImageSize, referenceImageSize*2)!!
                        }
                        else -> {
                            dualImageRenderer.renderView(it, referenceImageSize, referenceImageSize)!!
                        }
                    }

                    bitmapList.add(secondBitmap)
                    // A separate immutable copy goes into the reversed half, so the backward
                    // frames are distinct bitmap objects from the forward ones.
                    reversedBitmapList.add(secondBitmap.copy(Bitmap.Config.ARGB_8888, false))
                }
            }
        }

        // Boomerang videos play the frames forward and then backward
        if (videoSettings.isBoomerang) {
            Collections.reverse(reversedBitmapList)
            bitmapList.addAll(reversedBitmapList)

        }
        return bitmapList
    }

    /**
     * Shows the picked recent image in the view at viewIndex, then starts interpolation against
     * the applied effect at initialIndex, which is the first one.
     */
    fun loadRecentSecondImage(
        recentImagesDataModel: RecentImagesDataModel,
        imageViews: Array<ImageView?>,
        viewIndex: Int
    ) {
        val bitmap = imageLoader.loadBitmap(requireContext(), "recent_images", "${recentImagesDataModel.id}.jpg")
        imageViews[viewIndex]?.setImageBitmap(bitmap)
        Log.d("MESAJLARIM", "Face implemented two second image")
        interpolateImages(imageViews, viewIndex, recentImagesDataModel, initialIndex)
    }

    /**
     * Clears the second-person folder and both caches, then asks EffectRequestHandler to apply the
     * effect at appliedEffectsDMIndex, with its target face id, to the picked image. Only
     * onSuccess continues the work, by running InterpolationTask on an IO coroutine. The other
     * three outcomes hide the progress bar and unlock the screen.
     */
    fun interpolateImages(
        imageViews: Array<ImageView?>, viewIndex: Int,
        recentImagesDataModel: RecentImagesDataModel, appliedEffectsDMIndex: Int
    ) {


        secondPersonActiveEffectDir.deleteRecursively()
        cacheMap.value.clear()
        bitmapCache.clear()
        EffectRequestHandler(requireActivity(), object : SubEffectCallbacks() {
            override fun onFailure(message: String) {
                // Views were disabled and the progress shown when the chooser result arrived, so
                // every failure path undoes both, unless the user has left and the view is gone.
                binding?.shareVideoProgress?.visibility = View.GONE
                binding?.let { setViewsEnabled(it.root, true) }
            }

            override fun onError(error: VolleyError) {
                binding?.shareVideoProgress?.visibility = View.GONE
                binding?.let { setViewsEnabled(it.root, true) }
            }

            override fun onSuccess(it: ArrayList<String>, effectType: EffectType) {
                Log.d(
                    "Süre",
                    "First Image returned by server, Interpolation Started"
                )
                // The response can arrive after the user has left; this check stops the task from
                // starting for a detached fragment.
                if (isAdded) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = InterpolationTask(
                            it, this@SaveShareFragment, appliedEffectsDMIndex,
                            viewIndex, recentImagesDataModel, imageViews
                        )
                    )
                }
            }

            override fun onServerMessage(serverMessageTitle: String, serverMessageDesc: String) {
                binding?.shareVideoProgress?.visibility = View.GONE
                binding?.let { setViewsEnabled(it.root, true) }

                // Navigating needs an attached fragment, so the maintenance dialog opens only
                // while the fragment is added. The server title and description become its
                // arguments.
                if (isAdded) {
                    val bundle = Bundle()
                    bundle.putString("serverMessageTitle", serverMessageTitle)
                    bundle.putString("serverMessageDescription", serverMessageDesc)
                    findNavController().navigate(R.id.action_saveShareFragment_to_maintenanceDialog, bundle)
                }
            }

        }).sendEffectRequest(recentImagesDataModel, recentImage.appliedEffectsList[appliedEffectsDMIndex].subEffectsDataModel!!, recentImage.appliedEffectsList[appliedEffectsDMIndex].targetFaceId)

    }

    /**
     * Registers the result listener before opening the chooser, so the chooser's result has a
     * receiver. Registering again with the same key replaces the earlier listener.
     */
    fun openChooserSheet(imageViews: Array<ImageView?>, viewIndex: Int) {
        // This key must equal the request key the chooser uses when it sets its result.
        setFragmentResultListener("1923") { reqId, bundle ->
            if (reqId == "1923") {
                // A recent image takes priority over a photo Uri. The recent image is shown
                // directly, while a new photo first goes through face detection.
                if (bundle.getParcelable<Parcelable>("recent_image") != null) {
                    binding!!.shareVideoProgress?.visibility = View.VISIBLE
                    setViewsEnabled(binding!!.root, false)
                    val recentImagesDataModel =
                        bundle.getParcelable<Parcelable>("recent_image")!! as RecentImagesDataModel
                    loadRecentSecondImage(recentImagesDataModel, imageViews, viewIndex)
                } else if (bundle.getString("thePhotoUri") != null) {
                    setViewsEnabled(binding!!.root, false)
                    binding!!.shareVideoProgress?.visibility = View.VISIBLE
                    val bitmap = bitmapLoader.getBitmapFromUri(Uri.parse(bundle.getString("thePhotoUri")!!))
                    Log.d(
                        "Süre",
                        "Face Detection Process Started"
                    )

                    val uriStr = bundle.getString("thePhotoUri")!!

                    // FaceDetectionCallback receives the fragment, the Uri, the decoded bitmap and
                    // the target view index, so the steps after detection happen there.
                    val helper = FaceDetectionHelper(requireContext(), FaceDetectionCallback(this, uriStr, bitmap, imageViews, viewIndex))
                    helper.detectFaces(Uri.parse(uriStr))
                }
            }
        }

        // The action is defined on this destination. Navigating from any other current destination
        // would make the navigation call throw, so the chooser opens only from here.
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.saveShareFragment) {
            val bundle = Bundle()
            bundle.putBoolean("forMorphEffect", true)
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_saveShareFragment_to_chooserBottomSheetDialog, bundle)
        }
    }

    /**
     * Reads the final-strength image of lastAppliedEffect from disk on every access. For example,
     * id 7, model m and strength 5 give effect/7_m_5.jpg. subEffectsStrength must not be null.
     */
    val effectBitmap: Bitmap?
        get() = imageLoader.loadBitmap(
            requireContext(),
            "effect",
            "${lastAppliedEffect.id}_${lastAppliedEffect.subEffectsDataModel?.modelName}_${lastAppliedEffect.subEffectsStrength!!}.jpg"
        )

    /**
     * The unmodified image, stored as effect/initial.jpg and also reloaded on every access.
     */
    val initialBitmap: Bitmap?
        get() = imageLoader.loadBitmap(
            requireContext(),
            "effect",
            "initial.jpg"
        )

    /**
     * Maps playback speed by enum position: 0 gives 75%, 1 the standard rate and 2 gives 125%,
     * truncated. At 30 fps that is 22, 30 and 37. Any later constant falls back to the standard
     * rate.
     */
    val frameRate: Int
        get() = when (videoSettings.playBackSpeed.ordinal) {
            0 -> (standardFrameRate * 0.75f).toInt()
            1 -> standardFrameRate
            2 -> (standardFrameRate * 1.25f).toInt()
            else -> standardFrameRate
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MESAJLARIM", "On create called")
        // Each new instance starts from default settings, so options chosen on an earlier visit do
        // not carry over.
        viewModel.setSettings(VideoSettings())
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { SaveImageCallback(this).b(it) }
    }

    /**
     * Only the two dual layouts get a label; every other layout yields an empty string.
     */
    fun getOrientation(shareEffect: ShareEffectDM): String {
        return when (shareEffect.type) {
            ShareLayoutType.DualHorizontal -> "Horizontal"
            ShareLayoutType.DualVertical -> "Vertical"
            else -> ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("MESAJLARIM", "On create view :)")
        binding = SaveShareFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object {
        /**
         * The index of the applied effect used when interpolating a second image.
         */
        const val initialIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered in both branches below and tied to the view lifecycle.
        viewModel.settingsLiveData.observe(viewLifecycleOwner, VideoSettingsObserver(this))
        // The multi-face path keeps the current lists and preview unchanged and only attaches the
        // listeners below.
        if (isFromMultiFace) {
            Log.d("MESAJLARIM", "From Multiface Detection so go on")
            isFromMultiFace = false

        } else {
            // The loop does not stop at the first match, so with duplicate model names the last
            // one wins. If none matches, lastAppliedEffect stays uninitialized.
            for (appliedEffectsDM in recentImage.appliedEffectsList) {
                if (appliedEffectsDM.subEffectsDataModel?.modelName == targetModelName) {
                    lastAppliedEffect = appliedEffectsDM
                }
            }

            binding!!.backButton.setOnClickListener(MultiActionClickListener(this))
            binding!!.photoChoiceRw.adapter = effectAdapter

            resultBitmap = effectBitmap

            Log.d("MESAJLARIM", "From Start changes all")

            // Photo layouts are those marked Photo or Both, and video layouts those marked Video
            // or Both, so a Both layout appears in both lists.
            val photoRealmList = realm.where(ShareEffectRM::class.java)
                .beginGroup()
                .equalTo("targetType", "Photo")
                .or()
                .equalTo("targetType", "Both")
                .endGroup()
                .findAll()
            val videoRealmList = realm.where(ShareEffectRM::class.java)
                .beginGroup()
                .equalTo("targetType", "Video")
                .or()
                .equalTo("targetType", "Both")
                .endGroup()
                .findAll()

            photoEffectList.clear()

            for (shareEffect in photoRealmList) {
                photoEffectList.add(shareEffectMapper.toShareEffectDM(shareEffect))
            }

            videoEffectList.clear()

            for (shareEffect in videoRealmList) {
                videoEffectList.add(shareEffectMapper.toShareEffectDM(shareEffect))
            }

            effectList.forEach {
                it.isSelected = false
            }

            effectList.clear()
            effectList.addAll(photoEffectList)

            // Needs at least one photo layout; an empty result throws here.
            effectList[0].isSelected = true

            effectAdapter.notifyDataSetChanged()

            // The photo toggle is checked before selectShareEffect, which reads checkedButtonId to
            // choose the photo branch.
            binding!!.photoButton.performClick()

            selectShareEffect(photoEffectList[0])


            // Video file names do not include the image, so old videos would pass the exists check
            // in selectShareEffect. Clearing the folders here makes a fresh setup start without
            // them.
            videosDir.deleteRecursively()
            secondPersonActiveEffectDir.deleteRecursively()
            secondEffectDir.deleteRecursively()
        }


        binding!!.toggleButton.addOnButtonCheckedListener(ShareToggleListener(this))

        // Share buttons are hidden when the matching app is not installed.
        binding!!.facebookButton.visibility = if (isFacebookInstalled) View.VISIBLE else View.GONE
        binding!!.facebookButton.setOnClickListener(FacebookShareClickListener(this))
        binding!!.instagramButton.visibility = if (isInstagramInstalled) View.VISIBLE else View.GONE
        binding!!.instagramButton.setOnClickListener(InstagramShareClickListener(this))
        binding!!.otherShareButton.setOnClickListener(ShareClickListener(this))
        binding!!.actionSaveShare.setOnClickListener(SaveClickListener(this))
        binding!!.premiumButton.setOnClickListener(PremiumClickListener(this))


        // The counter is kept on FeatureFlagProvider rather than on this instance, so it counts
        // every view creation, including returns to this screen. The check below compares the new
        // value.
        FeatureFlagProvider.openCount += 1

        // Offer the rating dialog on the configured session counts unless the user opted out
        if (reviewIntervals.contains(FeatureFlagProvider.openCount) &&
            !preferences.getPreferences().getBoolean(
                "not_show_rate_again",
                false
            )
        ) {
            // Opens the rating dialog only while this screen is the current destination, since the
            // action is defined on it.
            if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.saveShareFragment) {
                NavHostFragment.findNavController(
                    this
                ).navigate(R.id.action_saveShareFragment_to_inAppRateUs, Bundle())

            }
        }

    }

    /**
     * Entry point when a layout is chosen. Premium layouts for non-premium users open
     * PremiumActivity and return before anything else changes. Otherwise photo mode builds the
     * layout, fills its images and renders resultBitmap. Video mode either plays the matching
     * cached file or prepares the view for building one.
     */
    fun selectShareEffect(shareEffectDM1: ShareEffectDM) {

        this.activeShare = shareEffectDM1

        if (shareEffectDM1.isPremium && !isPremiumUser) {
            val intent = Intent(requireContext(), PremiumActivity::class.java)
            requireContext().startActivity(intent)
            return
        }

        binding!!.actionSaveShare.isEnabled = true
        binding!!.shareToolsContainer.visibility = View.VISIBLE
        binding!!.premiumButton.visibility = View.GONE


        //This method fabricates layout for photo sharing
        if (binding!!.toggleButton.checkedButtonId == R.id.photo_button) {
            analytics.logEvent(
                "photoShareEffectClicked",
                hashMapOf(
                    "photoShareEffectName" to shareEffectDM1.name,
                    "locale" to Locale.getDefault().language
                )
            )
            Log.d("MESAJLARIM", "Photo button is selected")
            when (shareEffectDM1.type) {

                ShareLayoutType.No_Effect -> {
                    val shareView =
                        NoEffectBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)

                    shareView.firstImage.setImageBitmap(effectBitmap)

                    binding!!.shareContainer?.removeAllViews()
                    binding!!.shareContainer?.addView(shareView.root)

                    // On photos the watermark depends on premium status (as in the dual layouts). On
                    // videos it follows videoSettings.removeWatermark instead.
                    if (isPremiumUser) shareView.watermark?.visibility = View.GONE

                    // Photo renders use a fixed 1080 base, independent of referenceImageSize. That
                    // is 1080 x 1080 here and for the quad and single layouts, 1080 x 540 for
                    // horizontal pairs and 540 x 1080 for vertical pairs.
                    resultBitmap =
                        dualImageRenderer.renderView(
                            shareView.imageContainer,
                            1080,
                            1080
                        )

                }
                // BeforeAfter shares the horizontal pair layout: the initial image in the first
                // slot and the final effect in the second.
                ShareLayoutType.DualHorizontal, ShareLayoutType.BeforeAfter -> {
                    val shareView =
                        DualHorizontalBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                    shareView.firstImage.setImageBitmap(imageLoader.loadBitmap(requireContext(), "effect", "initial.jpg"))
                    shareView.secondImage.setImageBitmap(effectBitmap)
                    binding!!.shareContainer?.removeAllViews()
                    binding!!.shareContainer?.addView(shareView.root)
                    shareView.swapButton?.setOnClickListener(
                        HorizontalPhotoSwapListener(shareEffectDM1, this)
                    )
                    if (isPremiumUser) shareView.watermark?.visibility = View.GONE

                    resultBitmap = dualImageRenderer.renderView(shareView.dualImageContainer, 1080, 540)
                }
                ShareLayoutType.DualVertical -> {
                    val shareView =
                        DualVerticalBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                    shareView.firstImage.setImageBitmap(imageLoader.loadBitmap(requireContext(), "effect", "initial.jpg"))
                    shareView.secondImage.setImageBitmap(effectBitmap)
                    binding!!.shareContainer?.removeAllViews()
                    binding!!.shareContainer?.addView(shareView.root)
                    shareView.swapButton?.setOnClickListener(
                        VerticalPhotoSwapListener(shareEffectDM1, this)
                    )
                    if (isPremiumUser) shareView.watermark?.visibility = View.GONE

                    resultBitmap = dualImageRenderer.renderView(shareView.dualImageContainer, 540, 1080)
                }


                ShareLayoutType.MultiFace, ShareLayoutType.Quatro -> {
                    val shareView =
                        QuatroBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                    frameBitmaps.clear()

                    // This is -1 when lastAppliedEffect is not in the list; frameBitmaps then
                    // stays empty and the first case below is taken.
                    val lastIndex = recentImage.appliedEffectsList.indexOf(lastAppliedEffect)

                    for ((index, it) in recentImage.appliedEffectsList.withIndex()) {
                        if (index <= lastIndex) {
                            for (j in 1..it.subEffectsStrength!!) {
                                val effectBitmap =
                                    imageLoader.loadBitmap(requireContext(), "effect", "${it.id}_${it.subEffectsDataModel?.modelName}_$j.jpg")
                                // Every frame file must exist; a missing one makes the !! throw.
                                frameBitmaps.add(effectBitmap!!)
                            }
                        }
                    }

                    // Two frames are picked for the quad layout. With at most one frame, the
                    // initial and final bitmaps are used. With exactly two frames, both are
                    // shown in order. With more, the final strength of the first two effects is used
                    // when lastIndex is 3; otherwise frames are taken at one third and two thirds
                    // of the list.
                    if (frameBitmaps.size <= 1) {

                        shareView.secondImage.setImageBitmap(initialBitmap)
                        shareView.thirdImage.setImageBitmap(effectBitmap)

                    } else if (frameBitmaps.size <= 2) {

                        shareView.secondImage.setImageBitmap(frameBitmaps[0])
                        shareView.thirdImage.setImageBitmap(frameBitmaps[1])

                    } else {
                        if (lastIndex == 3) {
                            val traverseFirstEffect = imageLoader.loadBitmap(requireContext(), "effect", "${recentImage.appliedEffectsList[0].id}_${recentImage.appliedEffectsList[0].subEffectsDataModel?.modelName}_${recentImage.appliedEffectsList[0].subEffectsStrength}.jpg")
                            val traverseSecondEffect = imageLoader.loadBitmap(requireContext(), "effect", "${recentImage.appliedEffectsList[1].id}_${recentImage.appliedEffectsList[1].subEffectsDataModel?.modelName}_${recentImage.appliedEffectsList[1].subEffectsStrength}.jpg")

                            shareView.secondImage.setImageBitmap(traverseFirstEffect)
                            shareView.thirdImage.setImageBitmap(traverseSecondEffect)
                        } else {


                            // For 7 frames, first is 7/3 = 2.33, truncated to 2, and second is
                            // 4.67, truncated to 4. For 3 frames they are 1 and 2.
                            val first: Int = (frameBitmaps.size / 3f).toInt()
                            val second: Int = (2 * (frameBitmaps.size / 3f)).toInt()

                            Log.d("MESAJLARIM", "First Index : $first Second Index : $second")

                            shareView.secondImage.setImageBitmap(frameBitmaps[first])
                            shareView.thirdImage.setImageBitmap(frameBitmaps[second])


                        }
                    }

                    // The outer two images are always the initial and the final effect; only the
                    // middle two vary.
                    shareView.firstImage.setImageBitmap(initialBitmap)
                    shareView.fourthImage.setImageBitmap(effectBitmap)

                    binding!!.shareContainer?.removeAllViews()
                    binding!!.shareContainer?.addView(shareView.root)

                    resultBitmap = dualImageRenderer.renderView(shareView.dualImageContainer, 1080, 1080)
                }
                // In photo mode VideoOnly shows just the final effect image.
                ShareLayoutType.VideoOnly -> {
                    val shareView =
                        SingleEffectBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                    shareView.effectImage.setImageBitmap(effectBitmap)
                    binding!!.shareContainer?.removeAllViews()
                    binding!!.shareContainer?.addView(shareView.root)

                    resultBitmap = dualImageRenderer.renderView(shareView.dualImageContainer, 1080, 1080)
                }
                else -> {
                }

            }






        } else {
            analytics.logEvent(
                "videoShareEffectClicked",
                hashMapOf(
                    "videoShareEffectName" to shareEffectDM1.name,
                    "locale" to Locale.getDefault().language
                )
            )
            Log.d("MESAJLARIM", "Video button is selected ${shareEffectDM1.type}")
            Log.d("MESAJLARIM", "Target file : videos/${shareEffectDM1.type.name}_${videoSettings.playBackSpeed.name}_w_${videoSettings.removeWatermark}_b_${videoSettings.isBoomerang}.mp4")
            // Same path pattern as encodeVideo's target, so a video already encoded with these
            // settings is reused instead of rebuilt.
            val theFile = File(requireContext().filesDir, "videos/${shareEffectDM1.type.name}_${videoSettings.playBackSpeed.name}_w_${videoSettings.removeWatermark}_b_${videoSettings.isBoomerang}.mp4")


            when (shareEffectDM1.type) {


                ShareLayoutType.No_Effect -> {

                    // Set first, because frame rendering and encoding read currentEffectType to
                    // size their output.
                    currentEffectType = ShareLayoutType.No_Effect
                    videosDir.mkdir()

                    if (theFile.exists()) {
                        // preparePlayer replaces any previous player before the new layout binds
                        // to it.
                        preparePlayer("No_Effect",theFile, true)
                        val videoLayout = PlayerLayoutBinding.inflateNoEffect(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                        videoLayout.actionButton.setOnClickListener(MultiClickListener(this))
                        videoLayout.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                        videoLayout.playerView.setPlayer(videoPlayer)
                        showProcessedVideo(videoLayout.root, shareEffectDM1, theFile)
                    } else {
                        Log.d("MESAJLARIM", "Disabled All Views")
                        setViewsEnabled(binding!!.saveShareToolbar, false)
                        // The toolbar and the whole screen are disabled before the background task
                        // starts; this branch does not re-enable them.
                        setViewsEnabled(binding!!.root, false)

                        currentEffectType = ShareLayoutType.No_Effect
                        binding!!.shareVideoProgress?.visibility = View.VISIBLE
                        val shareView =
                            NoEffectBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                        shareView.firstImage.setImageBitmap(initialBitmap)

                        binding!!.shareContainer?.removeAllViews()
                        binding!!.shareContainer?.addView(shareView.root)




                        shareView.watermark?.visibility = if (videoSettings.removeWatermark) View.GONE else View.VISIBLE


                        // The No_Effect video is produced off the main thread by
                        // NoEffectVideoCoroutine, which is given this fragment.
                        CoroutineScope(Dispatchers.IO).launch { NoEffectVideoCoroutine(this@SaveShareFragment, true).invokeSuspend(this) }
                    }

                }

                ShareLayoutType.DualHorizontal -> {
                    currentEffectType = ShareLayoutType.DualHorizontal
                    videosDir.mkdir()

                    if (theFile.exists()) {


                        preparePlayer("DualHorizontal", theFile, true)


                        val videoLayout =
                            PlayerLayoutBinding.inflateHorizontal(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                        videoLayout.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                        videoLayout.playerView.setPlayer(videoPlayer)
                        videoLayout.actionButton.setOnClickListener(HorizontalPlayerClickListener(this))

                        showProcessedVideo(videoLayout.root, shareEffectDM1, theFile)
                    } else if (!isVideoInProgress) {
                        disableActionButtons()
                        videoPlayer?.stop(false)
                        videoPlayer?.release()
                        val shareView =
                            DualHorizontalBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                        shareView.firstImage.setImageBitmap(initialBitmap)
                        shareView.swapButton?.setOnClickListener(HorizontalVideoSwapListener(shareEffectDM1, this))
                        shareView.watermark?.visibility = if (videoSettings.removeWatermark) View.GONE else View.VISIBLE

                        binding!!.shareContainer?.removeAllViews()
                        binding!!.shareContainer?.addView(shareView.root)



                        shareView.secondImage.setOnClickListener(
                            ShareViewsClickListener(shareView, this)
                        )

                    } else {
                        // When isVideoInProgress is set, the progress bar is shown and frames are
                        // rendered and encoded in the background.
                        binding!!.shareVideoProgress?.visibility = View.VISIBLE
                        turnImagesIntoVideo()
                    }
                }
                ShareLayoutType.DualVertical -> {
                    currentEffectType = ShareLayoutType.DualVertical
                    videosDir.mkdir()

                    if (theFile.exists()) {


                        preparePlayer("DualVertical", theFile, true)

                        val videoLayout =
                            PlayerOnlyBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                        videoLayout.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                        videoLayout.playerView.setPlayer(videoPlayer)
                        // The vertical player uses PlayerOnlyBinding, while the horizontal one
                        // uses PlayerLayoutBinding.
                        videoLayout.actionButton.setOnClickListener(NavigationClickHandler(this))
                        showProcessedVideo(videoLayout.root, shareEffectDM1, theFile)
                    } else if (!isVideoInProgress) {
                        disableActionButtons()

                        videoPlayer?.stop(false)
                        videoPlayer?.release()
                        val shareView =
                            DualVerticalBinding.inflate(LayoutInflater.from(requireContext()), binding!!.shareContainer, false)
                        shareView.firstImage.setImageBitmap(initialBitmap)
                        shareView.swapButton.setOnClickListener(VerticalVideoSwapListener(shareEffectDM1, this))
                        shareView.watermark?.visibility = if (!videoSettings.removeWatermark) View.VISIBLE else View.GONE

                        binding!!.shareContainer?.removeAllViews()
                        binding!!.shareContainer?.addView(shareView.root)


                        // Both image views are passed so that the listener can reach the first and
                        // the second image.
                        val views: Array<ImageView?> = arrayOf(shareView.firstImage, shareView.secondImage)
                        views[1]?.setOnClickListener(ImageViewsClickListener(this, views))
                    } else {
                        binding!!.shareVideoProgress?.visibility = View.VISIBLE
                        turnImagesIntoVideo()
                    }
                }
                else -> {
                }

            }


        }

    }

    /**
     * Walks the view tree depth first and applies enabled to every view. Each call also sets the
     * adapter's flag and refreshes it, so the effect list follows the same state. Called on
     * binding.root, it locks or unlocks the whole screen.
     */
    fun setViewsEnabled(view: View, enabled: Boolean) {
        // Disable or enable the current view
        Log.d("MESAJLARIM", "Called here $enabled")
        effectAdapter.enabled = enabled
        effectAdapter.notifyDataSetChanged()
        view.isEnabled = enabled


        // If the view is a ViewGroup, recursively disable or enable its children
        if (view is ViewGroup) {
            view.children.forEach { child ->
                setViewsEnabled(child, enabled)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks that arrive later see null and skip their view updates.
        binding = null
        // The player plays only into this view, so it is released with it.
        videoPlayer?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed where the fragment ends, and only if it was opened.
        if (realmInstance.isInitialized()) realm.close()
    }

    /**
     * Counterpart of showProcessedVideo, which turns these four buttons back on once a video is
     * playing.
     */
    fun disableActionButtons() {
        binding!!.actionSaveShare.isEnabled = false
        binding!!.instagramButton.isEnabled = false
        binding!!.facebookButton.isEnabled = false
        binding!!.otherShareButton.isEnabled = false
    }

    /**
     * Always builds a new player after releasing the previous one. The caller must attach it to a
     * player view and then give it a media item, as showProcessedVideo does. With isLooping set,
     * the file repeats endlessly.
     */
    fun preparePlayer(videoFileName: String, theFile: File, isLooping: Boolean) {
        videoPlayer?.release()
        videoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        if (videoPlayer?.playbackState == Player.STATE_ENDED) {
            videoPlayer?.seekTo(0)
        }
        if (isLooping) {
            videoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    /**
     * Builds the frame list through FrameListTask in an async child, waits for it, and then
     * encodes on the same IO coroutine, so the main thread never blocks on encoding.
     */
    fun turnImagesIntoVideo() {
        CoroutineScope(Dispatchers.IO).launch {
            val bitMapSource = async(block = FrameListTask(this@SaveShareFragment))
            encodeVideo(currentEffectType, bitMapSource.await())
        }
    }

}
