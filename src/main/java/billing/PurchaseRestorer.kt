/*
 * Each restore() builds its own BillingClient, queries subscriptions, then one-time purchases from
 * inside that callback so the one connection serves both, and ends the client after the last
 * answer. A failed subscription query leaves those flags as they were; premium is only ever set
 * true, never cleared.
 */
package billing

import android.content.Context
import android.util.Log
import app.resources.BillingPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dk.OnPaymentProblemListener

/**
 * Brings the premium state in line with what Play says the user owns (MainActivity on resume,
 * the settings screen's "restore purchases"). An owned subscription or one-time purchase makes
 * the user subscribed or premium; a subscription whose payment is pending is a payment problem.
 * When Play cannot be reached nothing is changed.
 */
class PurchaseRestorer(
    private val context: Context,
    private val paymentProblemListener: OnPaymentProblemListener
) {
    private val preferences by lazy { BillingPreferences(context) }

    fun restore() {
        // The purchase-update listener does nothing, as this client only queries and never
        // launches a purchase flow.
        val client = BillingClient.newBuilder(context.applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.d("Billing", "Purchases not restored: ${billingResult.responseCode} ${billingResult.debugMessage}")
                    client.endConnection()
                    return
                }
                client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { subsResult, subscriptions ->
                    if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        restoreSubscriptions(subscriptions)
                    }
                    client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { inAppResult, purchases ->
                        if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK &&
                            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        ) {
                            preferences.setPremium(true)
                        }
                        client.endConnection()
                    }
                }
            }

            // A dropped service is not reconnected; the next restore() builds a fresh client.
            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun restoreSubscriptions(subscriptions: List<Purchase>) {
        // One purchased subscription is enough: subscribed becomes true and the type is its first
        // sku, or "0" when it lists none; an empty or all-pending list sets subscribed false.
        val active = subscriptions.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        preferences.setSubscribed(active != null)
        if (active != null) {
            preferences.setSubscriptionType(active.skus.firstOrNull() ?: "0")
        }
        // Checked apart from the active one, so a list holding one purchased and one pending
        // subscription both marks the user subscribed and reports the problem, with the pending
        // sku or null.
        subscriptions.firstOrNull { it.purchaseState == Purchase.PurchaseState.PENDING }?.let {
            paymentProblemListener.onSubscriptionProblem(it.skus.firstOrNull())
        }
    }
}
