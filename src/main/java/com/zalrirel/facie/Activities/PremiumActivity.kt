/*
 * Adapts the shared billing screen to this app. It supplies the remote-config keys for the weekly,
 * monthly and yearly products and campaigns, the background image, the local-campaign eligibility
 * rule and the dialogs for each purchase outcome. initializeConfiguration fills the base-class
 * fields that the billing flow reads. The purchase callbacks open the matching dialog through the
 * navigation controller, and a lifetime purchase also logs its revenue to AppsFlyer.
 */
package com.zalrirel.facie.Activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks.BillingActivity
import app.plan.CampaignConfig
import campaign.CampaignType
import com.android.billingclient.api.Purchase
import com.android.volley.VolleyError
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.zalrirel.facie.R
import app.faces.AppServices
import androidx.navigation.NavInflater

class PremiumActivity : BillingActivity() {

    private val remoteConfig = lazy { w_2.q() }

    private val billingHelper = lazy { AppServices(this) }

    /**
     * This is read from the launch intent on first use and is false when the extra is absent.
     */
    val fromOnBoarding = lazy { intent.getBooleanExtra("fromOnBoarding", false) }

    /**
     * The background URL comes from the "premium_sale_bg" remote value; Glide loads it, and
     * BackgroundDrawableTarget sets it on the layout once ready.
     */
    override fun loadBackgroundImage(layout: ConstraintLayout) {
        val requestBuilder = Glide.with(this)
            .asDrawable().load(getRemoteConfig().getString("premium_sale_bg"))
        requestBuilder.into(BackgroundDrawableTarget(layout))
    }

    override fun startLocalCampaignIfEligible() {

        with(billingHelper.value) {

            // A local campaign starts only when all of these hold: the app has opened at least
            // three times, the campaign flag is on, no campaign is running, none was started
            // before, and the user is neither premium nor subscribed. The stored flag then makes
            // this a one-time event.
            if (getAppPreferences().getSharedPrefs().getInt("opening_count", 0) >= 3) {
                if (defaultsLazy.value.getBoolean("local_campaign_active")) {
                    if (campaignLazy.value.getCampaignType() == CampaignType.NO_CAMPAIGN) {
                        if (!getAppPreferences().getSharedPrefs().getBoolean("common_local_campaign_made", false)) {
                            if (!tokenStoreLazy.value.isPremium() && !tokenStoreLazy.value.isSubscribed()) {
                                Log.d("Billing","Local campaign ${getAppPreferences().getSharedPrefs().getBoolean("common_local_campaign_made", false)}")
                                campaignLazy.value.startLocalCampaign() //Starts the Local Campaign
                                getAppPreferences().getSharedPrefs().setBoolean("common_local_campaign_made",true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initializeConfiguration(navInflater: NavInflater) {
        //required navigation results
        multiChoiceFragmentId = R.id.multiChoiceFragment
        standAloneFragmentId = R.id.standAloneFragment
        // Each period has three SKUs, all read from remote config: a reference SKU, a remote
        // campaign SKU and a local campaign SKU.
        navGraph = navInflater.inflate(R.navigation.facie_premium_navigation)

        multiChoiceEnabled = getRemoteConfig().getBoolean("multi_choice_enabled")

        //yearly references
        yearlyReferenceSku = getRemoteConfig().getString("yearly_sku_reference")
        yearlyCampaignSku = getRemoteConfig().getString("yearly_sku_campaign")
        yearlyLocalCampaignSku =
            getRemoteConfig().getString("yearly_sku_local_campaign")

        //monthly references
        monthlyReferenceSku = getRemoteConfig().getString("monthly_sku_reference")
        monthlyCampaignSku = getRemoteConfig().getString("monthly_sku_campaign")
        monthlyLocalCampaignSku =
            getRemoteConfig().getString("monthly_sku_local_campaign")

        //weekly references
        weeklyReferenceSku =
            getRemoteConfig().getString("premium_sku_reference")
        weeklyCampaignSku = getRemoteConfig().getString("premium_sku_campaign")
        weeklyLocalCampaignSku =
            getRemoteConfig().getString("premium_sku_local_campaign")

        Log.d( "MESAJLARIM", "The weekly sku : ${getRemoteConfig().getString("premium_sku_reference")}")

        //other references
        activeSku = getRemoteConfig().getLong("active_sku")


        //For campaign management
        campaignConfig = CampaignConfig(
            this,
            getRemoteConfig().getBoolean("isRemoteCampaignEnabled"),
            getRemoteConfig().getBoolean("isSpecialDayCampaignEnabled"),
            getRemoteConfig().getBoolean("local_campaign_active"),
            getRemoteConfig().getLong("remoteCampaignStartTime"),
            getRemoteConfig().getLong("remoteCampaignDuration"),
            getRemoteConfig().getLong("localCampaignDuration")
        )

        appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(this)
    }

    override fun showCampaignDialog(theCampaignType: CampaignType) {

        // Dispatch is by ordinal, so it depends on the order of the enum's constants; ordinals
        // other than 0, 1 and 2 show no dialog.
        when (theCampaignType.ordinal) {
            0 -> {
                getNavController().navigate(R.id.remoteCampaignDialog, null)
            }
            1 -> {
                getNavController().navigate(R.id.specialDayDialog, null)
            }
            2 -> {
                getNavController().navigate(R.id.specialOfferLocalDialog, null)
            }
        }

    }

    private fun getRemoteConfig() = remoteConfig.value

    override fun onLifetimePurchaseSuccess(productId: String) {
        //Report is successful
        if (skuDetails != null) {
            val eventValues = HashMap<String, Any>()
            // Revenue is the price in micros scaled by purchaseTaxValue percent and converted to
            // currency units. For example, 4,990,000 micros with a value of 70 gives 4990000 × 0.7
            // / 1000000 = 3.493.
            eventValues[AFInAppEventParameterName.REVENUE] =
                skuDetails!!.priceAmountMicros * (getRemoteConfig().getLong("purchaseTaxValue") / 100.0F) / 1000000
            eventValues[AFInAppEventParameterName.CONTENT_TYPE] = "Lifetime"
            eventValues[AFInAppEventParameterName.CONTENT_ID] = productId
            eventValues[AFInAppEventParameterName.CURRENCY] = skuDetails!!.priceCurrencyCode

            AppsFlyerLib.getInstance().logEvent(
                applicationContext,
                AFInAppEventType.PURCHASE, eventValues
            )
        }
        getNavController().navigate(R.id.premiumMemberDialog2, null)
    }

    override fun onPaymentProblem(subscriptionId: String) {
        val bundle = Bundle()
        // The dialog receives the affected subscription id under "subscriptionId".
        bundle.putString("subscriptionId", subscriptionId)
        getNavController().navigate(R.id.paymentProblemDialogueFragment, bundle)
    }

    override fun onSubscriptionSuccess() {
        getNavController().navigate(R.id.subscriptionSuccessfullDialogue, null)
    }

    override fun onSubscriptionFailed(error: VolleyError) {
        getNavController().navigate(R.id.subscriptionFailedDialogue, null)
    }

    override fun onPurchase(purchase: Purchase) {

    }
}
