/*
 * Keeps the given bitmap as is, null included.
 */
package imaging;

import android.graphics.Bitmap;

/**
 * Stand-in for ML Kit's InputImage (ML Kit is not served): the picture handed to
 * vision.face.FaceDetector, here always a bitmap.
 */
public final class VisionImage {
    public final Bitmap bitmap;

    private VisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static VisionImage fromBitmap(Bitmap bitmap) {
        return new VisionImage(bitmap);
    }
}
