/*
 * Finishes one applied effect after effectFetched has decoded and saved its frames. It first makes
 * sure a frame file exists for every strength step, then records the effect in newRecentImageModel
 * and shows its final-strength images. Finally it either calls interpolateImages for the next
 * applied effect or starts the video.
 */
package com.zalrirel.facie.MainActivityFragments

import android.util.Log
import android.widget.ImageView
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import java.io.File

internal fun SaveShareFragment.fetchSubEffectImage(
    appliedEffectIndex: Int,
    effectIndex: Int,
    newRecentImageModel: RecentImagesDataModel,
    imageViewList: Array<ImageView>
) {
    // Runs on the main thread once the effect images are fetched: fills in the missing
    // sub effect frames, shows the effect previews and then continues with the next
    // applied effect or starts the video generation.

    if (isAdded) {
        Log.d("Süre", "Interpolation Finished, Creating Image Array Process")

        val currentEffect = recentImage.appliedEffectsList[appliedEffectIndex]

        // A strength of 3 checks files _1 to _3, and a strength of zero or less gives an empty
        // range.
        for (currentSubEffectIndex in 1..recentImage.appliedEffectsList[appliedEffectIndex].subEffectsStrength) {
            val file = File(
                requireContext().filesDir,
                "${effectFolderNames.value[effectIndex]}/${currentEffect.id}_${currentEffect.subEffectsDataModel?.modelName}_$currentSubEffectIndex.jpg"
            )
            // Only missing frames are copied, taken from the step-numbered frames effectFetched
            // saved, and copyTo throws if that source file is absent.
            if (!file.exists()) {
                val activeEffectFrame =
                    File(requireContext().filesDir, "second_person_active_effect/${currentSubEffectIndex}.jpg")
                activeEffectFrame.copyTo(file)
            }
        }

        newRecentImageModel.appliedEffectsList.add(recentImage.appliedEffectsList[appliedEffectIndex])

        val appliedEffect = recentImage.appliedEffectsList[appliedEffectIndex]
        val subeffectBitmap =
            imageLoader.loadBitmap(
                requireContext(),
                "effect", "${appliedEffect.id}_${appliedEffect.subEffectsDataModel?.modelName}_${appliedEffect.subEffectsStrength}.jpg"
            )
        val collageBitmap =
            imageLoader.loadBitmap(
                requireContext(),
                "second_effect", "${appliedEffect.id}_${appliedEffect.subEffectsDataModel?.modelName}_${appliedEffect.subEffectsStrength}.jpg"
            )


        // If effectIndex is 0, this line overwrites the image that was just set on the first view.
        imageViewList[0].setImageBitmap(subeffectBitmap)
        imageViewList[effectIndex].setImageBitmap(collageBitmap)

        Log.d("Effect Size", "Applied Effect Size : " + recentImage.appliedEffectsList.size + " already applied " + appliedEffectIndex)

        // With 3 applied effects and previewLimit 2, index 0 moves on to index 1, but index 1 goes
        // to the video because 2 exceeds 1.
        if (recentImage.appliedEffectsList.size > appliedEffectIndex + 1) {
            if (appliedEffectIndex + 1 <= previewLimit-1) interpolateImages(

                arrayOf<ImageView?>(*imageViewList), effectIndex, newRecentImageModel, appliedEffectIndex + 1 )
            else turnImagesIntoVideo()
        } else turnImagesIntoVideo()
    }
}
