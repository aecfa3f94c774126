package com.zalrirel.facie

import android.app.Application
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import io.realm.Realm
import prefs.AppPreferences

class Facie : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Realm.init(this)
        // Seeds the main effects and share layouts the screens list.
        RealmCreatorHelpers(this).handleCreation()
        FirebaseApp.initializeApp(this)
    }

    fun getPreferences(): AppPreferences = AppPreferences(this)

    // WorkManager starts on first use with this (a merged manifest would start it at launch).
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        @JvmStatic
        lateinit var instance: Facie
    }
}
