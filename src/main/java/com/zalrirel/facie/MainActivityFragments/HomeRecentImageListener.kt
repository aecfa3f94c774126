/*
 * Fragment-result listener for the home screen. A bundle that carries a "recent_image" parcelable
 * opens that image through the home fragment; any other bundle is ignored.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.zalrirel.facie.DataModels.RecentImagesDataModel

class HomeRecentImageListener(private val homeFragment: HomeFragment) : (String, Bundle) -> Unit {
    override fun invoke(theKey: String, theBundle: Bundle) {
        val recentImage = theBundle.getParcelable<RecentImagesDataModel>("recent_image")
        if (recentImage != null) {
            homeFragment.navigateToRecentImage(recentImage)
            // The destination is read after navigating, so the log shows where navigation landed.
            val lastNavAction  = homeFragment.findNavController().currentDestination
            Log.d("MESAJLARIM", "Fsce detection Fragment Result Listener "+ lastNavAction?.id)
        }
    }
}
