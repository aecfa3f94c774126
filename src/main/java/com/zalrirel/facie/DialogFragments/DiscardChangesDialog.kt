/*
 * Asks whether to discard changes and reports the answer through fragment results. Confirm posts
 * two results: one under "discard_dialog_request" with discard true, and one under "Discard" with
 * delete true. The negative path posts only the "Discard" result, with delete false. Either way
 * the dialog then dismisses itself, and it can be cancelled.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.feedback.AboutFragment
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

class DiscardChangesDialog : AboutFragment() {



    override fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    ) {
        // Only the confirm button is shown.
        actionButton2.isVisible = false
        Glide.with(requireContext()).load(R.drawable.question_one).into(image)

        title.text = getText(R.string.discard_changes_title)
        text.text = getString(R.string.discard_changes_text)

        actionButton.text = getString(R.string.discard_changes_button)


    }

    override fun updateCancelable() {
        cancelable = true

    }

    override fun onConfirm() {
        // Both request keys are set, so a listener registered under either key hears the
        // confirmation.
        setFragmentResult("discard_dialog_request", bundleOf("discard" to true))
        setFragmentResult("Discard", bundleOf("delete" to true))
        dismissDialog()
    }

    override fun onNegative() {
        setFragmentResult("Discard", bundleOf("delete" to false))
        dismissDialog()
    }

}
