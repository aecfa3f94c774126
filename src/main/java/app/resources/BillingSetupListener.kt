package app.resources

import android.util.Log

class BillingSetupListener(
    private val connector: BillingConnector
): w3.b_2 {
    override fun a(billingResult: w3.d_2) {
        // onSetupFinished runs only for result code 0; any other result is ignored.
        if (billingResult.a == 0) {
            Log.d("Billing", "Connected to the server")
            connector.onSetupFinished()
        }
    }

    override fun b() {}
}
