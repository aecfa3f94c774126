package com.zalrirel.facie.MainActivityFragments

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.share.ShareLayoutType
import layouts.DualHorizontalBinding
import layouts.DualVerticalBinding

internal fun SaveShareFragment.turnImagesIntoVideoJob(): ArrayList<Bitmap> {
    // Inflates a hidden dual image layout that fits the current effect type and
    // builds the frame list from its image views and container.

    return when (currentEffectType) {
        // The vertical dual layout uses the alternative layout; every other type uses the horizontal one.
        ShareLayoutType.DualVertical -> {
            // Passing false applies the container's layout params without attaching the view.
            // Once the user has gone back there is no view, so no container to take params from.
            val anotherView =
                DualVerticalBinding.inflate(LayoutInflater.from(imageLoader.context), binding?.previewContainer, false)
            val collagePreviewViews = arrayOf<ImageView?>(anotherView.firstImage, anotherView.secondImage)
            anotherView.root.visibility = View.INVISIBLE
            anotherView.watermark.visibility = if (videoSettings.removeWatermark) View.GONE else View.VISIBLE

            // Both branches hand the same pair of views and container to buildFrameList.
            buildFrameList(collagePreviewViews, anotherView.dualImageContainer)
        }
        else -> {
            val anotherView =
                DualHorizontalBinding.inflate(LayoutInflater.from(imageLoader.context), binding?.previewContainer, false)
            val collagePreviewViews = arrayOf<ImageView?>(anotherView.firstImage, anotherView.secondImage)
            anotherView.root.visibility = View.INVISIBLE
            anotherView.watermark.visibility = if (videoSettings.removeWatermark) View.GONE else View.VISIBLE

            buildFrameList(collagePreviewViews, anotherView.dualImageContainer)
        }
    }
}
