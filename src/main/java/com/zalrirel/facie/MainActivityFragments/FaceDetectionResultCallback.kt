/*
 * Finishes the detection dialog with a processed image. The model is posted to the recent-images
 * live data and returned under "recent_image" on "face_detection_request", and then the dialog is
 * dismissed.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResult
import callbacks.ImageResultListener
import com.zalrirel.facie.DataModels.RecentImagesDataModel

class FaceDetectionResultCallback(
    private val fragment: FaceDetectionDialogFragment
) : ImageResultListener {
    override fun onImageResult(model: RecentImagesDataModel) {
        Log.d("MESAJLARIM", "Task is completed going back")
        fragment.viewModel.recentImagesLiveData.postValue(model)
        fragment.setFragmentResult("face_detection_request", Bundle().apply {
            putParcelable("recent_image", model)
        })
        // The result is set before dismissal, while the dialog still has its parent fragment
        // manager.
        fragment.dismiss()
    }
}
