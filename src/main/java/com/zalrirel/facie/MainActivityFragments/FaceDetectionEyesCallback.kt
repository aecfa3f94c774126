/*
 * When a face is picked in the dialog, the dialog's views are locked behind a progress bar. The
 * eye points are then returned under "eyeArray" on "face_detection_request", and the dialog
 * closes.
 */
package com.zalrirel.facie.MainActivityFragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import callbacks.EffectSelector

class FaceDetectionEyesCallback(
    private val fragment: FaceDetectionDialogFragment
) : EffectSelector {
    override fun onFaceSelected(eyesPointArray: FloatArray, enclosingRect: Rect?) {
        // A dialog that has already been detached is left alone, since its views and fragment
        // manager can no longer be used.
        if (!fragment.isAdded) return
        fragment.binding.multipleFaceText.visibility = View.GONE
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.setViewsEnabled(fragment.binding.root, false)
        // Only the eye points travel in the result; enclosingRect is not sent.
        fragment.setFragmentResult("face_detection_request", Bundle().apply {
            putFloatArray("eyeArray", eyesPointArray)
        })
        fragment.dismiss()
    }
}
