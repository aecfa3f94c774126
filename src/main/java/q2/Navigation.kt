package q2

import android.app.Activity
import androidx.navigation.NavController

/** androidx.navigation.Navigation under the package the code imports it from. */
object Navigation {
    fun findNavController(activity: Activity, viewId: Int): NavController =
        androidx.navigation.Navigation.findNavController(activity, viewId)
}
