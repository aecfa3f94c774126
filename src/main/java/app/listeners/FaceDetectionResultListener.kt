/*
 * Reacts to the chooser bottom sheet's result on the face detection screen. A parcelled recent
 * image sends the user on to the action fragment. A photo URI string is instead loaded into this
 * screen: the full bitmap and a downscaled copy are stored on the fragment, old overlays are
 * cleared, and detection is handed to FaceDetectionPostRunnable.
 */
package app.listeners

import android.net.Uri
import androidx.navigation.fragment.findNavController

class FaceDetectionResultListener(val fragment: com.zalrirel.facie.MainActivityFragments.FaceDetectionFragment) : Function2<String, android.os.Bundle, Unit> {
    override fun invoke(key: String, bundle: android.os.Bundle) {

        // Result key sent by the chooser bottom sheet
        if (key == "1923") {

            if (bundle.getParcelable<com.zalrirel.facie.DataModels.RecentImagesDataModel>("recent_image") != null)
            {

                val theAction = HomeDirections.chooserToActionFragment()

                theAction.arguments.put("recentImage", bundle.getParcelable<com.zalrirel.facie.DataModels.RecentImagesDataModel>("recent_image")!!)

                // Navigating only while the bottom sheet is the current destination stops the
                // action from being fired from a screen that does not define it, which the
                // navigation library rejects with an exception.
                if (fragment.findNavController().currentDestination?.id == com.zalrirel.facie.R.id.chooserBottomSheetDialog)
                    fragment.findNavController().navigate(theAction)
            }
            else if (bundle.getString("thePhotoUri") != null)
            {

                fragment.theBitmap = fragment.bitmapProcessor.loadBitmapFromUri(Uri.parse(bundle.getString("thePhotoUri")!!))

                // theBitmap keeps the full-size image, and only the downscaled tempBitmap is
                // shown.
                fragment.tempBitmap = fragment.bitmapProcessor.downscaleBitmap(fragment.theBitmap)

                fragment.overlayRenderer.clearOverlays(fragment.binding!!.actionPhotoContainer)

                fragment.binding!!.selectionPhoto.setImageBitmap(fragment.tempBitmap)

                // Posting runs the detection in a later pass of the UI thread's queue rather than
                // inside this result callback.
                fragment.binding!!.selectionPhoto.post(FaceDetectionPostRunnable(fragment))
            }

        }
    }
}
