/*
 * Reports a payment problem and sends the user to the store's subscription page for the
 * subscription id passed in the navigation arguments. Confirm builds the link from the
 * play_store_subs_deep_link format string and opens it with ACTION_VIEW, and the dialog stays
 * open. The negative callback dismisses. Unlike the error dialogs alongside it, this dialog can be
 * cancelled.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Button
import android.widget.TextView
import app.feedback.AboutFragment
import app.feedback.PaymentProblemDialogArgs
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

class PaymentProblemDialog : AboutFragment() {

    /**
     * Read lazily on the first confirm. requireArguments() throws if no arguments were set.
     */
    private val subscriptionId by lazy { PaymentProblemDialogArgs.fromBundle(requireArguments()).subscriptionId }

    override fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    ) {
        Glide.with(requireContext()).load(R.drawable.paymentproblem).into(image)

        title.text = getText(R.string.payment_problem)
        text.text = getString(R.string.payment_problem_text)

        actionButton.text = getString(android.R.string.ok)
    }

    override fun onConfirm() {
        Log.d("Billing", "Handling Button Click")
        requireContext().startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    requireContext().resources.getString(
                        R.string.play_store_subs_deep_link,
                        subscriptionId,
                        requireContext().applicationContext.packageName
                    )
                )
            )
        )
    }

    override fun onNegative() {
        dismissDialog()
    }

    override fun updateCancelable() {
        cancelable = true
    }
}
