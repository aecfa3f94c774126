package app.listeners

import android.os.Bundle
import android.util.Log
import app.ads.DialogUtils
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

                // Navigate only while the chooser sheet is still showing, so a repeated result is
                // ignored.
                if (app.ads.ComponentFactory.navController(fragment).currentDestination?.id == R.id.chooserBottomSheetDialog) {
                    app.ads.ComponentFactory.navController(fragment).navigate(actionFragment)
                }
            }
            else if (bundle.getString("thePhotoUri") != null)
            {

                // Registered before navigating, so the face detection screen's result comes back
                // to this fragment.
                DialogUtils.registerResultListener(fragment, "face_detection_request", RecentImageResultListener2(fragment))

                Log.d("MESAJLARIM", "Where are we ${app.ads.ComponentFactory.navController(fragment).currentDestination}")

                val chooserToFaceDetection = HomeDirections.chooserToFaceDetectionFragment2(bundle.getString("thePhotoUri")!!)

                // From the chooser, use the generated action; from anywhere else, go by
                // destination id and pass the URI as "photoUri".
                if (app.ads.ComponentFactory.navController(fragment).currentDestination?.id == R.id.chooserBottomSheetDialog) {
                    app.ads.ComponentFactory.navController(fragment).navigate(chooserToFaceDetection)
                }
                else app.ads.ComponentFactory.navController(fragment).navigate(com.zalrirel.facie.R.id.faceDetectionFragment, Bundle().apply { putString("photoUri", bundle.getString("thePhotoUri")!!) })

            }

        }

    }
}
