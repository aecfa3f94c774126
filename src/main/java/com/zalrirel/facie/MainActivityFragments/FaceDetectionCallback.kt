package com.zalrirel.facie.MainActivityFragments

import android.util.Log
import android.view.View
import android.widget.Toast

import callbacks.FaceDetectionListener
import androidx.navigation.fragment.findNavController
import com.zalrirel.facie.MainActivityFragments.FaceDetectionDialogFragment.Companion.getOverlayRenderer
import com.zalrirel.facie.R
import vision.face.DetectedFace

class FaceDetectionCallback(
    val fragment: FaceDetectionDialogFragment
) : FaceDetectionListener {

    override fun onFacesDetected(faces: List<DetectedFace>) {
        // Results are ignored entirely unless the dialog is still added.
        if (fragment.isAdded) {
            when (faces.size) {
                // With no face, views are re-enabled so the user can try again.
                0 -> { // Eğer hiçbir yüz bulunamazsa
                    fragment.binding.multipleFaceText.visibility = View.GONE
                    // Toast ile kullanıcıyı bilgilendir
                    Toast.makeText(
                        fragment.requireContext(),
                        "No face detected",
                        Toast.LENGTH_SHORT
                    ).show()

                    // View'leri aktif hale getir
                    fragment.setViewsEnabled(fragment.binding.root, true)
                    fragment.findNavController().navigate(R.id.action_faceDetectionDialogFragment_to_noFaceDetectedDialog)
                    fragment.dismissAllowingStateLoss()
                }
                1 -> { // Eğer sadece bir yüz bulunursa
                    fragment.binding.multipleFaceText.visibility = View.GONE
                    // A single face is passed on directly, and the progress bar stays visible
                    // while it is handled.
                    fragment.getOverlayRenderer().notifyFaceSelected(faces[0])
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.dismissAllowingStateLoss()
                }
                else -> { // Birden fazla yüz bulunursa
                    fragment.binding.multipleFaceText.visibility = View.VISIBLE
                    // Old overlays are cleared first so repeated detections do not stack. One
                    // overlay is added per face, and the dialog stays open.
                    fragment.getOverlayRenderer().clearOverlays(fragment.binding.actionPhotoContainer)

                    // View'leri aktif hale getir
                    fragment.setViewsEnabled(fragment.binding.root, true)

                    faces.forEach { face ->
                        fragment.getOverlayRenderer().addFaceOverlay(
                            fragment.tempBitmap,
                            face,
                            fragment.binding.actionPhotoContainer
                        )
                    }
                }
            }
        }
    }


    override fun onFailure(e: Exception) {
        // Failure is told to the user; no view state is changed.
        if (fragment.isAdded) Toast.makeText(fragment.requireContext(), "Face Detection Failed", Toast.LENGTH_SHORT).show()
        Log.d("MESAJLARIM", "Face Detection Failed")
    }

}
