package app.resources

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.util.Log
import app.clicks.BillingActivity
import com.android.billingclient.api.Purchase
import w3.n_2
import w3.p_2
import w3.t_2
import w3.u_2

abstract class BillingConnector(context: Context) {

    var billingClient: com.android.billingclient.api.a_2 =
        com.android.billingclient.api.b_2(null, context, ::connected)


    private fun connected(
        billingResult: w3.d_2,
        purchases: MutableList<Purchase>?
    ) {
        Log.d(BillingActivity.TAG, "Launched From Connect as when subscription done - : ")
        // Only the first purchase is forwarded; a null or empty list returns without calling
        // onPurchase.
        onPurchase(purchases.orEmpty().firstOrNull() ?: return)
    }


    fun connect() {
        val client = billingClient
        val listener = BillingSetupListener(this@BillingConnector)
        val clientImpl = client as com.android.billingclient.api.b_2
        // A connection that is already valid is reported through the listener without rebinding.
        if (clientImpl.e()) {
            nd.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.")
            listener.a(p_2.l)
        } else {
            val connectionState = clientImpl.a
            // State 1 is set below while binding is under way; state 3 is a closed client that
            // cannot reconnect.
            if (connectionState == 1) {
                nd.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.")
                listener.a(p_2.d)
            } else if (connectionState == 3) {
                nd.a_2.b(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                listener.a(p_2.m)
            } else {
                // Mark as connecting before binding so a repeated connect() takes the state-1
                // branch; every failure path below resets this to 0.
                clientImpl.a = 1
                val broadcastManager: u_2 = clientImpl.d
                val broadcastReceiver = broadcastManager.t as t_2
                val receiverContext = broadcastManager.s as Context
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // The flag stops the purchases receiver from being registered twice across
                // repeated connect() calls.
                if (!broadcastReceiver.b) {
                    receiverContext.registerReceiver(broadcastReceiver.c.t as t_2, filter)
                    broadcastReceiver.b = true
                }
                nd.a_2.a("BillingClient", "Starting in-app billing setup.")
                clientImpl.h = n_2(clientImpl, listener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first resolved service is tried, and its package must be
                // com.android.vending.
                val services: List<ResolveInfo>? = clientImpl.f.packageManager.queryIntentServices(intent, 0)
                if (services != null && services.isNotEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val serviceName = serviceInfo.name
                        if ("com.android.vending" == packageName && serviceName != null) {
                            val componentName = ComponentName(packageName, serviceName)
                            val explicitIntent = Intent(intent)
                            explicitIntent.component = componentName
                            explicitIntent.putExtra("playBillingLibraryVersion", clientImpl.b)
                            // Flag 1 is Context.BIND_AUTO_CREATE; success returns early and leaves
                            // state at 1.
                            if (clientImpl.f.bindService(explicitIntent, clientImpl.h, 1)) {
                                nd.a_2.a("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            nd.a_2.b("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            nd.a_2.b("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                // Reached on every failure: null or empty service list, null serviceInfo, wrong
                // package or refused bind.
                clientImpl.a = 0
                nd.a_2.a("BillingClient", "Billing service unavailable on device.")
                listener.a(p_2.c)
            }
        }
    }


    open fun onPurchase(purchase: Purchase) {}

    abstract fun onSetupFinished()

}
