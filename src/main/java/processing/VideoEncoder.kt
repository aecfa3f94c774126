package processing

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile

/**
 * Makes the share video from its frames: each frame a JPEG (Bitmap.compress), in a Motion-JPEG AVI
 * file played at the given frame rate. Robolectric's MediaCodec and MediaMuxer, the platform's video
 * encoder and MP4 writer, only copy bytes through on this host (no encoding, no container), so the
 * video is written with the plainest API that makes a playable file here.
 * Call startEncoding, then queueFrame for each frame in order, then stopEncoding, which tells the
 * listener the file is ready.
 */
class VideoEncoder(private val listener: Listener) {

    /** Told when the video file is complete. */
    interface Listener {
        fun onFileReady(file: File)
    }

    private lateinit var file: File
    private lateinit var out: RandomAccessFile
    private var width = 0
    private var height = 0
    private var moviStart = 0L
    private val frames = ArrayList<Int>()

    fun startEncoding(width: Int, height: Int, file: File, frameRate: Int) {
        this.width = width
        this.height = height
        this.file = file
        frames.clear()
        file.parentFile?.mkdirs()
        out = RandomAccessFile(file, "rw")
        out.setLength(0)
        fourCc("RIFF"); int(0); fourCc("AVI ")
        fourCc("LIST"); int(4 + 64 + 12 + 64 + 48); fourCc("hdrl")
        // Main header: microseconds per frame, flags (has index), frame count (set at the end),
        // one stream, size.
        fourCc("avih"); int(56)
        int(1_000_000 / frameRate); int(0); int(0); int(0x10); int(0); int(0); int(1); int(0)
        int(width); int(height); int(0); int(0); int(0); int(0)
        fourCc("LIST"); int(4 + 64 + 48); fourCc("strl")
        // Stream header: video, Motion JPEG, frameRate frames per 1 time unit, length set at the end.
        fourCc("strh"); int(56)
        fourCc("vids"); fourCc("MJPG"); int(0); int(0); int(0)
        int(1); int(frameRate); int(0); int(0); int(0); int(-1); int(0)
        short(0); short(0); short(width); short(height)
        // Stream format: a BITMAPINFOHEADER for MJPG frames.
        fourCc("strf"); int(40)
        int(40); int(width); int(height); short(1); short(24); fourCc("MJPG"); int(width * height * 3)
        int(0); int(0); int(0); int(0)
        fourCc("LIST"); int(0); moviStart = out.filePointer; fourCc("movi")
    }

    /** Adds the frame, scaled to the video's size when it is not. */
    fun queueFrame(bitmap: Bitmap) {
        val frame = if (bitmap.width == width && bitmap.height == height) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, height, true)
        val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        frames.add(jpeg.size)
        fourCc("00dc"); int(jpeg.size); out.write(jpeg)
        if (jpeg.size % 2 == 1) out.write(0)
    }

    fun stopEncoding() {
        val moviEnd = out.filePointer
        fourCc("idx1"); int(16 * frames.size)
        var offset = 4
        for (size in frames) {
            fourCc("00dc"); int(0x10); int(offset); int(size)
            offset += 8 + size + size % 2
        }
        val end = out.filePointer
        patch(4, (end - 8).toInt())
        patch(48, frames.size)
        patch(140, frames.size)
        patch(moviStart - 4, (moviEnd - moviStart).toInt())
        out.close()
        listener.onFileReady(file)
    }

    private fun patch(position: Long, value: Int) {
        out.seek(position); int(value); out.seek(out.length())
    }

    private fun fourCc(code: String) = out.write(code.toByteArray(Charsets.US_ASCII))

    private fun int(value: Int) = out.write(byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()))

    private fun short(value: Int) = out.write(byteArrayOf(value.toByte(), (value shr 8).toByte()))

    companion object {
        /** What the written file is, for the gallery. */
        const val MIME_TYPE = "video/x-msvideo"
        const val SUFFIX = ".avi"
    }
}
