/*
 * Runs once per process before any screen: it publishes itself as a global, sets up Realm and
 * seeds it, starts Firebase and two ad SDKs, and gives WorkManager a default configuration.
 */
package com.zalrirel.facie

import android.app.Application
import androidx.work.Configuration
import app.faces.NoOpInitListener
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.FirebaseApp
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import io.realm.Realm
import prefs.AppPreferences

class Facie : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Set first so code run by the later initializers can already read Facie.instance; reading
        // it before onCreate throws UninitializedPropertyAccessException.
        instance = this
        // Must precede any Realm use, including the seeding on the next line.
        Realm.init(this)
        // Seeds the main effects and share layouts the screens list.
        RealmCreatorHelpers(this).handleCreation()
        FirebaseApp.initializeApp(this)
        // The ad SDKs: Audience Network for the photo flow's interstitial, MoPub for the feed's native ads and
        // the main screen's interstitial (its ad unit also names the app to MoPub); the app does not wait for them.
        AudienceNetworkAds.initialize(this)
        MoPub.initializeSdk(this, SdkConfiguration.Builder(getString(R.string.tw_interstitial)).build(), NoOpInitListener())
    }

    /**
     * A new AppPreferences on every call; none is cached.
     */
    fun getPreferences(): AppPreferences = AppPreferences(this)

    // WorkManager starts on first use with this (a merged manifest would start it at launch).
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        @JvmStatic
        lateinit var instance: Facie
    }
}
