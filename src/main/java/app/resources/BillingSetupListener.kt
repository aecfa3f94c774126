/*
 * Relays billing setup results to a BillingConnector, calling its onSetupFinished() only when the
 * response code is 0, the Play Billing OK code; failures and disconnects are ignored without
 * retry.
 */
package app.resources

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(
    private val connector: BillingConnector
): BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            Log.d("Billing", "Connected to the server")
            connector.onSetupFinished()
        }
    }

    override fun onBillingServiceDisconnected() {}
}
