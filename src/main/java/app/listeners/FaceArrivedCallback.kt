/*
 * Receives the face model the server sends back. It passes that model, with the image views and
 * slot index fixed at construction, to the fragment, which loads it as the second image.
 */
package app.listeners

import android.util.Log
import android.widget.ImageView
import callbacks.ImageResultListener
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment

class FaceArrivedCallback(private val fragment: SaveShareFragment,
                             private val views: Array<ImageView?>,
                             private val index: Int) : ImageResultListener {
    override fun onImageResult(faceModel: RecentImagesDataModel) {

        Log.d("Süre", "Inversion Completed, Face Arrived Back, first filter requested for second face")
        fragment.loadRecentSecondImage(faceModel, views, index)

    }
}
