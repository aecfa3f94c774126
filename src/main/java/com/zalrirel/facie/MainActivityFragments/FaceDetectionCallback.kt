package com.zalrirel.facie.MainActivityFragments

import android.util.Log
import android.view.View
import android.widget.Toast

import detection.FaceDetectionListener
import vision.face.DetectedFace

class FaceDetectionCallback(
    val fragment: FaceDetectionDialogFragment
) : FaceDetectionListener {

    override fun onFacesDetected(faces: List<DetectedFace>) {
        // Results are ignored entirely unless U() returns true.
        if (fragment.U()) {
            when (faces.size) {
                // With no face, views are re-enabled so the user can try again.
                0 -> { // Eğer hiçbir yüz bulunamazsa
                    fragment.binding!!.multipleFaceText.visibility = View.GONE
                    // Toast ile kullanıcıyı bilgilendir
                    Toast.makeText(
                        fragment.requireContext(),
                        "No face detected",
                        Toast.LENGTH_SHORT
                    ).show()

                    // View'leri aktif hale getir
                    fragment.setViewsEnabled(fragment.binding!!.root, true)
                    fragment.P0()
                }
                1 -> { // Eğer sadece bir yüz bulunursa
                    fragment.binding!!.multipleFaceText.visibility = View.GONE
                    // A single face is passed on directly, and the progress bar stays visible
                    // while it is handled.
                    fragment.getResultAdapter().notifyFaceSelected(faces[0])
                    fragment.binding!!.progressBar.visibility = View.VISIBLE
                    fragment.P0()
                }
                else -> { // Birden fazla yüz bulunursa
                    fragment.binding!!.multipleFaceText.visibility = View.VISIBLE
                    // Old overlays are cleared first so repeated detections do not stack. One
                    // overlay is added per face, and P0() is not called.
                    fragment.getResultAdapter().faceOverlays.clear()

                    // View'leri aktif hale getir
                    fragment.setViewsEnabled(fragment.binding!!.root, true)

                    faces.forEach { face ->
                        fragment.getResultAdapter().addFaceOverlay(
                            fragment.getTempBitmap(),
                            face,
                            fragment.binding!!.actionPhotoContainer
                        )
                    }
                }
            }
        }
    }


    override fun onDetectionFailed(e: Exception) {
        // Failure is only logged, and no view state is changed.
        Log.d("MESAJLARIM", "Face Detection Failed")
    }

}
