/*
 * Wraps one FirebaseAnalytics instance per logger, created on first use from the given context.
 * Callers can pass parameters as a Bundle or as a map whose values become strings, and log is
 * another name for logEvent.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics logger: hands each event and user property on to Firebase Analytics.
 */
class AnalyticsLogger(context: Context) {

    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics.logEvent(name, params)
    }

    /** The same event with its parameters as a map; Java sees it as logEventMap. */
    @JvmName("logEventMap")
    fun logEvent(name: String, params: HashMap<String, out Any?>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            // Every value is stored as a string through toString, so numbers lose their numeric
            // type, and a null value is stored as a null string.
            bundle.putString(key, value?.toString())
        }
        logEvent(name, bundle)
    }

    fun log(name: String, params: Bundle?) {
        logEvent(name, params)
    }

    fun setUserProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name, value)
    }
}
