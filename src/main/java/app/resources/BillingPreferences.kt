/*
 * Reads and writes billing state (premium and subscription flags, subscription type and token,
 * trial use, campaign values) in one encrypted preferences store named "Billing_Preferences",
 * which every accessor shares.
 */
package app.resources

import android.content.Context
import android.util.Log
import app.crypto.EncryptedPrefs

class BillingPreferences(private val context: Context) {

    /**
     * Built lazily, so the encrypted store is opened only when a getter or setter first needs it.
     */
    private val preferences : Lazy<EncryptedPrefs> = lazy {

        EncryptedPrefs(
            context = context,
            prefsName = "Billing_Preferences"
        )
    }

    fun getPreferences(): EncryptedPrefs {
        return preferences.value
    }

    /**
     * Yields 0 when no start time has been stored.
     */
    fun getCampaignStartTime(): Long {
        return getPreferences().getLong("campaign_start_time", 0)
    }

    fun getSubscriptionType(): String? {
        // Falls back to "0" when no type has been stored.
        return getPreferences().getString("subscription_type", "0")
    }

    fun isSubscriptionTrialModeUsed(): Boolean {
        return getPreferences().getBoolean("subscription_trial_mode_used", false)
    }

    fun isPremium(): Boolean {
        return getPreferences().getBoolean("is_premium", false)
    }

    fun setPremium(premium: Boolean) {
        Log.d("Bill", "Making Client Premium")
        getPreferences().putBoolean("is_premium", premium)
    }

    fun setSubscribed(subscribed: Boolean) {
        getPreferences().putBoolean("is_subscribed", subscribed)
    }

    fun isSubscribed(): Boolean {
        return getPreferences().getBoolean("is_subscribed", false)
    }

    /**
     * This class only reads the flag and has no setter for it.
     */
    fun isRestorePurchaseAsync(): Boolean {
        return getPreferences().getBoolean("restore_purchase_async_call", false)
    }

    fun setSubscriptionType(type: String) {
        getPreferences().putString("subscription_type", type)
    }

    fun setSubscriptionTrialModeUsed(value: Boolean) {
        getPreferences().putBoolean("subscription_trial_mode_used", value)
    }

    /**
     * Defaults to 0 when no campaign number has been saved.
     */
    fun getLocalCampaignNo(): Int {
        return getPreferences().getInt("local_campaign_no", 0)
    }

    fun getSubscriptionToken(): String? {
        return getPreferences().getString("subscription_token", "0")
    }
}
