package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrirel.facie.DataModels.VideoSettings

/**
 * View model keeping VideoSettings in LiveData; setSettings assigns through setValue, so it must
 * be called on the main thread.
 */
class VideoSettingsViewModel : ViewModel() {
    val settingsLiveData = MutableLiveData<VideoSettings>()

    fun setSettings(settings: VideoSettings) {
        settingsLiveData.value = settings
    }
}
