/*
 * Answers a discard prompt shown over the chooser sheet. If the bundle's "discard" flag is set, it
 * posts the held recent image under result key "1923"; in both cases it then closes the chooser.
 */
package app.listeners

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog

class DiscardResultListener(private val dialog: ChooserBottomSheetDialog, private val model: RecentImagesDataModel?) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A bundle without a "discard" entry reads as false.
        if (bundle.getBoolean("discard")) {
            dialog.setFragmentResult(
                "1923",
                bundleOf("recent_image" to model)
            )
            dialog.dismissChooser()
        } else {
            dialog.dismissChooser()
        }
    }
}
