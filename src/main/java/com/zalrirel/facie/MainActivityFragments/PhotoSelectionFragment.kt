/*
 * Drives the screen where the user picks or takes a photo for the chosen effect and sends it off
 * for processing. The effect comes from a navigation argument and is looked up in Realm; gallery
 * images load through a view model into a recycler, while camera, gallery and permission results
 * come back through launchers registered in onCreate. processImage either hands the bitmap to face
 * detection or posts it as JSON with Volley, freezing the UI until a listener answers. A full
 * picture result is saved, may trigger an interstitial on counted runs, and then navigateToNext
 * opens the save and share screen.
 */
package com.zalrirel.facie.MainActivityFragments

import app.adapters.GalleryAdapter
import analytics.AnalyticsLogger
import remoteconfig.FeatureFlagProvider
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import api.PhotoRequester
import camera.CameraResultCallback
import app.clicks.ActionButtonHandler
import app.clicks.FragmentClickHandler
import app.clicks.FragmentClickListener
import app.clicks.NavigationClickHandler
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.facebook.ads.InterstitialAd
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.DataModels.GalleryImageDataModel
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel
import app.binding.HomeBinding
import device.BitmapSaver
import errors.PhotoErrorListener
import app.faces.BitmapConverter
import app.faces.FaceDetectionHelper
import app.faces.FaceOverlayRenderer
import faces.ReadPermissionCallback
import app.faces.RsaKeyUtils
import gallery.GalleryResultCallback
import io.realm.Realm
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import listeners.PhotoRequestListener
import app.resources.RequestManager as VolleySingleton
import org.json.JSONObject
import prefs.AppPreferences
import processing.FaceModelRunner
import processing.PhotoResponseListener
import app.listeners.CameraPermissionCallback
import app.listeners.ImagesFetchedCallback
import app.listeners.PhotoSelectionFragmentArgs
import app.listeners.ServerMessageDirections
import viewmodels.GalleryViewModel

class PhotoSelectionFragment : Fragment() {

    /**
     * Kept as a Lazy rather than a plain delegate so onDestroy can ask isInitialized and close the
     * Realm only if this fragment ever opened one.
     */
    private val realmInstance = lazy { RealmInitializer.realm() }
    val theRealm: Realm by realmInstance

    /**
     * Must be assigned before processImage runs, since both of its paths read it and an unset
     * lateinit throws.
     */
    lateinit var tempBitmap: Bitmap
    lateinit var theBitmap: Bitmap

    val imageSaver: BitmapSaver by lazy {
        BitmapSaver(requireContext())
    }
    val processedEffectDir: File by lazy { File(requireContext().filesDir, "processed_effect")  }
    @JvmField val readPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    @JvmField val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    val appPreferences: AppPreferences by lazy {
        AppPreferences(requireContext())
    }

    @JvmField var adapter : GalleryAdapter? = null

    /**
     * Read from the fragment arguments on first access, so it must not be touched before arguments
     * are attached; it is also the key for the Realm lookup below.
     */
    val modelName: String? by lazy {
        val args = PhotoSelectionFragmentArgs.fromBundle(requireArguments())
        args.modelName
    }


    /**
     * Takes the first record whose effectModelName equals modelName, or null when none matches;
     * the query runs once, on first access, and the result is cached.
     */
    val subEffectModel: SubEffectsRealmDataModel? by lazy {
        val result: SubEffectsRealmDataModel? = theRealm.where(SubEffectsRealmDataModel::class.java)
            .equalTo("effectModelName", modelName)
            .findFirst()
        result
    }


    val bitmapConverter: BitmapConverter by lazy {
        BitmapConverter(requireContext())
    }

    var photoUri: Uri? = null

    val analyticsLogger : AnalyticsLogger by lazy {
        AnalyticsLogger(requireContext())
    }

    val remoteConfig: FeatureFlagProvider by lazy {
        FeatureFlagProvider.getInstance()
    }

    /**
     * Parses a bracketed, comma-separated remote value into counts, e.g. "[2,5]" loses its
     * brackets, splits into "2" and "5" and becomes [2, 5]; each entry is a processed-photo count
     * at which an interstitial is offered.
     */
    val interstitialIds : List<Int> by lazy {
        remoteConfig.getString("android_interstitial_array").removeSurrounding("[", "]").split(",").map {
            it.toInt()
        }
    }

    var binding: HomeBinding? = null

    val galleryImages: ArrayList<GalleryImageDataModel> by lazy { ArrayList() }
    private val viewModel: GalleryViewModel by viewModels()

    /**
     * Held as a Lazy for the same reason as realmInstance, so onDestroy only destroys an ad that
     * was actually created.
     */
    private val adInstance = lazy {
        InterstitialAd(requireContext(), "YOUR_PLACEMENT_ID")
    }
    val interstitialAd by adInstance

    private val interstitialListener by lazy {
        InterstitialAdHandler(this)
    }

    private val moPubInterstitialListener: MoPubInterstitialHandler by lazy {
        MoPubInterstitialHandler(this)
    }

    val faceModelRunner : FaceModelRunner by lazy {
        FaceModelRunner(requireActivity()  , PhotoSelectionRequestListener(this))
    }

    val faceOverlayRenderer : FaceOverlayRenderer by lazy {
        FaceOverlayRenderer(requireContext(), FaceMarkingCallback(this))
    }

    private val faceDetectionHelper: FaceDetectionHelper by lazy {
        FaceDetectionHelper(requireContext(), PhotoSelectionFaceListener(this))
    }


    /**
     * photoUri is restored from saved state so a camera result that arrives after the fragment is
     * recreated still knows which file the picture was written to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        photoUri = savedInstanceState?.getString(KEY_URI_EXTRA)?.let {
            Uri.parse(it)
        }
        Log.d("MESAJLARIM","On Create")
        // The Activity Result API requires registration before the fragment is started, which is
        // why all four launchers are created here rather than when a button is pressed.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { GalleryResultCallback(this).b(it) }
        cameraIntentLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { CameraResultCallback(this).b(it) }
        readPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { ReadPermissionCallback(this).b(it) }
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { CameraPermissionCallback(this).onActivityResult(it) }

    }

    lateinit var readPermissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var galleryLauncher: ActivityResultLauncher<String>
    lateinit var cameraIntentLauncher : ActivityResultLauncher<Uri>

    /**
     * Holds a URI waiting to be used later; this file only declares it.
     */
    var pendingUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
         binding = HomeBinding.inflate(inflater, container,false)
          return binding!!.root
    }








    /**
     * Shows the gallery only when every read permission is granted; otherwise it hides the
     * recycler and shows the no-permission view, so calling it again after a grant switches the
     * screen over.
     */
    fun syncDbWithGallery() {

        if (hasPermissions(requireContext(), readPermissions)) {
            Log.d("Images", "On SyncronizeDBWithGalery")
            // Observing with viewLifecycleOwner ties the observer to the view, so this must run
            // after onCreateView and the observer stops when the view is destroyed.
            viewModel.imagesLiveData.observe(viewLifecycleOwner, ImagesFetchedCallback(this))
            viewModel.loadAllImages()
            binding!!.imagesRecycler?.visibility = View.VISIBLE
            binding!!.noPermissionWrapper?.visibility = View.GONE
        } else {
            binding!!.imagesRecycler?.visibility = View.GONE
            binding!!.noPermissionWrapper?.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts loading the ad early so it may be ready by the time showInterstitialThenNavigate
        // checks isAdLoaded.
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build()
        )

        (requireActivity() as MainActivity).getInterstitial()
            .setInterstitialAdListener(moPubInterstitialListener)

        // The adapter wraps the same galleryImages list the fragment keeps, so changes to that
        // list show up once the adapter is notified.
        adapter = GalleryAdapter(requireContext(), galleryImages, this)
        binding!!.imagesRecycler?.adapter = adapter
        syncDbWithGallery()
        binding!!.backIcon?.setOnClickListener(NavigationClickHandler(this))
        binding!!.celebritiesButton?.setOnClickListener(FragmentClickHandler(this))
        binding!!.addPhoto.setOnClickListener(ActionButtonHandler(this))
        binding!!.cameraButton?.setOnClickListener(FragmentClickListener(this))
    }

    /**
     * Builds a name from "JPEG_", the current time as yyyyMMdd_HHmmss and a random suffix that
     * createTempFile adds, ending in ".jpg". If getExternalFilesDir returns null, createTempFile
     * falls back to the system temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        Log.d("Realm", "Create Image File")

        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES )

        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {

            Log.d("Realm", "Adres oluşturuldu ? ${this.absolutePath}")
        }
    }



   /**
    * Nothing is launched when no camera app resolves the intent or the file cannot be created; the
    * IOException is logged and swallowed.
    */
   fun dispatchTakePictureIntent() {
       Log.d("Realm", "Dispatching")

       val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
       Log.d("Realm", "Action Image Capture")

       if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
           Log.d("Realm", "Take Picture Intent")

           val photoFile: File? =
               try {
                   Log.d("Realm", "Creating Image File")
                   createImageFile()
               } catch (ex: IOException) {
                   ex.printStackTrace()
                   Log.d("Realm", "Hata ${ex.message}")
                   null
               }

           photoFile?.also {

               // The authority string has to match the FileProvider declared in the manifest, or
               // getUriForFile throws IllegalArgumentException.
               val photoURI: Uri = FileProvider.getUriForFile(
                       requireContext(),
                       "com.zalrirel.facie.fileprovider",
                       it
               )
               Log.d("Realm", "Photo Uri : $photoURI")

               // Stored before launching so the camera result callback and onSaveInstanceState can
               // find the output file.
               photoUri = photoURI
               Log.d("Realm", "Pre Uri : $photoURI")
               takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

               cameraIntentLauncher.launch(photoURI)
           }
       }
   }

    /**
     * Returns false at the first permission not granted and true only when all are granted; an
     * empty array gives true.
     */
    fun hasPermissions(context: Context, permissionStringArray: Array<String>)  : Boolean {

        for (permission : String in permissionStringArray)
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false

        return true

    }

   /**
    * isFullPic is the negation of requires_face_selection, so subEffectModel must be non-null here
    * or the !! throws.
    */
   fun navigateToNext() {
        // TODO: REFACTOR
       Log.d("MESAJLARIM","Current destination ${findNavController().currentDestination}")
        val current = findNavController().currentDestination
        // From this fragment the defined action is used; from any other destination it navigates
        // straight to the destination id instead.
        if (current?.id == R.id.photoSelectionFragment) {
            val params: MutableMap<String, Boolean> = mutableMapOf(
                "isFullPic" to !subEffectModel?.requires_face_selection!!
            )
            Log.d("MESAJLARIM","Why not navigating")
            findNavController().navigate(
                R.id.action_photoSelectionFragment_to_saveShareFragmentNew,
                bundleOf(
                    "isFullPic" to (params["isFullPic"] ?: false)
                )
            )
        } else {
            try {
                findNavController().navigate(
                    R.id.saveShareFragmentNew,
                    bundleOf(
                        "isFullPic" to !subEffectModel?.requires_face_selection!!
                    )
                )
            } catch (error: IllegalStateException) {
                // If navigating by destination id throws IllegalStateException, the graph is reset
                // to the main graph and the same navigation is tried once more.
                findNavController().setGraph(R.navigation.main_activity_navigation)
                findNavController().navigate(
                    R.id.saveShareFragmentNew,
                    bundleOf(
                        "isFullPic" to !subEffectModel?.requires_face_selection!!
                    )
                )
            }
        }
    }


    /** Enables or disables the view and, for a ViewGroup, all of its children. */
    fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Suppressing layout on the recycler stops it from laying out while the screen is
        // disabled; this runs on every node the recursion visits, with the same value each time.
        binding!!.imagesRecycler?.suppressLayout(!enabled)

        if (view is ViewGroup) {
            for (child in view.children) {
                setViewTreeEnabled(child, enabled)
            }
        }
    }

    /**
     * Freezes the whole view tree and shows progress before choosing a path; only the listener
     * below turns it back on for the network path.
     */
    fun processImage() {

        binding!!.progressContainer?.visibility = View.VISIBLE
        setViewTreeEnabled(binding!!.root, false)

        // Each callback checks isAdded first, because the reply can arrive after the fragment is
        // detached, when binding or navigation would no longer be usable.
        val listener = object : PhotoRequestListener {
            override fun onSuccess(success: String) {

                if (isAdded) {
                    setViewTreeEnabled(binding!!.root, true)
                    binding!!.progressContainer?.visibility = View.GONE
                    binding!!.progressIndicator?.visibility = View.GONE
                }
            }

            override fun onError(error: VolleyError?) {
                if (isAdded) {
                    setViewTreeEnabled(binding!!.root, true)
                    binding!!.progressContainer?.visibility = View.GONE
                    binding!!.progressIndicator?.visibility = View.GONE
                }
            }

            override fun onMaintenance(title: String, message: String) {
                if (!isAdded) return
                val action = ServerMessageDirections.actionToMaintenanceDialog(title, message)
                findNavController().navigate(action)
            }

            // The returned picture is decoded and saved as full_pic_effect in processed_effect
            // before moving on, so the next screen can load it from storage.
            override fun onFullPic(pic: String) {

                if (isAdded) {

                    val decodedImage = bitmapConverter.decodeImage(pic)
                    imageSaver.saveBitmap(decodedImage, "processed_effect", "full_pic_effect")

                    showInterstitialThenNavigate(this@PhotoSelectionFragment)
                }
            }
        }

        // Faces are detected first when the effect needs a face chosen; otherwise the whole
        // picture is sent to the server at once.
        if (subEffectModel!!.requires_face_selection) {
            faceDetectionHelper.detectFaces(tempBitmap)
        } else {
            // Deleting and recreating the directory clears files left over from an earlier run
            // before the new original is saved.
            processedEffectDir.deleteRecursively()
            processedEffectDir.mkdir()
            imageSaver.saveBitmap(tempBitmap, "processed_effect", "original")

            val requester = PhotoRequester(requireActivity(), listener)

            // Encode and send
            val encoded = bitmapConverter.encodeImage(tempBitmap)!!
            val sourceModelName = modelName

            val endPoint = (requester.activity as Activity).getString(R.string.facie_end_point)

            // modelName must be non-null here, or the !! on source_model_name throws before the
            // request is built.
            val parameters = mutableMapOf<String, Any>(
                "image" to encoded,
                "action" to "cartoonize_1",
                "source_model_name" to sourceModelName!!,
                "steps" to 3,
                "signature" to RsaKeyUtils.encryptTimestamp(),
                "version" to "1.7.4",
                "platform" to "android"
            )

            val requestObject = JSONObject(parameters)
            Log.d("MESAJLARIM", "The Request  $requestObject")

            val request = JsonObjectRequest(
                Request.Method.POST,
                endPoint,
                requestObject,
                PhotoResponseListener(requester),
                PhotoErrorListener(requester)
            )
            request.setShouldCache(false)
            // The retry policy is given an initial timeout of 0, a retry count of -1 and a backoff
            // multiplier of 1.0.
            request.setRetryPolicy(DefaultRetryPolicy(0, -1, 1.0f))
            VolleySingleton.getInstance(requester.activity as Activity).addToRequestQueue(request)
        }

    }

    /**
     * Only the photo URI is saved; it is read back in onCreate under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        photoUri?.let { outState.putString(KEY_URI_EXTRA, it.toString()) }
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val INITIAL_INDEX = 0
        private const val KEY_URI_EXTRA = "theImageUri"
        /**
         * Increments the shared counter on every call and offers an ad only when the new count is
         * listed in interstitialIds and the remote flag is on. With ids [2, 5], the first call
         * (count 1) navigates at once, while the second (count 2) shows the activity's
         * interstitial if it is ready, else this fragment's ad if it is loaded and not
         * invalidated. Those two branches do not call navigateToNext themselves; every other case
         * navigates directly. In the fallback branches the activity's interstitial is asked to
         * load for a later turn.
         */
        fun showInterstitialThenNavigate(fragment: PhotoSelectionFragment) {

            // Show interstitial ad
            ProcessedPhotoCounter.count++
            if (fragment.interstitialIds.contains(ProcessedPhotoCounter.count)) {
                if (fragment.remoteConfig.isEnabled("interstitialAdsAvailable")) {
                    val interstitial = (fragment.requireActivity() as MainActivity).getInterstitial()
                    when {
                        interstitial.isReady -> {
                            interstitial.setInterstitialAdListener(fragment.moPubInterstitialListener)
                            interstitial.show()
                        }

                        fragment.interstitialAd.isAdLoaded && !fragment.interstitialAd.isAdInvalidated -> {
                            interstitial.load()
                            fragment.interstitialAd.show()
                        }

                        else -> {
                            interstitial.load()
                            fragment.navigateToNext()
                        }
                    }
                } else {
                    fragment.navigateToNext()
                }
            } else {
                fragment.navigateToNext()
            }

        }

        /**
         * Lives in an object for the whole process, so the count keeps rising across fragment
         * instances and screen recreations.
         */
        object ProcessedPhotoCounter {
            var count = 0
        }
    }

    /**
     * Dropping the binding and the adapter releases the views when the view is destroyed, while
     * the fragment itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // What this screen opened goes with it: its Realm, its ad (both opened on first use), and
        // its listener on the activity's interstitial, which onViewCreated set with that ad.
        if (realmInstance.isInitialized()) theRealm.close()
        if (adInstance.isInitialized()) {
            interstitialAd.destroy()
            val interstitial = (requireActivity() as MainActivity).getInterstitial()
            // The listener is cleared only while it is still this fragment's, so one set by
            // another screen is left in place.
            if (interstitial.interstitialAdListener == moPubInterstitialListener) interstitial.setInterstitialAdListener(null)
        }
    }
}

/**
 * Each call opens a Realm instance with the shared configuration, which must be closed by whoever
 * opened it.
 */
private object RealmInitializer {
    fun realm(): Realm = Realm.getInstance(RealmCreatorHelpers.theConfig)
}
