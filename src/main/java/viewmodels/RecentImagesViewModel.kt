package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrirel.facie.DataModels.RecentImagesDataModel

/**
 * View model holding a RecentImagesDataModel in LiveData, kept across configuration changes, for
 * observers to read and update.
 */
class RecentImagesViewModel: ViewModel(){
    val recentImagesLiveData = MutableLiveData<RecentImagesDataModel>()
}
