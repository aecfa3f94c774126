/*
 * Wraps a bitmap as a VisionImage and hands it to one PixelFaceDetector that lives as long as the
 * helper. The success or failure of the returned task goes straight to the listener. The URI
 * overload first loads the full bitmap and then takes the same path.
 */
package app.faces

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import callbacks.FaceDetectionListener
import imaging.VisionImage
import vision.face.FaceDetector
import vision.face.PixelFaceDetector

/**
 * Finds the faces in a picture and tells the listener (on the main thread): the faces found, in the
 * picture's own pixels, or the failure.
 */
class FaceDetectionHelper(private val context: Context, private val listener: FaceDetectionListener) {

    private val detector: FaceDetector = PixelFaceDetector()

    fun detectFaces(bitmap: Bitmap) {
        detector.detectFaces(VisionImage.fromBitmap(bitmap))
            .addOnSuccessListener { faces -> listener.onFacesDetected(faces) }
            .addOnFailureListener { e -> listener.onFailure(e) }
    }

    /** The picture at the URI, at its full size. */
    fun detectFaces(uri: Uri) {
        // The bitmap loads synchronously on the calling thread, so a load error is thrown to the
        // caller and never reaches onFailure.
        detectFaces(BitmapConverter(context).loadBitmapFromUri(uri))
    }
}
