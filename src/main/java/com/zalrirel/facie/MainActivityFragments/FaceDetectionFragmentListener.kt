/*
 * Reacts to face detection on the full-screen detection fragment according to how many faces were
 * found. No face opens a no-face dialog. One face is selected at once through the overlay
 * renderer. Several faces are each drawn as a selectable overlay on the photo container. A failure
 * only shows a toast and logs.
 */
package com.zalrirel.facie.MainActivityFragments

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import callbacks.FaceDetectionListener
import com.zalrirel.facie.R
import vision.face.DetectedFace

class FaceDetectionFragmentListener(
    private val fragment: FaceDetectionFragment
) : FaceDetectionListener {
    override fun onFacesDetected(allFaces: List<DetectedFace>) {
        // Results can arrive after the fragment is detached, and then requireContext and
        // navigation would throw.
        if (!fragment.isAdded) return
        when (allFaces.size) {
            0 -> {
                fragment.binding.multipleFaceText.visibility = View.GONE
                Toast.makeText(fragment.requireContext(), "No face detected", Toast.LENGTH_SHORT).show()
                // The views are re-enabled so the screen is usable again once the no-face dialog
                // closes.
                fragment.setViewsEnabled(fragment.binding.root, true)
                fragment.findNavController().navigate(R.id.action_faceDetectionFragment_to_noFaceDetectedDialog)
            }
            1 -> {
                fragment.binding.multipleFaceText.visibility = View.GONE
                // The single face needs no choice from the user; the progress bar shows while the
                // renderer's selection is handled.
                fragment.overlayRenderer.notifyFaceSelected(allFaces[0])
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            else -> {
                // Old overlays are cleared first, so a repeated result does not stack a second
                // set. For example, three faces leave exactly three overlays.
                fragment.overlayRenderer.clearOverlays(fragment.binding.actionPhotoContainer)
                // The views stay enabled here because the user must tap one overlay to choose a
                // face.
                fragment.setViewsEnabled(fragment.binding.root, true)
                fragment.binding.multipleFaceText.visibility = View.VISIBLE
                allFaces.forEach {
                    fragment.overlayRenderer.addFaceOverlay(fragment.tempBitmap, it, fragment.binding.actionPhotoContainer)
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // The user is told; the screen, never locked for detection, stays as it is.
        if (fragment.isAdded) Toast.makeText(fragment.requireContext(), "Face Detection Failed", Toast.LENGTH_SHORT).show()
        Log.d("MESAJLARIM", "Face Detection Failed")
    }
}
