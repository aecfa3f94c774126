package app.listeners

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment

class FaceSelectedListener(private val fragment: SaveShareFragment, private val views: Array<ImageView?>,
                           private val index: Int) : (String, Bundle) -> Unit {
    override fun invoke(theKey: String, theBundle: Bundle) {
        // Nothing happens unless the dialog returned a face under "recent_image".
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
        }
    }
}
