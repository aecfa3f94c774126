package com.zalrirel.facie.MainActivityFragments

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import app.binding.ShareViewHolder
import binding.ShareViewHolderAlt

internal fun SaveShareFragment.turnImagesIntoVideoJob(): ArrayList<Bitmap> {
    // Inflates a hidden dual image layout that fits the current effect type and
    // builds the frame list from its image views and container.

    return when (currentEffectType) {
        // Sketch color effects use the alternative layout; every other type uses ShareViewHolder.
        EffectTypes.SKETCH_COLOR_EFFECT -> {
            // Passing false applies the container's layout params without attaching the view.
            // binding!! throws once the view is destroyed.
            val anotherView =
                ShareViewHolderAlt.inflate(LayoutInflater.from(requireContext()), binding!!.previewContainer, false)
            val collagePreviewViews = arrayOf(anotherView.imageView1, anotherView.imageView2)
            anotherView.root.visibility = View.INVISIBLE

            // Both branches hand the same pair of views and container to buildFrameList.
            buildFrameList(collagePreviewViews, anotherView.dualImageContainer)
        }
        else -> {
            val anotherView =
                ShareViewHolder.inflate(LayoutInflater.from(requireContext()), binding!!.previewContainer, false)
            val collagePreviewViews = arrayOf(anotherView.imageView1, anotherView.imageView2)
            anotherView.root.visibility = View.INVISIBLE

            buildFrameList(collagePreviewViews, anotherView.dualImageContainer)
        }
    }
}
