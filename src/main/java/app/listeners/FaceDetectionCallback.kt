/*
 * Reacts to face detection on the fragment's picked bitmap, choosing a path by how many faces were
 * found. No face, or a failure, hides the progress indicator, re-enables the views and shows a
 * toast. A single face goes to the overlay renderer together with an EyeCoordsCallback. Several
 * faces register a FaceSelectedListener and open the face picker dialog with the photo URI.
 */
package app.listeners

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import callbacks.FaceDetectionListener
import app.faces.FaceOverlayRenderer
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment
import com.zalrirel.facie.R
import vision.face.DetectedFace

class FaceDetectionCallback(private val fragment: SaveShareFragment, private val photoUri: String?, private val bitmap: Bitmap,
                            private val views: Array<ImageView?>,
private val index: Int
) : FaceDetectionListener {
    override fun onFacesDetected(faces: List<DetectedFace>) {
        if (faces.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "No face detected", Toast.LENGTH_SHORT).show()
            fragment.binding!!.progressIndicator?.visibility = View.GONE
            fragment.setViewsEnabled(fragment.binding!!.root, true)
        } else {
            if (faces.size == 1) {
                Log.d("Süre", "One Face Detected locating coords process ")
                FaceOverlayRenderer(fragment.requireContext(), EyeCoordsCallback(fragment, bitmap, views, index)).
                notifyFaceSelected(faces[0])
                fragment.binding!!.progressIndicator?.visibility = View.VISIBLE
            } else {

                // Registered under "face_detection_request" with the full bitmap; it replaces any
                // earlier listener for that key on this fragment.
                fragment.setFragmentResultListener("face_detection_request", FaceSelectedListener(fragment, views, index, bitmap))

                // A null URI throws only after that listener has been registered.
                if (photoUri == null) {
                    throw IllegalArgumentException("Argument \"photoUri\" is marked as non-null but was passed a null value.")
                }

                // Navigation and setting isFromMultiFace happen only while saveShareFragment is
                // the current destination; otherwise nothing more is done.
                if (fragment.findNavController().currentDestination?.id == R.id.saveShareFragment) {
                    fragment.findNavController().navigate(R.id.action_saveShareFragment_to_faceDetectionDialogFragment,bundleOf("photoUri" to photoUri))
                    fragment.isFromMultiFace = true
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        fragment.binding!!.progressIndicator?.visibility = View.GONE
        fragment.setViewsEnabled(fragment.binding!!.root, true)

        Toast.makeText(fragment.requireContext(), "Face Detection Failed", Toast.LENGTH_SHORT).show()
        Log.d("MESAJLARIM", "Face Detection Failed" + " " + e.message)
    }
}
