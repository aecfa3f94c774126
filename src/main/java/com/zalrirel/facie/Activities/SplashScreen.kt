/*
 * Routes each launch. Users who have not finished onboarding go to OpeningFirstTime; everyone else
 * goes to MainActivity, with the launch intent's extras copied across. The splash then finishes so
 * it does not stay on the back stack.
 */
package com.zalrirel.facie.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import prefs.AppPreferences

class SplashScreen : AppCompatActivity() {

    private val onboardingPreferences = lazy { AppPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A missing flag counts as onboarding not being complete.
        if (!onboardingPreferences.value.getSharedPrefs().getBoolean("is_on_boarding_complete", false)) {
            Log.d("First Open", "Opening here")
            startActivity(Intent(this, OpeningFirstTime::class.java))
            Log.d("First Open", "Preference Completion Check Completed")
        } else {
            val launchIntent = intent
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            if (launchIntent != null) {
                val extras = launchIntent.extras
                if (extras != null) {
                    mainActivityIntent.putExtras(extras)
                }
            }
            startActivity(mainActivityIntent)
        }
        finish()

    }

}
