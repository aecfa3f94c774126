/*
 * getCampaignType checks the offers in a fixed order and returns the first that applies.
 * startLocalCampaign records the start time and raises the campaign number, and the local check
 * then reads that start time back.
 */
package app.plan

import android.content.Context
import app.resources.BillingPreferences
import campaign.CampaignType

/**
 * Decides which offer runs now. Times and durations are in milliseconds, the unit the campaign
 * dialogs count down in (the "InDays" parameter names are the callers' named arguments).
 * The local campaign's start time and number live in BillingPreferences, where
 * SpecialOfferLocalDialog reads them.
 */
class CampaignConfig(
    private val context: Context,
    private val isRemoteCampaignEnabled: Boolean,
    private val isAppHavePermanenetSpecialCampaign: Boolean,
    private val isLocalCampaignEnabled: Boolean,
    private val campaignStartDate: Long,
    private val remoteCampaignDurationInDays: Long,
    private val localCampaignDurationInDays: Long
) {
    private val billingPreferences by lazy { BillingPreferences(context) }

    /** Remote first, then the special day, then a local campaign that is still running. */
    fun getCampaignType(): CampaignType {
        val now = System.currentTimeMillis()
        // The remote window is half-open: with a start of 1000 and a duration of 500, times 1000
        // through 1499 qualify and 1500 does not.
        if (isRemoteCampaignEnabled && now >= campaignStartDate && now < campaignStartDate + remoteCampaignDurationInDays) {
            return CampaignType.REMOTE_CAMPAIGN
        }
        // The special-day flag has no time check, so whenever it is set it hides any local
        // campaign.
        if (isAppHavePermanenetSpecialCampaign) {
            return CampaignType.SPECIAL_DAY_CAMPAIGN
        }
        val localStart = billingPreferences.getCampaignStartTime()
        // A start time of 0 or less counts as never started. Once the duration has passed, the
        // local offer stays off until startLocalCampaign runs again.
        if (isLocalCampaignEnabled && localStart > 0 && now < localStart + localCampaignDurationInDays) {
            return CampaignType.LOCAL_CAMPAIGN
        }
        return CampaignType.NO_CAMPAIGN
    }

    /** Starts a local campaign now, under the next campaign number. */
    fun startLocalCampaign() {
        val preferences = billingPreferences.getPreferences()
        preferences.putLong("campaign_start_time", System.currentTimeMillis())
        preferences.putInt("local_campaign_no", billingPreferences.getLocalCampaignNo() + 1)
    }
}
