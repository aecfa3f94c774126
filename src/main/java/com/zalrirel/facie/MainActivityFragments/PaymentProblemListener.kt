/*
 * Handles a subscription payment problem reported to the settings screen. It logs an analytics
 * event tagged with the subscription id and the source "settings", then opens the payment problem
 * dialog with that id.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zalrirel.facie.R
import dk.OnPaymentProblemListener

class PaymentProblemListener(private val fragment: SettingsFragment) : OnPaymentProblemListener {

    override fun onSubscriptionProblem(subscriptionId: String?) {
        fragment.analyticsLogger.logEvent(
            "payment_problem_dialog_shown",
            Bundle().apply {
                // subscriptionId may be null, and it is stored in the bundle as null.
                putString("subscription_id", subscriptionId)
                putString("payment_dialog_source", "settings")
            }
        )

        val args = mapOf("subscriptionId" to subscriptionId)
        // Navigate only while the settings screen is still the current destination.
        if (fragment.findNavController().currentDestination?.id == R.id.settingsFragment) {
            val navController: NavController = fragment.findNavController()
            // The id, which may be null, is copied into the navigation arguments under the same
            // key.
            val navArgs = Bundle()
            if (args.containsKey("subscriptionId")) {
                navArgs.putString("subscriptionId", args["subscriptionId"])
            }
            navController.navigate(R.id.action_settingsFragment_to_paymentProblemDialog, navArgs)
        }
    }
}
