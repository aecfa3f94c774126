package com.zalrirel.facie.DataModels

import android.graphics.Bitmap
import android.net.Uri

/**
 * Only uri is required; the name, thumbnail and date fields stay null when not supplied.
 */
data class GalleryImageDataModel(
    // Goruntunun Uri'si
    val uri: Uri,

    // Goruntunun İsmi (opsiyonel)
    val name: String? = null,

    // Thumbnail (opsiyonel)
    val thumbnail: Bitmap? = null,

    // Tarih bilgisi (opsiyonel)
    val dateAdded: String? = null
)
