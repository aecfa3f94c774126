/*
 * Lets the user pick a photo from a list of recent images, the device gallery or the camera, and
 * passes the chosen Uri on as a fragment result and through a UriViewModel scoped to the
 * navigation graph. onViewCreated fills the recent list from Realm records sorted by
 * initialProcessTime, newest first, and loads the gallery only if storage permission is already
 * granted. A camera capture writes into a temporary file exposed through FileProvider, and its Uri
 * is kept in pendingPhotoUri in case the result Intent carries no data. Every Uri that
 * onActivityResult accepts goes through handlePhotoUri, which may show a discard-changes dialog
 * first. The Realm instance is opened lazily and closed in onDestroy.
 */
package com.zalrirel.facie.MainActivityFragments

import app.adapters.GalleryAdapter
import app.adapters.RecentImagesAdapter
import analytics.AnalyticsLogger
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.binding.ChooserBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrirel.facie.DataModels.GalleryImageDataModel
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import app.faces.BitmapConverter
import app.faces.EffectMapper
import io.realm.Realm
import io.realm.Sort
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import app.listeners.ChooserBottomSheetDialogArgs
import app.listeners.ChooserClickListener
import prefs.AppPreferences
import app.ui.MultiActionClickListener
import app.ui.ShareClickListener
import viewmodels.GalleryViewModel
import viewmodels.RecentImagesViewModel
import viewmodels.UriViewModel

/**
 * Most members are lazy because requireContext and requireArguments only work once the fragment is
 * attached.
 */
class ChooserBottomSheetDialog : BottomSheetDialogFragment() {
    val analyticsLogger by lazy { AnalyticsLogger(requireContext()) }
    private val gallerySyncViewModel: GalleryViewModel by viewModels()

    val preferencesHelper by lazy { AppPreferences(requireContext()) }

    /**
     * When this argument is true, hasUnsavedChanges returns false, so the discard prompt is
     * skipped.
     */
    private val forMorphEffect by lazy {
        ChooserBottomSheetDialogArgs.fromBundle(requireArguments()).forMorphEffect
    }

    /**
     * The same list object is handed to galleryAdapter, so loadGallery changes it in place instead
     * of replacing it.
     */
    private val galleryImages by lazy { ArrayList<GalleryImageDataModel>() }
    private val bitmapConverter by lazy { BitmapConverter(requireContext()) }

    private val galleryAdapter by lazy {
        GalleryAdapter(
            requireContext(), galleryImages, this
        )
    }

    /**
     * The Lazy itself is kept so that onDestroy can check isInitialized and avoid opening Realm
     * only to close it.
     */
    private val realmInstance = lazy { Realm.getInstance(RealmCreatorHelpers.theConfig) }
    private val realm by realmInstance

    /**
     * These are live Realm results, and reading them the first time in onViewCreated is what opens
     * Realm.
     */
    private val recentImageResults by lazy {
        realm.where(RecentImageRealmDataModel::class.java).sort("initialProcessTime", Sort.DESCENDING)
            .findAll()
    }

    /**
     * Rebuilt on each onViewCreated in the same order as recentImageResults, and hasUnsavedChanges
     * reads its last element.
     */
    private val recentImages = ArrayList<RecentImagesDataModel>()
    private val recentAdapter by lazy {
        RecentImagesAdapter(
            requireContext(),
            this,
            recentImages
        )
    }

    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    @JvmField val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Public so that code outside this class can request permissions with it, and
     * onRequestPermissionsResult launches the camera only for this code.
     */
    @JvmField val PERMISSION_REQUEST_CODE = 2022
    private val CAMERA_REQUEST_CODE = 22

    private val effectMapper by lazy { EffectMapper() }

    /**
     * Scoped to the main navigation graph, so other destinations in that graph share the same
     * instances and they outlive this sheet.
     */
    private val recentImagesViewModel: RecentImagesViewModel by navGraphViewModels(R.id.main_activity_navigation_xml)

    private val uriViewModel: UriViewModel by navGraphViewModels(R.id.main_activity_navigation_xml)
    /**
     * Set just before the camera launches and read back in onActivityResult when the result
     * carries no Uri.
     */
    private var pendingPhotoUri: Uri? = null
    private var binding: ChooserBottomSheetBinding? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * All conditions must hold: the discard-prompt preference (true when unset), the first-image
     * flag (false when unset), no morph effect, and a last recent image with at least one applied
     * effect. For example, with both flags true, no morph and three recent images whose last one
     * has two effects, it returns true.
     */
    fun hasUnsavedChanges(): Boolean {
        val discardPromptEnabled =
            preferencesHelper.sharedPreferences().getBoolean("is_discard_changes_clicked_add_button", true)
        val firstImageIsSelected =
            preferencesHelper.sharedPreferences().getBoolean("first_image_selected", false)
        return (discardPromptEnabled && firstImageIsSelected) && !forMorphEffect && recentImages.size > 0 && recentImages.last()
            .appliedEffectsList.size > 0

    }

    /**
     * Closes this sheet and the discard dialog over it through navigation, so the screen under them is the
     * current destination again (dismissing the sheet itself left navigation on the sheet).
     */
    fun dismissChooser() {
        // The inclusive flag pops the chooser destination itself as well as every entry above it.
        findNavController().popBackStack(R.id.chooserBottomSheetDialog, true)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {

        Log.d("Realm", "Create Image File")

        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir can return null, and createTempFile then falls back to the default
        // temporary directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between the prefix and suffix, so two captures in the
        // same second still get different files; an IOException is caught by
        // dispatchTakePictureIntent.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            Log.d("Realm", "Adres oluşturuldu ? $absolutePath")
        }

    }

    /**
     * Does nothing if no app can handle the capture Intent or if creating the file fails.
     * Otherwise it launches the camera with CAMERA_REQUEST_CODE, and onActivityResult handles the
     * result.
     */
    fun dispatchTakePictureIntent() {
        Log.d("Realm", "Dispatching")

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->

            Log.d("Realm", "Action Image Capture")
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireContext().packageManager)?.also {

                Log.d("Realm", "Take Picture Intent")
                // Create the File where the photo should go
                val photoFile: File? = try {
                    Log.d("Realm", "Creating Image File")
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    ex.printStackTrace()
                    Log.d("Realm", "Hata" + ex.message)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match a FileProvider declared in the manifest, or
                    // getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.zalrirel.facie.fileprovider",
                        it
                    )
                    Log.d("Realm", "Photo Uri : $photoURI")
                    // The Uri is stored before launching because a camera app given EXTRA_OUTPUT
                    // writes to that file and may return a null Intent.
                    pendingPhotoUri = photoURI
                    Log.d("Realm", "Pre Uri : $photoURI")
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d("Realm", "On Activity Result")

        // Results that are not RESULT_OK, such as a cancelled pick or capture, are ignored.
        if (resultCode == Activity.RESULT_OK) {

            Log.d("Realm", "On Activity Result OK")
            analyticsLogger.logEvent("photoChosen", null)

            // Request code 1022 is handled as a gallery pick, whose chosen image is the Intent's
            // data Uri.
            if (requestCode == 1022) {
                if (data != null) {
                    val theUri = data.data
                    Log.d("Realm", "Seçilen Foto : $theUri")
                    analyticsLogger.logEvent("photoChoosenFromGallery", null)
                    handlePhotoUri(theUri!!)
                }
            }
            // The Uri comes from the Intent if it has one, otherwise from pendingPhotoUri. The
            // thumbnail extra is only logged.
            if (requestCode == CAMERA_REQUEST_CODE) {

                var theUri: Uri? = null
                var theThumbNail: Bitmap? = null

                if (data != null) {

                    theUri = data.data
                    theThumbNail = data.extras?.get("data") as Bitmap?

                    Log.d("Realm", "Data not null")
                    Log.d("Realm", "Inside photo taken")
                } else {
                    Log.d("Realm", "Preinserted Uri $pendingPhotoUri ")
                }

                // For example, if the camera app returns a null Intent, theUri stays null and the
                // file Uri saved in dispatchTakePictureIntent is used. If both are null, nothing
                // is handled.
                if (theUri == null && pendingPhotoUri != null) {

                    theUri = pendingPhotoUri

                    Log.d("Realm", "Preinserted uri $pendingPhotoUri")
                    Log.d("Realm", "Inside photo takrn")
                }
                Log.d("Realm", "Çekilen Foto : $theThumbNail")
                Log.d("Realm", "Çekilen Foto Uri: $theUri")

                analyticsLogger.logEvent("photoChoosenFromCamera", null)

                if (theUri != null)
                    handlePhotoUri(theUri)
            }
        }
    }

    fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        return hasPermissions(context, permissions)
    }

    /**
     * Every permission is checked without stopping at the first denial, and an empty array gives
     * true.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        var hasAllPermissions = true
        for (permission in permissions) {
            val res: Int =
                ContextCompat.checkSelfPermission(context, permission)
            if (res != PackageManager.PERMISSION_GRANTED) {
                hasAllPermissions = false
            }
        }
        return hasAllPermissions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with this theme makes the layout's attributes resolve against
        // AppBottomSheetDialogTheme rather than the activity theme.
        val contextThemeWrapper =
            ContextThemeWrapper(requireContext(), R.style.AppBottomSheetDialogTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val view = localInflater.inflate(R.layout.fragment_chooser_bottomsheet, container, false)
        binding = ChooserBottomSheetBinding.bind(view)
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26. It is added to the existing
        // flags on the activity's decor view; the bar-background flag is a window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both changes apply to the activity window, not the sheet's own dialog window.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            requireActivity().window.decorView.systemUiVisibility =
                requireActivity().window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        return binding!!.root
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it is removed with the view. This runs only
     * when storage permission is held.
     */
    private fun loadGallery() {
        binding!!.galleryRv.apply {
            adapter = galleryAdapter
            Log.d("Images", "On SyncronizeDBWithGalery")
            gallerySyncViewModel.imagesLiveData.observe(viewLifecycleOwner) { newList ->
                Log.d("RealmSqlis", "TheSFSA ")
                Log.d("RealmSqlis", "--------")
                if (newList.isNotEmpty()) {
                    // Each list is the whole gallery and replaces what is shown; empty lists are ignored.
                    galleryImages.clear(); galleryImages.addAll(newList); galleryAdapter.notifyDataSetChanged()
                }
            }
            // Scans the device gallery on the IO dispatcher
            gallerySyncViewModel.loadAllImages()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not kept after it is destroyed; any binding!! access after this
        // point throws.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed where the fragment ends, and only if it was opened.
        if (realmInstance.isInitialized()) realm.close()
    }

    /**
     * Acts only while the sheet is the current destination, so calls made after it has moved to
     * the discard dialog are ignored. With unsaved changes it waits for the dialog. Otherwise it
     * sets first_image_selected, dismisses the sheet, sends the Uri under "1923" and posts it to
     * uriViewModel. For example, on a first pick the flag is still false, so the direct path runs.
     */
    fun handlePhotoUri(thePhotoUri: Uri) {

        if (findNavController().currentDestination?.id == R.id.chooserBottomSheetDialog) {
            if (hasUnsavedChanges()) {

                // The listener is registered before navigating so the discard dialog's answer is
                // received. Either answer runs dismissAllowingStateLoss(); only a "discard" of true also sends the photo
                // Uri under "1923".
                setFragmentResultListener("discard_dialog_request") { key, bundle ->

                    val result = bundle.getBoolean("discard")

                    // On a true answer, only the fragment result is sent and uriViewModel is not
                    // updated.
                    if (result) {

                        dismissAllowingStateLoss()
                        val resultBundle = Bundle()
                        resultBundle.putString("thePhotoUri", thePhotoUri.toString())
                        setFragmentResult("1923", resultBundle)

                    } else {
                        dismissAllowingStateLoss()
                    }
                }

                // The destination is checked again because navigating when the sheet is no longer
                // current would fail.
                if (findNavController().currentDestination
                        ?.id == R.id.chooserBottomSheetDialog
                ) findNavController()
                    .navigate(R.id.action_chooserBottomSheetDialog_to_discardChangesDialog, Bundle())
                // Set right after navigating, before the answer arrives, so later calls skip the
                // prompt for as long as this preference stays false.
                preferencesHelper.sharedPreferences().putBoolean("is_discard_changes_clicked_add_button", false)
            } else {
                Log.d("MESAJLARIM", "Dismiss allowing state loss")
                // From now on, a pick whose last recent image has effects can trigger the discard
                // prompt.
                preferencesHelper.sharedPreferences().putBoolean("first_image_selected", true)
                dismissAllowingStateLoss()
                val resultBundle = Bundle()
                resultBundle.putString("thePhotoUri", thePhotoUri.toString())
                setFragmentResult("1923", resultBundle)
                uriViewModel.uriLiveData.value = thePhotoUri
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first grant is checked, which covers the single entry in cameraPermissions.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsLogger.logEvent("bottomSheetDialogAppeared", null)
        // Cleared first so that a re-created view does not add the records a second time.
        recentImages.clear()

        // The title shows the recent-images string when any records exist and the demo string
        // otherwise.
        if (recentImageResults.size > 0) {

            binding!!.bottomSheetTitle.text = getString(R.string.recent)

            for (recentImage in recentImageResults) {
                recentImages.add(effectMapper.toRecentImagesDM(recentImage))
            }
        } else {
            binding!!.bottomSheetTitle.text = getString(R.string.demo)
        }

        binding!!.recentRv.adapter = recentAdapter
        // Permission is only checked here, not requested; without it the gallery list stays empty.
        if (checkPermissions(requireContext(), storagePermissions)) {
            loadGallery()
        }
        // Each listener receives this fragment, except the celebrities button, which uses a shared
        // INSTANCE.
        binding!!.galleryButton.setOnClickListener(ShareClickListener(this))
        binding!!.camera.setOnClickListener(MultiActionClickListener(this))
        binding!!.celebrities.setOnClickListener(ChooserClickListener.INSTANCE)
    }

}
