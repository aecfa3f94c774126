/*
 * Backs a gallery screen's image list. loadAllImages starts a scan in this view model's own
 * coroutine scope, observers read from imagesLiveData, and onCleared cancels job so coroutines
 * started here stop with the view model. projection and sortOrder describe the MediaStore query.
 */
package viewmodels

import android.os.CancellationSignal
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrirel.facie.DataModels.GalleryImageDataModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GalleryViewModel: ViewModel(), CoroutineScope{
    val job: Job = Job()
    /**
     * Coroutines run on Main under job, so cancelling job stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    val cancelListener = CancellationSignal.OnCancelListener {

    }

    /**
     * One signal per view model. Once cancelled, it stays cancelled.
     */
    val cancellationSignal = CancellationSignal()

    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
    )
    /**
     * DESC on DATE_ADDED puts the most recently added images first.
     */
    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

    /**
     * This same list is posted, so observers see later changes to it.
     */
    val images = arrayListOf<GalleryImageDataModel>()

    val imagesLiveData = MutableLiveData<ArrayList<GalleryImageDataModel>>()

    /** Scans the device gallery on the IO dispatcher; the result is posted to imagesLiveData. */
    fun loadAllImages() {
        // Launching in this scope makes the scan a child of job, so onCleared's cancel reaches it;
        // Dispatchers.IO keeps the scan off the main thread.
        launch(Dispatchers.IO) { loadAllImages(this@GalleryViewModel) }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}

internal class GalleryCancelListener(private val viewModel: GalleryViewModel): CancellationSignal.OnCancelListener {

    /**
     * postValue may be called from any thread; LiveData delivers the list to observers on the main
     * thread.
     */
    override fun onCancel() {
        // Posts partial results so observers still get what loaded before cancel.
        viewModel.imagesLiveData.postValue(viewModel.images)
    }

}
