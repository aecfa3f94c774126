/*
 * Handles the chooser bottom sheet's result on the sub-effect action screen. A parcelled recent
 * image opens the action fragment. A photo URI opens face detection instead, after
 * SubEffectRecentImageResultListener is registered for the face_detection_request result that the
 * screen sends back.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.R

class SubEffectResultListener(val fragment: com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment): Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {

        // Result key sent by the chooser bottom sheet
        if (key == "1923")
        {

            if (bundle.getParcelable<RecentImagesDataModel>("recent_image") != null) {

                val actionFragment = HomeDirections.chooserToActionFragment()


                actionFragment.arguments.put("recentImage", bundle.getParcelable<RecentImagesDataModel>("recent_image")!!)

                // The action is only valid from the bottom sheet, so navigation is skipped from
                // any other destination.
                if (fragment.findNavController().currentDestination?.id == R.id.chooserBottomSheetDialog) {
                    fragment.findNavController().navigate(actionFragment)
                }
            }
            else if (bundle.getString("thePhotoUri") != null)
            {

                // This is registered before navigating, so the listener is in place before face
                // detection can post its result.
                fragment.setFragmentResultListener("face_detection_request", SubEffectRecentImageResultListener(fragment))

                Log.d("MESAJLARIM", "Where are we ${fragment.findNavController().currentDestination}")

                val chooserToFaceDetection = HomeDirections.chooserToFaceDetectionFragment2(bundle.getString("thePhotoUri")!!)

                // From the bottom sheet the generated action is used. From any other destination
                // the face detection fragment is reached by id, and the same URI is passed under
                // photoUri.
                if (fragment.findNavController().currentDestination?.id == R.id.chooserBottomSheetDialog) {
                    fragment.findNavController().navigate(chooserToFaceDetection)
                }
                else fragment.findNavController().navigate(com.zalrirel.facie.R.id.faceDetectionFragment, Bundle().apply { putString("photoUri", bundle.getString("thePhotoUri")!!) })

            }

        }

    }
}
