/*
 * Connects a purchase page to Play Billing once its view exists. It turns the connector's setup
 * and purchase callbacks into the abstract onBillingReady and onPurchased calls, run on the UI
 * thread. The SKU ids a subclass sets are read by the click listeners, not here. skuInfo exposes
 * the stored subscription, and logEvent tags every analytics event with the fragment name.
 */
package app.clicks

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.billing.PurchaseParams
import app.resources.BillingConnector
import app.resources.BillingPreferences
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of a purchase page for one plan: a subclass names the plan's SKU ids (skuReference, skuCampaign,
 * skuLocalCampaign) before onViewCreated, and is told when billing is ready and when a purchase arrives.
 * The subscribe and privacy clicks (app.ui.ButtonClickListener, DialogActionClickListener) read its members.
 */
abstract class BillingFragment : Fragment() {
    var skuReference = ""
    var skuCampaign = ""
    var skuLocalCampaign = ""
    @JvmField var selectedSkuDetails: SkuDetails? = null
    @JvmField var accountId: String? = null
    @JvmField val skuCatalog = SkuLists()
    /**
     * Lazy, and because of requireContext it can only be read while the fragment is attached.
     */
    val skuInfo by lazy { SkuInfo(BillingPreferences(requireContext())) }
    private val analytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }
    /**
     * Set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var billingClient: Connector

    abstract fun navigateBack()
    abstract fun onBillingReady()
    abstract fun onPurchased(sku: String)

    fun logEvent(event: String) {
        analytics.logEvent(event, bundleOf(Pair("fragment", "Billing")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingClient = Connector()
        billingClient.connect()
    }

    /** The stored subscription (SKU and purchase token) a new purchase replaces. */
    class SkuInfo(private val preferences: BillingPreferences) {
        fun getSku(): String? = preferences.getSubscriptionType()
        fun getToken(): String? = preferences.getSubscriptionToken()
    }

    /**
     * Built with requireContext, so it can only be created while the fragment is attached.
     */
    inner class Connector : BillingConnector(requireContext()) {
        /**
         * The connector itself under another name.
         */
        @JvmField val client = this

        fun launchPurchaseFlow(activity: Activity, params: PurchaseParams) {
            // Inside this inner class, billingClient resolves to the connector's own inherited
            // Play client, not to the fragment's property of the same name.
            billingClient.launchBillingFlow(activity, params.params)
        }

        override fun onSetupFinished() {
            // If the fragment is detached, activity is null and the callback is dropped.
            activity?.runOnUiThread { onBillingReady() }
        }

        override fun onPurchase(purchase: Purchase) {
            // Only the first product id of the purchase is passed on.
            activity?.runOnUiThread { onPurchased(purchase.skus.first()) }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
