package viewmodels

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model sharing a single Uri through MutableLiveData that observers can watch.
 */
class UriViewModel : ViewModel() {
    val uriLiveData = MutableLiveData<Uri>()
}
