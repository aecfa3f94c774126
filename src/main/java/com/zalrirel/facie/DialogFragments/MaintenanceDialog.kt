/*
 * Shows a maintenance notice with a single OK button that only dismisses, and the dialog cannot be
 * cancelled. The title and description come from navigation arguments that are read lazily. A
 * fixed string resource replaces either one when it is null.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.widget.Button
import android.widget.TextView
import app.feedback.AboutFragment
import app.feedback.MaintenanceDialogArgs
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

class MaintenanceDialog : AboutFragment() {

    /**
     * requireArguments() throws if the fragment was created without arguments. Each lazy read
     * first happens when setupViews uses it.
     */
    private val serverTitle by lazy { MaintenanceDialogArgs.fromBundle(requireArguments()).serverMessageTitle }
    private val serverDescription by lazy { MaintenanceDialogArgs.fromBundle(requireArguments()).serverMessageDescription }


    override fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    ) {
        Glide.with(requireContext()).load(R.drawable.under_const).into(image)

        // The server's title and text it was handed; the fixed ones when it sent none (an HTTP 503).
        title.text = serverTitle ?: getText(R.string.server_maintenance_title)
        text.text = serverDescription ?: getString(R.string.server_maintenance_description)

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
