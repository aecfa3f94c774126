/*
 * Shows the home screen and routes the user to recent images or face detection through the
 * navigation graph. When Realm already holds a saved recent image, onViewCreated navigates
 * straight to actionFragment; otherwise it wires the screen's click handlers. setupResultListeners
 * registers a listener for the chooser dialog's result and then opens that dialog. The result
 * leads either to navigateToRecentImage or to face detection, and in both cases the direction is
 * picked by the current destination.
 */
package com.zalrirel.facie.MainActivityFragments

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.listeners.HomeFragmentToActionFragment
import app.listeners.HomeFragmentToFaceDetectionFragment
import app.listeners.HomeDirections
import app.binding.HomeBinding
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel
import io.realm.Realm
import viewmodels.RecentImagesViewModel
import analytics.AnalyticsLogger
import ads.controls.MultiClickListener
import app.transport.store.TargetedCallback
import app.ui.ClickDispatcher

class HomeFragment : Fragment() {

    /**
     * Registered in onCreate, because the Activity Result API only accepts registration before the
     * fragment reaches STARTED.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    @JvmField val permissionStringArray = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! must run inside
     * that window.
     */
    private var binding: HomeBinding? = null

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    val analytics by lazy { AnalyticsLogger(requireContext()) }
    private val navViewModel: RecentImagesViewModel by navGraphViewModels(R.id.main_activity_navigation_xml)
    private val navViewModelAlt: RecentImagesViewModel by navGraphViewModels(R.id.main_activity_navigation_xml)
    /**
     * The Lazy is kept apart from the delegated property so that onDestroy can ask whether Realm
     * was ever opened without opening it.
     */
    private val realmInstance = lazy { Realm.getInstance(RealmCreatorHelpers.theConfig) }
    private val theRealm: Realm by realmInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { TargetedCallback(this).onActivityResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("MESAJLARIM", "Home Fragment")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy while the fragment instance may still live on the back stack.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed where the fragment ends, and only if it was opened.
        if (realmInstance.isInitialized()) theRealm.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()

        // This first use of theRealm opens the instance. One stored record gives size 1, which
        // skips all listener setup below and goes straight to actionFragment.
        if (theRealm.where(RecentImageRealmDataModel::class.java).findAll().size > 0) {
            navController.navigate(
                R.id.actionFragment,
                null
            )
        } else {
            analytics.logEvent("homeFragmentOpened", null)

            binding!!.addPhoto.setOnClickListener(MultiClickListener(this))

            binding!!.proButton.setOnClickListener {
                navController.navigate(R.id.action_homeFragment_to_proFragment, null)
            }
            // The safe call skips the listener when the binding has no settingsIcon.
            binding!!.settingsIcon?.setOnClickListener(ClickDispatcher(this))
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        const val REQUEST_CODE_NONE = 0
    }

    /**
     * Picks the direction whose source matches the current destination; from any other destination
     * nothing happens. A null model is still passed as the argument.
     */
    fun navigateToRecentImage(recentImagesDataModel: RecentImagesDataModel?){

        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            val action = HomeFragmentToActionFragment()
            action.arguments["recentImage"] = recentImagesDataModel
            findNavController().navigate(action)
        } else if ( findNavController().currentDestination?.id == R.id.chooserBottomSheetDialog){
            val action = HomeDirections.chooserToActionFragment()
            action.arguments["recentImage"] = recentImagesDataModel
            findNavController().navigate(action)
        }
    }

    /**
     * The listener is registered before the chooser is opened, so that the dialog's result has a
     * receiver.
     */
    fun setupResultListeners() {

        // Handles the result sent back by ChooserBottomSheetDialog
        setFragmentResultListener("1923") { key, bundle ->

            if (key == "1923") {
                // The recent image is checked first, so a bundle carrying both keys takes this
                // path.
                if (bundle.getParcelable<Parcelable>("recent_image") != null) {
                    Log.d("MESAJLARIM", "Fragment Result Listener ${findNavController().currentDestination?.id}")
                    navigateToRecentImage(bundle.getParcelable<RecentImagesDataModel>("recent_image")!!)
                } else if ((bundle.getString("thePhotoUri") != null)) {
                    Log.d("MESAJLARIM", "Current Fragment Result Listener ${findNavController().currentDestination?.id}")

                    // Registered before navigating, so the face detection screen's result can be
                    // delivered back here.
                    setFragmentResultListener("face_detection_request", HomeRecentImageListener(this))

                    // Any destination other than homeFragment is treated as the chooser dialog.
                    val action : NavDirections = if (findNavController().currentDestination?.id == R.id.homeFragment){
                        HomeFragmentToFaceDetectionFragment(bundle.getString("thePhotoUri")!!)
                    } else {
                        HomeDirections.chooserToFaceDetectionFragment2(bundle.getString("thePhotoUri")!!)
                    }


                    findNavController().navigate(action)

                }
            }


        }
        val map = HashMap<String?, Any?>()

        // Opens the chooser only from homeFragment, so a call made while the dialog is already
        // showing does not stack a second one.
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            val bundle = Bundle()
            // When the key is absent, forMorphEffect is sent as false.
            if (map.containsKey("forMorphEffect")) {
                val forMorphEffect = map["forMorphEffect"] as Boolean
                bundle.putBoolean("forMorphEffect", forMorphEffect)
            } else {
                bundle.putBoolean("forMorphEffect", false)
            }
            findNavController().navigate(R.id.action_homeFragment_to_chooserBottomSheetDialog, bundle)
        }
    }

}
