/*
 * Converts pictures between Bitmaps, Base64 JPEG text, content URIs and cache files. encodeImage
 * and decodeImage are the two halves of one round trip: JPEG at quality 100 then Base64, and back.
 * downscaleBitmap resizes a picture against the screen width and passes it through JPEG once more.
 * loadBitmapFromUri chooses its decoder by API level. An instance holds only the Context, used for
 * the content resolver and the cache directory, and the screen width, which it reads lazily.
 */
package app.faces

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

class BitmapConverter(@JvmField val context: Context) {

    /**
     * Read on first use and then kept for the instance's life, so a later rotation or display
     * change does not update it.
     */
    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

    fun decodeImage(encodedImage: String): Bitmap {
        // DEFAULT decoding accepts the line breaks that encodeImage inserts.
        val decodedByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
    }

    fun encodeImage(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()

        // Quality 100 is the least lossy JPEG setting, but it is still lossy and drops alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

        val byteArray = byteArrayOutputStream.toByteArray()

        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun downscaleBitmap(theBitmap: Bitmap): Bitmap {
        // Scale so that the shorter side matches the screen width
        val bitmapRatio = if (theBitmap.width > theBitmap.height) {
            // The shorter side becomes the screen width. For example, 4000x3000 on a 1080-pixel
            // screen gives a ratio of about 2.78, so the result is about 1440x1080. Smaller images
            // are enlarged.
            theBitmap.height.toFloat() / screenWidth.toFloat()
        } else {
            // Portrait and square pictures scale by width: 3000x4000 on a 1080-pixel screen gives
            // a ratio of about 2.78 and a result of about 1080x1440.
            theBitmap.width.toFloat() / screenWidth.toFloat()
        }

        // Both sizes are truncated toward zero by toInt, and the filter flag smooths the
        // resampling; the source bitmap is left as it was.
        val theBitmap = Bitmap.createScaledBitmap(
            theBitmap, (theBitmap.width / bitmapRatio).toInt(),
            (theBitmap.height / bitmapRatio).toInt(), true
        )

        val byteArrayOutputStream = ByteArrayOutputStream()

        // Round-tripping through JPEG quality 75 means the returned bitmap already carries that
        // compression loss.
        theBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream)

        val byteArray = byteArrayOutputStream.toByteArray()

        // The result is a new bitmap decoded from those JPEG bytes, the same size as the scaled
        // one.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)


    }

    fun loadBitmapFromUri(uri: Uri): Bitmap {
        // ImageDecoder is only available from API 28, so older versions read through MediaStore.
        return if (android.os.Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    context.contentResolver,
                    uri
                )
            )
        } else if (MediaStore.Images.Media.getBitmap(context.contentResolver, uri) != null) {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        } else {
            throw java.io.IOException("No picture at $uri")
        }
    }

    /**
     * Same result as loadBitmapFromUri, under a second name.
     */
    fun getBitmapFromUri(uri: Uri): Bitmap = loadBitmapFromUri(uri)

    /**
     * Same result as downscaleBitmap, under a second name.
     */
    fun createTempBitmap(theBitmap: Bitmap): Bitmap = downscaleBitmap(theBitmap)


    /** Writes the picture as a JPEG in the cache directory for FaceModelRunner; its path, or null if it could not be written. */
    fun saveToFile(bitmap: Bitmap): String? {
        // The name is unique only to the millisecond, so a second save in the same millisecond
        // writes over the first file.
        val file = File(context.cacheDir, "face_${System.currentTimeMillis()}.jpg")
        val written = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return if (written) file.absolutePath else null
    }
}
