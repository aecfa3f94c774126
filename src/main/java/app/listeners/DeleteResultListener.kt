/*
 * Handles a delete confirmation: removes the active effect's directory when the bundle's delete
 * flag is true, then navigates back either way.
 */
package app.listeners

import android.os.Bundle
import app.files.FileUtils
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment

class DeleteResultListener(val fragment: SubEffectActionFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("delete")) FileUtils.deleteDirectory(fragment.activeEffectDir)
        fragment.navigateBack()
    }
}
