/*
 * Queries MediaStore for external images using the view model's projection, sort order and
 * cancellation signal. Each row becomes a GalleryImageDataModel of content URI and display name,
 * which is appended to viewModel.images. When the rows are done, that list is posted to
 * imagesLiveData. Cancelling the signal can abort the query, and a null cursor means nothing is
 * added or posted.
 */
package viewmodels

import android.content.ContentUris
import android.provider.MediaStore
import android.util.Log

import com.zalrirel.facie.DataModels.GalleryImageDataModel
import com.zalrirel.facie.Facie

internal suspend fun loadAllImages(viewModel: GalleryViewModel) {

    viewModel.cancellationSignal.setOnCancelListener(GalleryCancelListener(viewModel = viewModel))
    viewModel.imagesLiveData.value?.clear()

    // The cast throws ClassCastException if the instance is not a Facie.
    val context = Facie.instance as Facie

    val query = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        viewModel.projection,
        null,
        null,
        viewModel.sortOrder,
        viewModel.cancellationSignal
    )
    query?.use { cursor ->
        Log.d("db_operations", "Cursor sayısı : " + cursor.count)

        var columnNames: Array<String?> = query.getColumnNames()
        for (name in columnNames) {
            //name sütunu ismi
            Log.d("db_operations", "Column Names : " + name)
        }


        // Throws IllegalArgumentException if the projection lacks _ID or DISPLAY_NAME.
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val dataColIndex = cursor.getColumnIndex("date_added")

        while (true) {
            val nextControl: Boolean = cursor.moveToNext()
            if (!nextControl) {
                break
            }
            val thisId = cursor.getLong(idColumn)
            val name2 = cursor.getString(columnIndex)
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                thisId as Long
            )
            val gbmm =
                GalleryImageDataModel(contentUri, name2)

            viewModel.images.add(gbmm)
        }
        // postValue hands the list to the main thread, so this works when the coroutine runs off
        // the main thread.
        viewModel.imagesLiveData.postValue(viewModel.images)
        query.close()

    }

}
