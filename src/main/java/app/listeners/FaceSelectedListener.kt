package app.listeners

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment

class FaceSelectedListener(private val fragment: SaveShareFragment, private val views: Array<ImageView?>,
                           private val index: Int, private val bitmap: Bitmap) : (String, Bundle) -> Unit {
    override fun invoke(theKey: String, theBundle: Bundle) {
        // A face the dialog already sent to the server comes back under "recent_image".
        if (theBundle.getParcelable<Parcelable>(
                "recent_image"
            ) != null
        ){
            val theRecentSecondImage: RecentImagesDataModel =
                theBundle.getParcelable("recent_image")!!


            // Swap in the effect adapter and lock the UI before the second face starts loading.
            fragment.binding!!.photoChoiceRw.adapter = fragment.effectAdapter

            fragment.binding!!.progressIndicator?.visibility = View.VISIBLE
            fragment.setViewsEnabled(fragment.binding!!.root, false)
            fragment.loadRecentSecondImage(theRecentSecondImage, views, index)
        } else {
            // The face picker answers with the picked face's eye midpoint in the downscaled picture
            // it showed; that face goes on as a single found face does.
            val eyes = theBundle.getFloatArray("eyeArray") ?: return
            fragment.binding!!.progressIndicator?.visibility = View.VISIBLE
            fragment.setViewsEnabled(fragment.binding!!.root, false)
            EyeCoordsCallback(fragment, fragment.bitmapLoader.downscaleBitmap(bitmap), views, index).onFaceSelected(eyes, null)
        }
    }
}
