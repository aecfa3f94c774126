/*
 * Stores a copy of each emitted VideoSettings on the fragment. The shown share is rebuilt only
 * when the video toggle is checked.
 */
package observers

import androidx.lifecycle.Observer
import com.zalrirel.facie.DataModels.VideoSettings
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment
import com.zalrirel.facie.R

/**
 * The video settings chosen on the settings sheet reach the save and share screen: a shown video
 * is made again with them.
 */
class VideoSettingsObserver(private val fragment: SaveShareFragment) : Observer<VideoSettings> {
    override fun onChanged(settings: VideoSettings) {
        fragment.videoSettings = settings.copy()
        val activeShare = fragment.activeShare
        // A null binding makes the safe calls give null, which never equals the video id, so
        // nothing is rebuilt. The settings still apply to the next selection.
        if (activeShare != null && fragment.binding?.toggleButton?.checkedButtonId == R.id.video_button) {
            fragment.selectShareEffect(activeShare)
        }
    }
}
