/*
 * Handles the outcome of the photo request for the photo selection screen. On success, the
 * processed-effect folder is rebuilt from the returned image paths and then handed to the screen's
 * interstitial-then-navigate step. A server message opens the maintenance dialog with its text. A
 * Volley error re-enables the screen and chooses a dialog by error kind. A response error goes
 * through the same error path with no error object.
 */
package com.zalrirel.facie.MainActivityFragments

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import callbacks.PhotoRequestListener
import com.android.volley.NetworkError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.R
import app.listeners.ServerMessageDirections

class PhotoSelectionRequestListener(
    private val fragment: PhotoSelectionFragment
) : PhotoRequestListener {
    /**
     * Paths are decoded and saved under a strength label by position; the aligned image is saved
     * separately, and faceId goes to preferences.
     */
    override fun onAligned(imageList: ArrayList<String>, alignedImage: String, faceId: String) {
        if (!fragment.isAdded) return


        // Deleting and recreating the folder clears files from an earlier request, so they do not
        // mix with the new set. mkdir creates only this last folder level.
        fragment.processedEffectDir.deleteRecursively()

        fragment.processedEffectDir.mkdir()


        // Index 0 is saved as weak, index 2 as strong, and every other index as medium. For
        // example, three paths give weak, medium and strong, and a fourth path would also be
        // labeled medium.
        imageList.forEachIndexed { i, path ->
            if (i == 0) fragment.imageSaver.saveBitmap(fragment.bitmapConverter.decodeImage(path), "processed_effect", "weak")
            else if (i == 2) fragment.imageSaver.saveBitmap(fragment.bitmapConverter.decodeImage(path), "processed_effect", "strong")
            else fragment.imageSaver.saveBitmap(fragment.bitmapConverter.decodeImage(path), "processed_effect", "medium")
        }

        fragment.imageSaver.saveBitmap(fragment.bitmapConverter.decodeImage(alignedImage), "processed_effect", "aligned_image")

        fragment.appPreferences.edit().putString("effective_face_id", faceId)

        Log.d("MESAJLARIM","where is the problem : " + fragment.interstitialAd.isAdLoaded + " invalidated " + fragment.interstitialAd.isAdInvalidated +
                " interval array " + fragment.interstitialIds.contains(PhotoSelectionFragment.Companion.ProcessedPhotoCounter.count) + " is ready " + (fragment.requireActivity() as MainActivity).interstitial.isReady)
        PhotoSelectionFragment.showInterstitialThenNavigate(fragment)

        Log.d("MESAJLARIM", "Image List $imageList aligned image $alignedImage face Id : $faceId")
        Log.d("MESAJLARIM", "Aligned Image $alignedImage")
        Log.d("MESAJLARIM", "Face Id $faceId")
    }

    /**
     * head and body may be null; they are passed unchanged as the maintenance dialog's arguments.
     */
    override fun onNavigate(head: String?, body: String?) {
        if (!fragment.isAdded) return
        val action = ServerMessageDirections.actionToMaintenanceDialog(head, body)
        fragment.findNavController().navigate(action)
    }

    override fun onError(volleyError: VolleyError?) {
        if (!fragment.isAdded) return
        // The views are re-enabled before any dialog opens, so the screen is usable once it
        // closes.
        fragment.setViewTreeEnabled(fragment.binding!!.root, true)
        fragment.binding!!.progressIndicator?.visibility = View.GONE

        if (fragment.isAdded == true)
        {
            // A 503 opens the maintenance dialog with no title or body. An error with no response,
            // and a null error, fall to the branch below.
            if (volleyError?.networkResponse?.statusCode == 503) {
                // The destination check stops a second navigation when a dialog is already
                // showing.
                if (fragment.findNavController().currentDestination?.id == R.id.photoSelectionFragment) {
                    fragment.findNavController().navigate(ServerMessageDirections.actionToMaintenanceDialog(null, null))
                }
            }
            else
            {
                if (fragment.findNavController().currentDestination?.id == R.id.photoSelectionFragment) {
                    val navController = fragment.findNavController()
                    val isEffectiveError = (volleyError != null && volleyError.networkResponse != null
                            && volleyError.networkResponse.statusCode == 504)
                    // NetworkError is checked first. A 504 response or a TimeoutError then opens
                    // the timeout dialog, and anything else, including the null from
                    // onResponseError, opens the general dialog. For example, 504 gives
                    // timeOutDialog and 500 gives generalErrorDialog.
                    navController.navigate(
                        when {
                            volleyError is NetworkError -> R.id.connectionDialog
                            isEffectiveError || volleyError is TimeoutError -> R.id.timeOutDialog
                            else -> R.id.generalErrorDialog
                        },
                        null
                    )
                }
            }
        }
    }

    override fun onResponseError(message: String) {
        Log.d("MESAJLARIM", "The response error is $message")
        // The server's error text gives the screen back with the general dialog, as onError does.
        onError(null as VolleyError?)
    }
}
