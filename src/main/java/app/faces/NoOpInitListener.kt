/*
 * Implements the MoPub initialization callback and ignores the completion signal.
 */
package app.faces

import com.mopub.common.SdkInitializationListener

class NoOpInitListener : com.mopub.common.SdkInitializationListener {
    override fun onInitializationFinished() {
        // No-op
    }
}
