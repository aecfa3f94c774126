/*
 * Shows a time-out notice with a clock image, title, message and one OK button in the shared
 * AboutFragment layout. OK only dismisses, the negative callback does nothing and the dialog
 * cannot be cancelled. No result is sent back to the caller.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.widget.Button
import android.widget.TextView
import app.feedback.AboutFragment
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

class TimeOutDialog : AboutFragment() {
    override fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    ) {
        Glide.with(requireContext()).load(R.drawable.clock).into(image)

        title.text = getText(R.string.time_out_title)
        text.text = getString(R.string.time_out_text)

        actionButton.text = getString(android.R.string.ok)
    }

    override fun onConfirm() {
        dismissDialog()
    }

    override fun onNegative() {

    }

    override fun updateCancelable() {
        cancelable = false
    }
}
