package app.faces

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

class EncodeBitmapLambda(private val converter: BitmapConverter, private val bitmap: Bitmap) {
    fun encode(): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Compresses to lossy JPEG at quality 75 on the 0 to 100 scale, so any transparency is
        // lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        // DEFAULT flags wrap the output with line breaks.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
