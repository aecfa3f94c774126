/*
 * Runs the premium purchase screens. On creation it asks the subclass for its configuration, picks
 * the start screen and connects to Play Billing. Once connected, it loads subscription prices and
 * the subscriptions already owned. Prices are chosen per plan by the running campaign, and the
 * visible plan screen is rebuilt to show them. A purchase reported by the connector is checked,
 * acknowledged if needed, stored in BillingPreferences and announced through the abstract hooks.
 * Billing callbacks are moved to the UI thread, so fields and navigation change only there.
 */
package app.clicks

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.plan.CampaignConfig
import app.plan.ClientFactory
import app.plan.EntitlementCheck
import app.resources.BillingConnector
import app.resources.BillingPreferences
import campaign.CampaignType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.volley.VolleyError
import com.zalrirel.facie.R

/**
 * Host of the premium screens. A subclass names the products, the plan screens and the campaign
 * (initializeConfiguration); this class shows the plan screen, connects to Play Billing, loads the
 * prices, and turns a purchase into the premium state and one of the result hooks.
 */
abstract class BillingActivity : AppCompatActivity() {

    /**
     * Destination ids of the two plan screens. initializeConfiguration must set them, together
     * with navGraph, multiChoiceEnabled, campaignConfig and the product ids, because onCreate
     * reads them right after that call.
     */
    var multiChoiceFragmentId = 0
    var standAloneFragmentId = 0
    lateinit var navGraph: NavGraph
    var multiChoiceEnabled = false

    // Product ids (from remote config): reference price, remote campaign and local campaign.
    var yearlyReferenceSku = ""
    var yearlyCampaignSku = ""
    var yearlyLocalCampaignSku = ""
    var monthlyReferenceSku = ""
    var monthlyCampaignSku = ""
    var monthlyLocalCampaignSku = ""
    var weeklyReferenceSku = ""
    var weeklyCampaignSku = ""
    var weeklyLocalCampaignSku = ""
    var activeSku: Long = 0
    lateinit var campaignConfig: CampaignConfig
    /**
     * Copied into accountId in onCreate after initializeConfiguration, so a value set during
     * configuration is the one kept.
     */
    var appsFlyerUid: String? = null

    // Product details from Play: the price to sell at (campaign price while one runs) and the
    // reference price it is compared with.
    var yearlySku: SkuDetails? = null
    var monthlySku: SkuDetails? = null
    var weeklySku: SkuDetails? = null
    var lifetimeSku: SkuDetails? = null
    var yearlyOriginalSku: SkuDetails? = null
    var monthlyOriginalSku: SkuDetails? = null
    var lifetimeOriginalSku: SkuDetails? = null
    var referenceSku: SkuDetails? = null
    var skuDetails: SkuDetails? = null
    var firstPlanSku: SkuDetails? = null
    var secondPlanSku: SkuDetails? = null
    var thirdPlanSku: SkuDetails? = null

    @JvmField var accountId: String? = null
    @JvmField var profileId: String? = null
    /**
     * One SkuLists object under four names: skuIds, subscriptionState and skuHolder are the same
     * instance as ownedSkus, so a change through any of them shows in all.
     */
    @JvmField val ownedSkus = SkuLists()
    @JvmField val skuIds = ownedSkus
    @JvmField val subscriptionState = ownedSkus
    @JvmField val skuHolder = ownedSkus

    private lateinit var navController: NavController
    private lateinit var billingManager: BillingConnector
    /**
     * ClientFactory runs once, on the first client() call, and the same BillingPreferences is
     * returned after that; getPremiumManager goes through the same lazy.
     */
    private val clientLazy = lazy(ClientFactory(this))

    abstract fun loadBackgroundImage(layout: ConstraintLayout)
    abstract fun startLocalCampaignIfEligible()
    abstract fun initializeConfiguration(navInflater: NavInflater)
    abstract fun showCampaignDialog(theCampaignType: CampaignType)
    abstract fun onLifetimePurchaseSuccess(productId: String)
    abstract fun onPaymentProblem(subscriptionId: String)
    abstract fun onSubscriptionSuccess()
    abstract fun onSubscriptionFailed(error: VolleyError)
    abstract fun onPurchase(purchase: Purchase)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing)
        // Read once at creation; grantPurchase refreshes it after a purchase.
        isPremium = isPremiumUser()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        // Must run before the next lines: navGraph is lateinit and throws if this call leaves it
        // unset, and the start destination depends on the ids and flag set here.
        initializeConfiguration(navController.navInflater)
        accountId = appsFlyerUid
        // Example: multiChoiceEnabled true starts on multiChoiceFragmentId, and false starts on
        // standAloneFragmentId.
        navGraph.setStartDestination(if (multiChoiceEnabled) multiChoiceFragmentId else standAloneFragmentId)
        navController.setGraph(navGraph, null)
        // The !! makes a layout without purchaseBaseFragment fail here with a
        // NullPointerException.
        loadBackgroundImage(findViewById<ConstraintLayout>(R.id.purchaseBaseFragment)!!)

        // Products and owned subscriptions are queried only after setup finishes, because the
        // billing client must be connected before it serves queries; both results are applied on
        // the UI thread.
        billingManager = object : BillingConnector(this) {
            override fun onSetupFinished() {
                runOnUiThread {
                    loadProducts()
                    loadOwnedSubscriptions()
                }
            }

            override fun onPurchase(purchase: Purchase) {
                runOnUiThread { handlePurchase(purchase) }
            }
        }
        billingManager.connect()

        // A null bundle means a first creation rather than a recreation, for example after
        // rotation, so the local campaign check and the campaign dialog don't run again.
        if (savedInstanceState == null) {
            startLocalCampaignIfEligible()
            val campaignType = campaignConfig.getCampaignType()
            // The dialog shows only while a campaign runs and the companion flag is still set; the
            // flag lives in the companion, so it outlasts this activity instance.
            if (campaignType != CampaignType.NO_CAMPAIGN && show_special_offer_dialogue_for_remote) {
                showCampaignDialog(campaignType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the Play connection opened in onCreate so it doesn't outlive the activity.
        billingManager.billingClient.endConnection()
    }

    fun getNavController(): NavController = navController

    fun getBillingManager(): BillingConnector = billingManager

    /**
     * getBillingManager and getBillingHelper return the same connector.
     */
    fun getBillingHelper(): BillingConnector = billingManager

    fun client(): BillingPreferences = clientLazy.value

    fun getPremiumManager(): BillingPreferences = client()

    /** True when the user is premium or subscribed. */
    fun isPremiumUser(): Boolean = EntitlementCheck(this).invoke()

    /** Shows the plan choice screen. */
    fun openPremium(fromPlanScreen: Boolean) {
        // The flag is only logged; every call navigates to the multi-choice screen.
        Log.d(TAG, "Open premium, from plan screen: $fromPlanScreen")
        navController.navigate(multiChoiceFragmentId)
    }

    /** Leaves the premium screens. */
    fun closePremium(fromPlanScreen: Boolean) {
        Log.d(TAG, "Close premium, from plan screen: $fromPlanScreen")
        finish()
    }

    /**
     * Gives all nine subscription ids, with unset (empty) ones dropped and duplicates removed.
     * Example: reference "m1", campaign "m1" and local campaign "" give ["m1"]. The list is used
     * both for the price query and, in grantPurchase, to tell a subscription from a one-time
     * purchase.
     */
    private fun subscriptionIds(): List<String> = listOf(
        yearlyReferenceSku, yearlyCampaignSku, yearlyLocalCampaignSku,
        monthlyReferenceSku, monthlyCampaignSku, monthlyLocalCampaignSku,
        weeklyReferenceSku, weeklyCampaignSku, weeklyLocalCampaignSku
    ).filter { it.isNotEmpty() }.distinct()

    private fun loadProducts() {
        val ids = subscriptionIds()
        // premiumSkus is replaced, not extended, so a repeated setup doesn't duplicate ids.
        ownedSkus.premiumSkus.clear()
        ownedSkus.premiumSkus.addAll(ids)
        val params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(BillingClient.SkuType.SUBS).build()
        // A failed query only writes a log line; the price fields stay as they were, which is null
        // on the first load.
        billingManager.billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                // Keyed by product id so each plan can look up its reference or campaign product.
                runOnUiThread { onProductsLoaded(details.associateBy { it.sku }) }
            } else {
                Log.d(TAG, "Products not loaded: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    private fun onProductsLoaded(details: Map<String, SkuDetails>) {
        val campaignType = campaignConfig.getCampaignType()
        // Picks the id for the running campaign, with remote and special-day campaigns both using
        // the campaign id, and falls back to the reference product when Play returned no details
        // for that id. Example: under LOCAL_CAMPAIGN, if the local id "m_local" is missing from
        // details, the result is details["m_ref"]; if the reference is missing too, the result is
        // null.
        fun sellingPrice(reference: String, campaign: String, localCampaign: String): SkuDetails? {
            val id = when (campaignType) {
                CampaignType.REMOTE_CAMPAIGN, CampaignType.SPECIAL_DAY_CAMPAIGN -> campaign
                CampaignType.LOCAL_CAMPAIGN -> localCampaign
                CampaignType.NO_CAMPAIGN -> reference
            }
            return details[id] ?: details[reference]
        }
        yearlySku = sellingPrice(yearlyReferenceSku, yearlyCampaignSku, yearlyLocalCampaignSku)
        monthlySku = sellingPrice(monthlyReferenceSku, monthlyCampaignSku, monthlyLocalCampaignSku)
        weeklySku = sellingPrice(weeklyReferenceSku, weeklyCampaignSku, weeklyLocalCampaignSku)
        yearlyOriginalSku = details[yearlyReferenceSku]
        monthlyOriginalSku = details[monthlyReferenceSku]
        // Savings are shown against the monthly reference price.
        referenceSku = monthlyOriginalSku
        firstPlanSku = monthlySku
        secondPlanSku = yearlySku
        thirdPlanSku = lifetimeSku
        skuDetails = lifetimeSku

        // The plan screens read the prices when their view is made: make the current one again.
        val current = navController.currentDestination?.id
        // Only a plan screen is rebuilt; on any other destination nothing is navigated.
        if (current == standAloneFragmentId || current == multiChoiceFragmentId) {
            // popUpTo the same id, inclusive, removes the old instance before the new one is
            // pushed, so the back stack keeps one copy of the screen.
            navController.navigate(current, null, NavOptions.Builder().setPopUpTo(current, true).build())
        }
    }

    private fun loadOwnedSubscriptions() {
        // Only subscriptions are queried. On OK, items is rebuilt from every product id of every
        // returned purchase; on failure it is left unchanged.
        billingManager.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                runOnUiThread {
                    // Cleared first so a subscription that has ended since the last query drops
                    // out.
                    ownedSkus.items.clear()
                    for (purchase in purchases) {
                        ownedSkus.items.addAll(purchase.skus)
                    }
                }
            }
        }
    }

    /** A purchase reported by Play: pending means a payment problem; a completed one makes the user premium. */
    private fun handlePurchase(purchase: Purchase) {
        // A purchase with no product id is ignored.
        val productId = purchase.skus.firstOrNull() ?: return
        // Pending purchases go to the subclass and are never granted here; states other than
        // PENDING and PURCHASED are dropped.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            onPaymentProblem(productId)
            return
        }
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // Play Billing refunds purchases that stay unacknowledged, so premium is granted only once
        // acknowledgement returns OK. A failure reaches onSubscriptionFailed as a VolleyError
        // carrying the billing debug message.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingManager.billingClient.acknowledgePurchase(params) { result ->
                runOnUiThread {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        grantPurchase(purchase, productId)
                    } else {
                        onSubscriptionFailed(VolleyError(result.debugMessage))
                    }
                }
            }
        } else {
            grantPurchase(purchase, productId)
        }
    }

    private fun grantPurchase(purchase: Purchase, productId: String) {
        // Ids outside subscriptionIds() are treated as one-time purchases and set the premium flag
        // instead.
        if (productId in subscriptionIds()) {
            val preferences = client()
            preferences.setSubscribed(true)
            preferences.setSubscriptionType(productId)
            preferences.getPreferences().putString("subscription_token", purchase.purchaseToken)
            // The trial flag is set only when the bought id matches a loaded selling plan with a
            // non-blank freeTrialPeriod; if prices never loaded, nothing matches and the flag
            // stays unset.
            if (listOfNotNull(yearlySku, monthlySku, weeklySku).any { it.sku == productId && it.freeTrialPeriod.isNotBlank() }) {
                preferences.setSubscriptionTrialModeUsed(true)
            }
            onSubscriptionSuccess()
        } else {
            client().setPremium(true)
            onLifetimePurchaseSuccess(productId)
        }
        // Refreshed after the preferences are written so the entitlement check sees the new state;
        // onPurchase comes last, after the specific success hook.
        isPremium = isPremiumUser()
        onPurchase(purchase)
    }

    /**
     * Companion fields exist once per process, are shared by every instance, and are reachable
     * from Java without Companion.
     */
    companion object {
        const val TAG = "Billing"
        @JvmField var isActive = false
        @JvmField var debugLogging = false
        @JvmField var billingEnabled = true
        @JvmField var isPremium = false
        /** Cleared when a campaign dialog closes, so it shows once per run. */
        var show_special_offer_dialogue_for_remote = true
    }
}
