/*
 * Shows a failed verification result in the BillingDialogFragment layout with one OK button. On OK
 * it builds an Intent for MainActivity from requireContext() and hands it to the base navigateTo.
 * The success dialogs start their activity directly instead.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.actions.BillingDialogFragment
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.R

class SubscriptionFailedDialog : BillingDialogFragment() {


    override fun setupResultViews(
        actionButton: Button,
        title: TextView,
        image: ImageView
    ) {
        Glide.with(requireContext()).load(R.drawable.subscription_failed).into(image)

        title.text = getString(R.string.verification_problem)

        actionButton.text = getString(android.R.string.ok)
    }

    override fun onResultConfirmed() {
        val nextActivityIntent = Intent(requireContext(), MainActivity::class.java)
        navigateTo(nextActivityIntent)

    }
}
