/*
 * When a face is chosen on the full-screen detection fragment, its views are locked behind a
 * progress bar. Its cached bitmap, the eye points and the morph-effect flag are then handed to the
 * network helper.
 */
package com.zalrirel.facie.MainActivityFragments

import android.graphics.Rect
import android.view.View
import callbacks.EffectSelector

class FaceFragmentEyesCallback(
    private val fragment: FaceDetectionFragment
) : EffectSelector {
    override fun onFaceSelected(eyesPointArray: FloatArray, enclosingRect: Rect?) {
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.setViewsEnabled(fragment.binding.root, false)
        fragment.networkHelper.sendFaceToNetwork(
            fragment.tempBitmap,
            eyesPointArray,
            fragment.forMorphEffect
        )
    }
}
