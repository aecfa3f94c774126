/*
 * Listens to a com.facebook.ads interstitial for the photo selection screen. The load, error,
 * click, impression and display events only log. Dismissal is the only event that touches the
 * screen: it posts an InterstitialDismissRunnable for the fragment.
 */
package com.zalrirel.facie.MainActivityFragments

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import app.ui.InterstitialDismissRunnable

class InterstitialAdHandler(private val fragment: PhotoSelectionFragment) : InterstitialAdListener {

    override fun onError(ad: Ad?, adError: AdError?) {
        Log.e("MESAJLARIM", "Interstitial ad failed to load: " + adError?.errorMessage)
    }


    override fun onAdLoaded(ad: Ad) {
        Log.d("MESAJLARIM", "Interstitial ad is loaded and ready to be displayed!")
    }

    override fun onAdClicked(ad: Ad) {

        Log.d("MESAJLARIM", "Interstitial ad clicked!")
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.d("MESAJLARIM", "Interstitial ad impression logged!")
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        Log.e("MESAJLARIM", "Interstitial ad displayed.")
    }

    override fun onInterstitialDismissed(ad: Ad) {
        // If the binding or the progress container is null, nothing is posted and the runnable
        // never runs.
        fragment.binding?.progressContainer?.post(InterstitialDismissRunnable(fragment))
    }
}
