package app.faces

import android.content.Context
import androidx.appcompat.widget.w_2
import remoteconfig.FeatureFlagProvider
import app.plan.CampaignConfig
import prefs.AppPreferences
import app.resources.BillingPreferences

/**
 * Each dependency is built on first access, so constructing AppServices reads no flags and opens
 * no preferences.
 */
class AppServices(context: Context) {
    // Dependencies are created lazily on first use.
    private val settings: FeatureFlagProvider by lazy { w_2.q() }
    val prefsStore: AppPreferences by lazy { AppPreferences(context) }
    private val tokenStore: BillingPreferences by lazy { BillingPreferences(context) }
    /**
     * Flag values are read once, when campaign is first used; later flag changes don't reach the
     * CampaignConfig already built.
     */
    private val campaign: CampaignConfig by lazy {
        CampaignConfig(
            context = context,
            isRemoteCampaignEnabled = settings.getBoolean("isRemoteCampaignEnabled"),
            isAppHavePermanenetSpecialCampaign = settings.getBoolean("specialDayCampaignsOn"),
            isLocalCampaignEnabled = settings.getBoolean("local_campaign_active"),
            campaignStartDate = settings.getLong("campaingStartDate"),
            remoteCampaignDurationInDays = settings.getLong("campaignDuration"),
            localCampaignDurationInDays = settings.getLong("local_campaign_duration"),
        )
    }
}
