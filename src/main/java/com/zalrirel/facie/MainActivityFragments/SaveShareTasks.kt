package com.zalrirel.facie.MainActivityFragments

import android.graphics.Bitmap
import android.widget.ImageView
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import kotlinx.coroutines.CoroutineScope

/** interpolateImages' coroutine: the effect frames the server made for the second person are kept. */
internal fun InterpolationTask(
    imageList: ArrayList<String>, fragment: SaveShareFragment, appliedEffectIndex: Int, effectIndex: Int,
    recentImagesDataModel: RecentImagesDataModel, imageViews: Array<ImageView?>
): suspend CoroutineScope.() -> Unit = {
    fragment.effectFetched(imageList, appliedEffectIndex, effectIndex, recentImagesDataModel, imageViews.requireNoNulls())
}

/** turnImagesIntoVideo's coroutine: the frames of the two-person video. */
internal fun FrameListTask(fragment: SaveShareFragment): suspend CoroutineScope.() -> ArrayList<Bitmap> = {
    fragment.turnImagesIntoVideoJob()
}
