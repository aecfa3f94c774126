/*
 * Hosts the main screen. onCreate inflates the binding, starts loading the interstitial and the
 * effect list from a remote-config URL, and shows or hides the progress indicator based on how
 * many SubEffectsRealmDataModel rows Realm holds. On a fresh launch only, it also counts openings
 * and follows a link from the intent extras. It may schedule one exact alarm that relaunches this
 * activity, replaces all WorkManager work with five delayed notification requests, and sets the
 * navigation graph. updateEffectsVisibility re-reads the Realm count to switch between the retry
 * screen and the fragment container, and onResume restores purchases each time the activity comes
 * back.
 */
package com.zalrirel.facie.Activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf

import billing.PurchaseRestorer

import app.clicks.ActionClickListener

import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.FirebaseMessaging
import com.mopub.mobileads.MoPubInterstitial
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel
import com.zalrirel.facie.databinding.ActivityMainBinding

import app.faces.EffectMapper

import fetching.UrlOpener

import io.realm.Realm

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import prefs.AppPreferences

import app.resources.BillingPreferences

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Effect counts at or below this value, so zero rows, mean no effects are stored; it is
         * also the default for the opening counter.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Lets code holding a MainActivity reference run the same check as the instance method.
         */
        fun updateEffectsVisibility(activity: MainActivity) = activity.updateEffectsVisibility()
    }

    private val effectMapper by lazy {
        EffectMapper()
    }
    /**
     * Read with getString and getBoolean in onCreate, for the effects URL and the alarm switch;
     * built on the first such read.
     */
    val remoteConfig by lazy {
        w_2.q()
    }
    /**
     * Built on first use in onCreate, passing this activity as context and into a
     * MainActivityDataListener.
     */
    val effectsLoader by lazy {
        UrlOpener(this, MainActivityDataListener(this))
    }
    private val effectDir by lazy {
        File(filesDir, "effect")
    }
    /**
     * Kept as a Lazy object so navController can delegate to it. The first read looks up
     * R.id.navHostFragment, so it must not run before setContentView, and the !! throws if that
     * fragment is absent.
     */
    val navHostLazy = lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        NavHostFragment.findNavController(navHostFragment)
    }
    private val navController by navHostLazy
    private val navInflater by lazy {
        navController.navInflater
    }
    /**
     * Inflated once on first access; onCreate sets its start destination before handing it to
     * navController.
     */
    private val navGraph by lazy {
        navInflater.inflate(R.navigation.main_activity_navigation)
    }
    private val preferences by lazy {
        AppPreferences(this)
    }

    private val billingPreferences by lazy {
        BillingPreferences(this)
    }

    /**
     * Renames the JVM getter so it does not clash with the explicit getInterstitial() below, which
     * would otherwise have the same signature.
     */
    @get:JvmName("interstitialLazy")
    val interstitial by lazy {
        MoPubInterstitial(this, getString(R.string.tw_interstitial))
    }
    fun getInterstitial() = interstitial
    /**
     * Built on the first onResume, with a PaymentProblemNavigator bound to this activity.
     */
    private val purchaseRestorer by lazy {
        PurchaseRestorer(this, PaymentProblemNavigator(this))
    }
    /**
     * Assigned in onCreate; calling getBinding, or reaching the non-empty branch of
     * updateEffectsVisibility, before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    fun getBinding() = binding

    // Shows the retry screen while no effects are stored, otherwise the navigation host
    fun updateEffectsVisibility() {
        // Opens its own Realm instance and closes it right after reading the size, so only a plain
        // Int outlives the query.
        val realm = Realm.getInstance(RealmCreatorHelpers.theConfig)
        val effectCount = realm.where(SubEffectsRealmDataModel::class.java).findAll().size
        realm.close()

        // With zero rows the retry container appears and its button gets an ActionClickListener,
        // while the fragment container's visibility is left unchanged. Otherwise the retry
        // container hides and the fragment container is shown.
        if (effectCount <= DEFAULT_FLAG) {
            findViewById<ConstraintLayout>(R.id.no_effect_container)!!.visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.fetch_again_button)!!.setOnClickListener(ActionClickListener(this))
        } else {
            findViewById<ConstraintLayout>(R.id.no_effect_container)!!.visibility = View.GONE
            binding.fragmentContainer.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setContentView and before any navigation property is
        // read, since navHostLazy finds the fragment in this layout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts on every creation, including recreation after a configuration change.
        interstitial.load()

        Log.d("MESAJLARIM", "Fetching effects")

        // Same count as updateEffectsVisibility; here it only decides the progress indicator, e.g.
        // 0 rows shows it, 12 rows hide it.
        val realm = Realm.getInstance(RealmCreatorHelpers.theConfig)
        val effectCount = realm.where(SubEffectsRealmDataModel::class.java).findAll().size
        realm.close()

        if (effectCount <= DEFAULT_FLAG) {
            binding.progressIndicator.visibility = View.VISIBLE
        } else binding.progressIndicator.visibility = View.GONE

        // A null bundle means a fresh start rather than a restore, so everything below runs once
        // per launch, not again after rotation.
        if (savedInstanceState == null) {
            effectsLoader.load(remoteConfig.getString("filters_url"))

            // Reads the stored count, defaulting to 0, and writes it back plus one, so the first
            // launch stores 1.
            preferences.getPrefs().setInt("opening_count", preferences.getPrefs().getInt("opening_count", DEFAULT_FLAG) + 1)
            // Only one link extra is acted on, checked in the order web, instagram, market.
            if (intent.extras != null) {

                if (intent.getStringExtra("web") != null){
                    val url = intent.getStringExtra("web")!!
                    val webpage: Uri = Uri.parse(url)
                    // Only http or https links are opened. Other schemes, or a URL with no scheme,
                    // are skipped, because the nullable equals returns false for a null scheme.
                    if (webpage.scheme.equals("http", ignoreCase = true) ||
                        webpage.scheme.equals("https", ignoreCase = true)) {
                        val intent1 = Intent(Intent.ACTION_VIEW, webpage)
                        intent1.addCategory(Intent.CATEGORY_BROWSABLE)
                        startActivity(intent1)
                    }

                } else if (intent.getStringExtra("instagram") != null){
                    val instagramVal = intent.getStringExtra("instagram")!!
                    val uri: Uri =
                        Uri.parse("https://instagram.com/_u/${instagramVal}")
                    val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

                    // Targets the Instagram app by package; if no activity matches, the catch
                    // opens the web profile URL with any handler.
                    instagramIntent.setPackage("com.instagram.android")

                    try {
                        startActivity(instagramIntent)
                    } catch (e: ActivityNotFoundException){
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://www.instagram.com/${instagramVal}/"
                                )
                            )
                        )
                    }
                } else if (intent.getStringExtra("market") != null){
                    val marketValue = intent.getStringExtra("market")!!

                    Log.d("MESAJLARIM", marketValue)

                    // First tries the Play Store app by package, then the same URL with no package
                    // set; if both fail, the error is only logged.
                    val intent1 = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=${marketValue}")
                        setPackage("com.android.vending")
                    }

                    try {
                        Log.d("MESAJLARIM", marketValue)
                        startActivity(intent1)
                    } catch (activityNotFoundException: ActivityNotFoundException) {
                        try {
                            val intent2 = Intent(Intent.ACTION_VIEW)
                            intent2.data = Uri.parse(
                                "https://play.google.com/store/apps/details?id=${marketValue}")
                            startActivity(intent2)
                        } catch (activityNotFoundException: ActivityNotFoundException) {
                            Log.d("MESAJLARIM", "Hard That Much")
                        }
                    }

                }



            }

            FirebaseMessaging.getInstance().token.addOnCompleteListener { }

            if (remoteConfig.getBoolean("extraAlarmAllowed")) {
                // The flag is stored after scheduling, so this alarm is set at most once per
                // installation while the remote switch stays on.
                if (!preferences.getPrefs().getBoolean("extra_alarm_set", false)) {
                    // Relaunches this activity in a new, cleared task with a notification id
                    // extra, using request code 0 and FLAG_IMMUTABLE.
                    val intent = Intent(applicationContext, MainActivity::class.java)

                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("appName_notification_id", 1074)
                    val pIntent = PendingIntent.getActivity(
                        applicationContext,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val am = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                    // Alarm 18 hours from now, moved 12 hours further when it falls outside 9..23
                    val calendar: Calendar = Calendar.getInstance()
                    // Example: launched at 08:00, the time lands at 02:00 the next day, and since
                    // hour 2 is outside 9..23, the alarm goes 12 hours later, at 14:00. Launched
                    // at 16:00, it lands at 10:00 and is used as is.
                    calendar.timeInMillis = Date().time + 64_800_000
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    if (hour in 9..23) {
                        // setExactAndAllowWhileIdle exists from API 23 and can fire during Doze;
                        // older versions fall back to setExact.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am?.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                pIntent
                            )
                        } else {
                            am?.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pIntent)
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am?.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis + 43_200_000,
                                pIntent
                            )
                        } else {
                            am?.setExact(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis + 43_200_000,
                                pIntent
                            )
                        }
                    }

                    preferences.getPrefs().setBoolean("extra_alarm_set", true)
                }
            }

            val workManager = WorkManager.getInstance(this)
            // Cancels every unfinished work request of the app, not only those tagged below, so
            // each fresh launch restarts all five delays from now.
            workManager.cancelAllWork()


            // The five requests wait 1, 3, 7, 14 and 30 days, each carrying a notification type
            // and id as input data. The 3-day request carries type "first" under tag "fifth".
            val plannedRequest1 = OneTimeWorkRequestBuilder<NotificationWorker>()
                .addTag("first")
                .setInitialDelay(1, TimeUnit.DAYS)
                .setInputData(workDataOf(
                    "notification_type" to "first",
                    "appName_notification_id" to 1002))
                .build()

            val plannedRequest2 = OneTimeWorkRequestBuilder<NotificationWorker>()
                .addTag("fifth")
                .setInitialDelay(3, TimeUnit.DAYS)
                .setInputData(workDataOf(
                    "notification_type" to "first",
                    "appName_notification_id" to 1510))
                .build()

            val plannedRequest3 = OneTimeWorkRequestBuilder<NotificationWorker>()
                .addTag("second")
                .setInitialDelay(7, TimeUnit.DAYS)
                .setInputData(workDataOf(
                    "notification_type" to "second",
                    "appName_notification_id" to 1069))
                .build()

            val plannedRequest4 = OneTimeWorkRequestBuilder<NotificationWorker>()
                .addTag("third")
                .setInitialDelay(14, TimeUnit.DAYS)
                .setInputData(workDataOf(
                    "notification_type" to "third",
                    "appName_notification_id" to 1022))
                .build()

            val plannedRequest5 = OneTimeWorkRequestBuilder<NotificationWorker>()
                .addTag("fourth")
                .setInitialDelay(30, TimeUnit.DAYS)
                .setInputData(workDataOf(
                    "notification_type" to "fourth",
                    "appName_notification_id" to 1032))
                .build()

            val planned = mutableListOf<WorkRequest>(
                plannedRequest1,
                plannedRequest2,
                plannedRequest3,
                plannedRequest4,
                plannedRequest5
            )

            // Enqueued as one list, but each request still runs on its own delay.
            WorkManager.getInstance(this@MainActivity).enqueue(planned)

            // Set on the inflated graph before setGraph so navigation starts at mainFragment; on
            // recreation the graph is not set here.
            navGraph.setStartDestination(R.id.mainFragment)
            navController.setGraph(navGraph, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, such as returning from another app, not only after creation.
        purchaseRestorer.restore()
    }
}
