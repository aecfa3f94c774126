/*
 * Works as a fragment-result callback written as a Function2. It reads the recent_image Parcelable
 * from the result. When that is present, it puts it under recentImage in the navigation arguments
 * and navigates from the sub-effect action screen to the action screen. A result without that
 * entry does nothing.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment

class SubEffectRecentImageResultListener(val fragment: SubEffectActionFragment) : Function2<String, Bundle, Unit> {
    /**
     * The key is not checked; any result carrying "recent_image" navigates to the action screen.
     */
    override fun invoke(theKey: String, theBundle: Bundle) {

        if (theBundle.getParcelable<RecentImagesDataModel>("recent_image") != null) {

            Log.d("MESAJLARIM", "Current Destination ${fragment.findNavController().currentDestination}")

            val arguments = ActionSubEffectActionFragmentToActionFragment()
            arguments.values.put("recentImage", theBundle.getParcelable<RecentImagesDataModel>("recent_image"))
            // There is no destination check here, so this runs from whatever destination is
            // current.
            fragment.findNavController().navigate(arguments)
        }
    }
}
