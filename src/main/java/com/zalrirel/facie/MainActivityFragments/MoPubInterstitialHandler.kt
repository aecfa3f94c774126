/*
 * Handles a MoPub interstitial for the photo selection screen in the same way as the other
 * interstitial handler. The load and click callbacks do nothing, and failure and show only log.
 * Dismissal logs and posts an InterstitialDismissRunnable.
 */
package com.zalrirel.facie.MainActivityFragments

import android.util.Log
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import app.ui.InterstitialDismissRunnable

class MoPubInterstitialHandler(private val fragment: PhotoSelectionFragment) : MoPubInterstitial.InterstitialAdListener {
    override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
    }

    override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
        Log.d("MESAJLARIM", "Interstitial ad failed to load: " + errorCode)
    }

    override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
        Log.d("MESAJLARIM", "Interstitial ad dismissed.")
        // View.post runs the runnable later on the UI thread, not inside the SDK callback. A null
        // binding or container skips the post.
        fragment.binding?.progressContainer?.post(InterstitialDismissRunnable(fragment))
    }

    override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
        Log.d("MESAJLARIM", "Interstitial ad displayed.")
    }

    override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
    }
}
