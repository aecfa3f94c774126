/*
 * Shows a drawable loaded by Glide as a ConstraintLayout's background; when the load is cleared,
 * the current background is left in place.
 */
package com.zalrirel.facie.Activities

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundDrawableTarget(private val layout: ConstraintLayout) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        layout.background = resource
    }

    override fun onLoadCleared(drawable: Drawable?) {
        //NOP
    }
}
