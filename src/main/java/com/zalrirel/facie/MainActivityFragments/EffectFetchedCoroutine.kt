package com.zalrirel.facie.MainActivityFragments

import android.widget.ImageView
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SaveShareFragment.effectFetched(
    imageList: ArrayList<String>,
    appliedEffectIndex: Int,
    effectIndex: Int,
    newRecentImageModel: RecentImagesDataModel,
    imageViewList: Array<ImageView>
) {
    // Keys are list positions. Each frame is also saved by its strength step (position + 1) under
    // second_person_active_effect, where missing sub-effect frames 1..strength are copied from.
    for (i in imageList.indices) {
        cacheMap.value.put(i, bitmapLoader.decodeImage(imageList[i]).also {
            imageLoader.saveBitmap(it, "second_person_active_effect", "${i + 1}")
        })
    }
    bitmapCache = cacheMap.value

    // View updates need the main thread.
    withContext(Dispatchers.Main) {
        fetchSubEffectImage(
            appliedEffectIndex,
            effectIndex,
            newRecentImageModel,
            imageViewList
        )
    }
}
