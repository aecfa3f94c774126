/*
 * Tells the user that no face was found, using the shared AboutFragment layout with an image,
 * title, message and one OK button. OK only dismisses, the negative callback does nothing and the
 * dialog cannot be cancelled. No fragment result is posted.
 */
package com.zalrirel.facie.DialogFragments

import com.bumptech.glide.Glide
import android.widget.Button
import android.widget.TextView
import app.feedback.AboutFragment
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

class NoFaceDetectedDialog : AboutFragment() {
    override fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    ) {
        Glide.with(requireContext()).load(R.drawable.bad_img).into(image)

        title.text = getText(R.string.no_face_detected_title)
        text.text = getString(R.string.no_face_detected_text)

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
