/*
 * Turns a run of Bitmaps into one H.264 MP4 file with jcodec's SequenceEncoder. startEncoding
 * records the size and target and opens the encoder. Each queueFrame scales if needed, repacks
 * pixels into jcodec's RGB plane and encodes them. stopEncoding finishes the file and hands it on.
 * The file and encoder fields are lateinit, so queueFrame or stopEncoding before startEncoding
 * throws UninitializedPropertyAccessException.
 */
package processing

import android.graphics.Bitmap
import android.graphics.Color
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import java.io.File

/**
 * Makes the share video from its frames: H.264 in an MP4 file played at the given frame rate, written by
 * jcodec in plain Java (Robolectric's MediaCodec and MediaMuxer, the platform's video encoder and MP4
 * writer, only copy bytes through on this host).
 * Call startEncoding, then queueFrame for each frame in order, then stopEncoding, which tells the
 * listener the file is ready.
 */
class VideoEncoder(private val listener: Listener) {

    /** Told when the video file is complete. */
    interface Listener {
        fun onFileReady(file: File)
    }

    private lateinit var file: File
    private lateinit var encoder: SequenceEncoder
    private var width = 0
    private var height = 0

    fun startEncoding(width: Int, height: Int, file: File, frameRate: Int) {
        this.width = width
        this.height = height
        this.file = file
        // Creates missing parent folders so the encoder can open the file. A file with no parent
        // skips this.
        file.parentFile?.mkdirs()
        encoder = SequenceEncoder.createSequenceEncoder(file, frameRate)
    }

    /** Adds the frame, scaled to the video's size when it is not. */
    fun queueFrame(bitmap: Bitmap) {
        val frame = if (bitmap.width == width && bitmap.height == height) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, height, true)
        // Holds one ARGB int per pixel, row by row, with the stride equal to width. A 2 by 2 frame
        // needs 4 ints and a 12-byte plane.
        val pixels = IntArray(width * height)
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        // jcodec keeps each RGB sample less 128, in a signed byte.
        val picture = Picture.create(width, height, ColorSpace.RGB)
        val rgb = picture.getPlaneData(0)
        for ((i, pixel) in pixels.withIndex()) {
            // Pixel i fills bytes 3i to 3i+2. For example, red 255 is stored as 127, red 200 as
            // 72, and red 0 as -128.
            rgb[3 * i] = (Color.red(pixel) - 128).toByte()
            rgb[3 * i + 1] = (Color.green(pixel) - 128).toByte()
            rgb[3 * i + 2] = (Color.blue(pixel) - 128).toByte()
        }
        encoder.encodeNativeFrame(picture)
    }

    fun stopEncoding() {
        encoder.finish()
        // The listener is told only after finish has written the file.
        listener.onFileReady(file)
    }

    companion object {
        /** What the written file is, for the gallery. */
        const val MIME_TYPE = "video/mp4"
        /**
         * startEncoding does not add this suffix; the caller names the file.
         */
        const val SUFFIX = ".mp4"
    }
}
