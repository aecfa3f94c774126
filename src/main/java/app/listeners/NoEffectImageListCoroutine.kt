/*
 * Builds the frames for a no-effect video. It inflates an invisible no-effect layout that is not
 * attached to the container, and shows or hides its watermark by the video settings. It makes sure
 * the video_image folder exists, then has the fragment render the frame list.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment
import app.binding.NoEffectBinding
import java.io.File

class NoEffectImageListCoroutine(private val fragment: SaveShareFragment) {

    suspend fun invokeSuspend(): Any? {

        val binding = NoEffectBinding.inflate(LayoutInflater.from(fragment.imageLoader.context), fragment.binding?.container, false)

        binding.watermark?.visibility =
            if (fragment.videoSettings.removeWatermark) View.GONE else View.VISIBLE


        binding.root.visibility = View.INVISIBLE

        //Create directory
        File(fragment.imageLoader.context.filesDir, "video_image").mkdir()


        // Only the first slot holds a view; the second stays null.
        val listOfViews = arrayOf(binding.firstImage, null)


        return fragment.buildFrameList(listOfViews, binding.imageContainer as ViewGroup)

    }
}
