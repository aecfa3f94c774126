/*
 * Wraps a Play Billing client for subclasses: connect() starts setup through BillingSetupListener,
 * which calls onSetupFinished() on success, and purchase updates arrive at onPurchase().
 */
package app.resources

import android.content.Context
import android.util.Log
import app.clicks.BillingActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

abstract class BillingConnector(context: Context) {

    @JvmField var billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(::connected).enablePendingPurchases().build()


    private fun connected(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.d(BillingActivity.TAG, "Launched From Connect as when subscription done - : ")
        // Only the first purchase in an update is passed on; a null or empty list returns without
        // calling onPurchase.
        onPurchase(purchases.orEmpty().firstOrNull() ?: return)
    }


    fun connect() {
        billingClient.startConnection(BillingSetupListener(this@BillingConnector))
    }


    open fun onPurchase(purchase: Purchase) {}

    abstract fun onSetupFinished()

}
