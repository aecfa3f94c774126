/*
 * Holds the app's shared services and builds each one lazily from the Context given to the
 * constructor. The feature-flag provider is shared, and the campaign configuration reads its
 * values from that provider. Nothing is created until a property or lazy value is first read.
 */
package app.faces

import android.content.Context
import androidx.appcompat.widget.w_2
import remoteconfig.FeatureFlagProvider
import app.plan.CampaignConfig
import prefs.AppPreferences
import app.resources.BillingPreferences

class AppServices(context: Context) {
    // Dependencies are created lazily on first use.
    val defaultsLazy = lazy { w_2.q() }
    /**
     * Delegating to defaultsLazy means settings and defaultsLazy share one Lazy, so the provider
     * is built once, whichever is read first.
     */
    private val settings: FeatureFlagProvider by defaultsLazy
    val prefsStore: AppPreferences by lazy { AppPreferences(context) }
    fun getAppPreferences() = prefsStore
    val tokenStoreLazy: Lazy<BillingPreferences> = lazy { BillingPreferences(context) }
    /**
     * Flag values are read only on the first access to campaignLazy. Flag changes after that point
     * do not reach the CampaignConfig that was built.
     */
    val campaignLazy: Lazy<CampaignConfig> = lazy {
        CampaignConfig(
            context = context,
            isRemoteCampaignEnabled = settings.getBoolean("isRemoteCampaignEnabled"),
            isAppHavePermanenetSpecialCampaign = settings.getBoolean("isSpecialDayCampaignEnabled"),
            isLocalCampaignEnabled = settings.getBoolean("local_campaign_active"),
            campaignStartDate = settings.getLong("remoteCampaignStartTime"),
            remoteCampaignDurationInDays = settings.getLong("remoteCampaignDuration"),
            localCampaignDurationInDays = settings.getLong("localCampaignDuration"),
        )
    }
}
