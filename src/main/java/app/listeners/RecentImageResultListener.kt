/*
 * Loads the recent image returned under "recent_image" into the action fragment. A bundle without
 * one is ignored, whatever its key. PhotoUriResultListener registers it for face detection
 * results.
 */
package app.listeners

import android.os.Bundle
import android.os.Parcelable
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.ActionFragment

class RecentImageResultListener(private val fragment: ActionFragment) : (String, Bundle) -> Unit {

    override fun invoke(theKey: String, theBundle: Bundle) {
        if (theBundle.getParcelable<Parcelable>(
                "recent_image"
            ) != null
        ) {

            val theRecentImage: RecentImagesDataModel = theBundle.getParcelable(
                "recent_image"
            )!!

            fragment.loadRecentImage(
                theRecentImage
            )

        }
    }
}
