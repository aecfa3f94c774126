package com.zalrirel.facie.Activities

import android.os.Bundle
import com.zalrirel.facie.R
import dk.OnPaymentProblemListener
import androidx.navigation.Navigation

/**
 * MainActivity için OnPaymentProblemListener implementasyonu
 * Ödeme sorunlarını dialog olarak gösterir
 */
class PaymentProblemNavigator(@JvmField val activity: MainActivity) : OnPaymentProblemListener {

    override fun onSubscriptionProblem(subscriptionId: String?) {
        // Looks up the navigation controller of the host in navHostFragment, so the dialog
        // opens inside the activity's main navigation graph.
        val navController = Navigation.findNavController(activity, R.id.navHostFragment)

        // These argument keys must match what the paymentProblemDialog destination reads; the
        // source value tags this request as coming from the main activity.
        val args = Bundle().apply {
            putString("subscriptionId", subscriptionId)
            putString("payment_dialog_source", "main_activity")
        }

        navController.navigate(R.id.paymentProblemDialog, args)
    }
}
