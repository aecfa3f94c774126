/*
 * With two abstract methods it cannot be a lambda; implementers give both, the success list typed
 * as vision.face.DetectedFace.
 */
package callbacks;

import java.util.List;

import vision.face.DetectedFace;

/**
 * Told the faces FaceDetectionHelper found in a picture, or why detection failed. The one interface
 * behind detection.FaceDetectionListener, qk.FaceDetectionListener and
 * app.callbacks.FaceDetectionListener (whose failure methods were onDetectionFailed,
 * onFaceDetectionFailed and onError).
 */
public interface FaceDetectionListener {
    void onFacesDetected(List<DetectedFace> faces);

    void onFailure(Exception e);
}
