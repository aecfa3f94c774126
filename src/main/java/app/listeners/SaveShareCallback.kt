/*
 * Receives the outcome of a photo blend request made from one replace button on the save-and-share
 * screen. Each error path hides the progress bar and re-enables the fragment's views, and ignores
 * the message or error it is given. On success, the second image in the returned list is decoded
 * and saved under the quatro_effects name matching the tapped button. The item's image views are
 * then refreshed from those files.
 */
package app.listeners

import android.view.View
import app.binding.QuatroBinding
import app.callbacks.SaveShareCallbacks
import com.android.volley.VolleyError
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew

class SaveShareCallback(val fragment: SaveShareFragmentNew, val view: View, val itemBinding: QuatroBinding, val imageViews: ArrayList<View>) : SaveShareCallbacks {
    override fun onEffectError(message: String) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.setViewTreeEnabled(fragment.binding.root, true)
    }

    override fun onApiError(error: VolleyError) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.setViewTreeEnabled(fragment.binding.root, true)
    }

    override fun onServerMessage(title: String, message: String) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.setViewTreeEnabled(fragment.binding.root, true)
    }

    override fun onImageListReady(list: java.util.ArrayList<String>) {
        // The response can arrive after the fragment is detached. Skipping then avoids
        // requireContext throwing, but it leaves the progress bar showing and the views disabled.
        if (fragment.isAdded)
        {
            // Index 1 is read, so the list must hold at least two entries.
            val outputImage = fragment.bitmapConverter.decodeImage(list[1])

            // Replace the stored image that belongs to the tapped button
            when (view.id)
            {

                com.zalrirel.facie.R.id.second_image_replace_button -> {

                    // ensureFile is given the name with .jpg, while saveBitmap takes the bare
                    // name.
                    fragment.fileSaver.ensureFile(fragment.requireContext(), "quatro_effects", "second.jpg")
                    fragment.fileSaver.saveBitmap(outputImage, "quatro_effects", "second")

                }

                com.zalrirel.facie.R.id.third_image_replace_button -> {
                    fragment.fileSaver.ensureFile(fragment.requireContext(), "quatro_effects", "third.jpg")
                    fragment.fileSaver.saveBitmap(outputImage, "quatro_effects", "third")
                }

                com.zalrirel.facie.R.id.fourth_image_replace_button -> {
                    fragment.fileSaver.ensureFile(fragment.requireContext(), "quatro_effects", "fourth.jpg")
                    fragment.fileSaver.saveBitmap(outputImage, "quatro_effects", "fourth")
                }

            }

            // Runs after the save, so the refreshed views show the new image.
            fragment.updateImageViews(itemBinding, imageViews)
            fragment.binding.progressBar.visibility = View.GONE
            fragment.setViewTreeEnabled(fragment.binding.root, true)

        }
    }
}
