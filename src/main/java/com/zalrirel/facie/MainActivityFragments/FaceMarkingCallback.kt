/*
 * Runs when a face is selected on the photo selection screen: it shows progress, disables the
 * views, saves the fragment's tempBitmap to a file and runs the fragment's model on that file with
 * the eye points.
 */
package com.zalrirel.facie.MainActivityFragments

import android.graphics.Rect
import android.util.Log
import android.view.View
import callbacks.EffectSelector

class FaceMarkingCallback(private val fragment: PhotoSelectionFragment) : EffectSelector {
    override fun onFaceSelected(eyesPointArray: FloatArray?, rect: Rect?) {

        if (fragment.isAdded()) {
            fragment.binding!!.progressIndicator?.visibility = View.VISIBLE
            fragment.setViewTreeEnabled(fragment.binding!!.root, false)
            Log.d("MESAJLARIM", "Mark Faces in image standalone photo " + eyesPointArray.toString())
            val fileName = fragment.bitmapConverter.saveToFile(fragment.tempBitmap)
            // If saveToFile returns null, !! throws here.
            fragment.faceModelRunner.runModel(fileName!!, fragment.modelName, eyesPointArray)
        }
    }
}
