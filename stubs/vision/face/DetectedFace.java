/*
 * Holds one face's bounding box and landmarks; getLandmark returns the first landmark of that
 * type, else null.
 */
package vision.face;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for ML Kit's Face (com.google.mlkit:face-detection is not served): a found face's
 * bounding box and its landmarks, looked up by ML Kit's landmark types (LEFT_EYE = 4,
 * RIGHT_EYE = 10).
 */
public class DetectedFace {
    private final Rect boundingBox;
    private final List<FaceLandmark> landmarks;

    public DetectedFace(Rect boundingBox, List<FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.landmarks = landmarks;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    @Nullable
    public FaceLandmark getLandmark(int type) {
        for (FaceLandmark landmark : landmarks) {
            if (landmark.type == type) {
                return landmark;
            }
        }
        return null;
    }
}
