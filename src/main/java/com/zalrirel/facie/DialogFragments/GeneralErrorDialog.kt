/*
 * Shows a generic error with a single OK button, and the dialog cannot be cancelled. On OK it
 * posts an empty Bundle under "General_Error" and then dismisses, so the caller's listener reacts
 * to the key alone. The negative callback does nothing.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import app.feedback.AboutFragment
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

class GeneralErrorDialog : AboutFragment() {

    override fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    ) {

        Glide.with(requireContext()).load(R.drawable.bad_img).into(image)
        title.text = getText(R.string.main_error_title)
        text.text = getString(R.string.main_error_dialogue_text)

        actionButton.text = getString(android.R.string.ok)
    }

    override fun updateCancelable() {
        cancelable = false

    }

    override fun onConfirm() {
        // The Bundle carries no data; the request key is the whole signal.
        setFragmentResult("General_Error", Bundle())
        dismissDialog()
    }

    override fun onNegative() {

    }
}
