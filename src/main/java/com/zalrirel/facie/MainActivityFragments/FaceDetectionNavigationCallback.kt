/*
 * When an image result arrives, the detection fragment navigates back up and posts the model to
 * the recent-images live data. It then sends the model under "recent_image" on
 * "face_detection_request", so the previous screen's result listener can open it.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import callbacks.ImageResultListener
import com.zalrirel.facie.DataModels.RecentImagesDataModel

class FaceDetectionNavigationCallback(
    private val fragment: FaceDetectionFragment
) : ImageResultListener {
    override fun onImageResult(model: RecentImagesDataModel) {
        Log.d("MESAJLARIM", "Task is completed going back")
        val navController = fragment.findNavController()
        navController.navigateUp()
        // postValue may be called from any thread, and observers receive the value later on the
        // main thread.
        fragment.viewModel.recentImagesLiveData.postValue(model)
        fragment.setFragmentResult("face_detection_request", Bundle().apply {
            putParcelable("recent_image", model)
        })
    }
}
