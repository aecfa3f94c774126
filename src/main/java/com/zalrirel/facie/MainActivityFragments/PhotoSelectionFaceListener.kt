/*
 * Handles the outcome of face detection on the photo selection screen. No face shows a toast and
 * opens a no-face dialog. One face is selected directly through the overlay renderer. Several
 * faces first register a listener on "face_detection_request" and then open the face detection
 * dialog with the photo URI. The eye points that the dialog returns are used to save the cached
 * bitmap to a file on an IO coroutine and to run the model on it. A failure restores the views and
 * shows a toast.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import callbacks.FaceDetectionListener
import com.zalrirel.facie.R
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vision.face.DetectedFace

class PhotoSelectionFaceListener(
    private val fragment: PhotoSelectionFragment
) : FaceDetectionListener {
    override fun onFacesDetected(allFaces: List<DetectedFace>) {
        // A late result after detach is dropped, because requireContext and navigation would
        // throw.
        if (!fragment.isAdded) return
        when (allFaces.size) {
            0 -> {
                fragment.binding!!.progressContainer?.visibility = View.GONE
                Toast.makeText(fragment.requireContext(), "No face detected", Toast.LENGTH_SHORT).show()
                // The views are re-enabled so the screen works again after the no-face dialog
                // closes.
                fragment.setViewTreeEnabled(fragment.binding!!.root, true)
                fragment.findNavController().navigate(R.id.action_photoSelectionFragment_to_noFaceDetectedDialog)
            }
            1 -> {

                // The progress container stays visible while the single face is processed without
                // user input.
                fragment.binding!!.progressContainer?.visibility = View.VISIBLE
                fragment.faceOverlayRenderer.notifyFaceSelected(allFaces[0])
            }
            else -> {
                    // The listener is registered before navigating, so it is in place when the
                    // dialog sets its result. Registering again on the same key replaces the
                    // earlier listener instead of adding another.
                    fragment.setFragmentResultListener("face_detection_request") { theKey, theBundle ->
                        val eyeArray = theBundle.getFloatArray("eyeArray")
                        // Only bundles that carry eye points are acted on, so a "recent_image"
                        // bundle on the same key does nothing here.
                        if (eyeArray != null) {
                            Log.d("MESAJLARIM", "Mark Faces in image standalone photo " + eyeArray)
                            fragment.binding!!.root.isEnabled = false
                            fragment.binding!!.progressContainer?.visibility = View.VISIBLE
                            // The file write runs on the IO dispatcher. If saveToFile returns
                            // null, the model is not run.
                            CoroutineScope(Dispatchers.IO).launch {
                                val result = fragment.bitmapConverter.saveToFile(fragment.tempBitmap)
                                result?.let {
                                    fragment.faceModelRunner.runModel(it, fragment.modelName, eyeArray)
                                }
                            }
                        }
                    }
                Log.d("MESAJLARIM", "Multiple Face Detected navigating")
                // If pendingUri is null, toString stores the text "null" as the URI argument.
                val faceDetectionArgs = HashMap<String, String?>().apply { put("photoUri", fragment.pendingUri.toString()) }
                // Navigation happens only while the photo selection fragment is current, so a
                // repeated result does not open the dialog a second time.
                if (fragment.findNavController().currentDestination?.id == R.id.photoSelectionFragment) {
                    Log.d("MESAJLARIM", "navigating to face detection")
                    val arguments = Bundle()
                    // The key was put just above, so the URI is always copied into the arguments.
                    if (faceDetectionArgs.containsKey("photoUri")) {
                        arguments.putString("photoUri", faceDetectionArgs["photoUri"])
                    }
                    fragment.findNavController().navigate(
                        R.id.action_photoSelectionFragment_to_faceDetectionDialogFragment,
                        arguments
                    )
                }            }
        }
    }

    override fun onFailure(e: Exception) {
        // A late failure is dropped as well: the screen's views and context are gone.
        if (!fragment.isAdded) return
        // Both progress views are hidden and the view tree is enabled, so the user can retry.
        fragment.binding!!.progressContainer?.visibility = View.GONE
        fragment.binding!!.progressIndicator?.visibility = View.GONE
        fragment.setViewTreeEnabled(fragment.binding!!.root, true)
        Toast.makeText(fragment.requireContext(), "Face Detection Failed", Toast.LENGTH_SHORT).show()
        Log.d("MESAJLARIM", "Face Detection Failed")
    }
}
