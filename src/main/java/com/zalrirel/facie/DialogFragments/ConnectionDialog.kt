/*
 * Shows a fixed offline error in the shared AboutFragment layout, with an image, title, message
 * and a single OK button that only dismisses. The negative callback does nothing and
 * updateCancelable keeps the dialog from being cancelled. No fragment result is posted, so a
 * caller cannot learn how it closed.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.widget.Button
import android.widget.TextView
import app.feedback.AboutFragment
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

class ConnectionDialog : AboutFragment() {
    override fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    ) {
        Glide.with(requireContext()).load(R.drawable.bad_img).into(image)

        title.text = getText(R.string.connection_error)
        text.text = getString(R.string.offline)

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
