package com.zalrirel.facie.Activities

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import x4.c_2
import y4.b_2

/**
 * Load target that applies the delivered drawable as the layout background.
 */
class BackgroundDrawableTarget(private val layout: ConstraintLayout) : c_2<Drawable>() {
    override fun b(resource: Drawable, transition: b_2<in Drawable>?) {
        layout.background = resource
    }

    /**
     * Does nothing with the given drawable, so the layout keeps whatever background it already
     * has.
     */
    override fun h(drawable: Drawable?) {
        //NOP
    }
}
