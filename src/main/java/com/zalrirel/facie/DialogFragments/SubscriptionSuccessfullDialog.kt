/*
 * Shows a successful verification result with one OK button and starts MainActivity when OK is
 * confirmed. It is identical to PremiumMemberDialog. The Intent is built from hostContext, and
 * requireContext() starts it, throwing if the fragment has been detached.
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

class SubscriptionSuccessfullDialog : BillingDialogFragment() {


    override fun setupResultViews(
        actionButton: Button,
        title: TextView,
        image: ImageView
    ) {
        Glide.with(requireContext()).load(R.drawable.subscription_successful).into(image)

        title.text = getString(R.string.verification_success)

        actionButton.text = getString(android.R.string.ok)
    }

    override fun onResultConfirmed() {
        val nextScreenIntent = Intent(hostContext, MainActivity::class.java)
        requireContext().startActivity(nextScreenIntent)
    }
}
