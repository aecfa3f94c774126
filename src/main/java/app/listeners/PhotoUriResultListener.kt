/*
 * Handles the chooser's result in the action fragment, and acts only on key "1923". A recent image
 * in the bundle is loaded at once. A photo URI instead hides the side, result, camera and gallery
 * views and registers a RecentImageResultListener for the face detection answer. It then navigates
 * to face detection with that URI.
 */
package app.listeners

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.ActionFragment
import com.zalrirel.facie.R

class PhotoUriResultListener(private val fragment: ActionFragment) : (String, Bundle) -> Unit {


    override fun invoke(key: String, bundle: Bundle) {
        when (key) {
            "1923" -> {
                // The recent image is checked first, so a bundle holding both a recent image and a
                // URI takes the recent image path. A bundle with neither does nothing.
                if (bundle.getParcelable<Parcelable>("recent_image") != null) {
                    val theRecentImage: RecentImagesDataModel = bundle.getParcelable(
                        "recent_image"
                    )!!

                    fragment.loadRecentImage(theRecentImage)
                } else if (bundle.getString("thePhotoUri") != null) {

                    fragment.binding!!.leftView.visibility = View.GONE
                    fragment.binding!!.rightView.visibility = View.GONE
                    fragment.binding!!.resultView.visibility = View.GONE

                    fragment.binding!!.cameraButton.visibility = View.GONE
                    fragment.binding!!.galleryButton.visibility = View.GONE

                    fragment.setFragmentResultListener(
                        "face_detection_request",
                        RecentImageResultListener(fragment)
                    )

                    Log.d(
                        "MESAJLARIM",
                        "Where are we " + fragment.findNavController().currentDestination
                    )

                    // From the chooser sheet the HomeDirections action is used. From any other
                    // destination, face detection is reached by its destination ID, with the URI
                    // under "photoUri".
                    if (fragment.findNavController().currentDestination?.id == R.id.chooserBottomSheetDialog) {
                        val action = HomeDirections.chooserToFaceDetectionFragment2(
                            bundle.getString("thePhotoUri")!!
                        )
                        fragment.findNavController().navigate(action)


                    } else {
                        fragment.findNavController().navigate(
                            R.id.faceDetectionFragment,
                            bundleOf(
                                "photoUri" to bundle.getString(
                                    "thePhotoUri"
                                )!!
                            )
                        )
                    }
                }
            }
        }
    }
}
