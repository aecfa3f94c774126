/*
 * A single abstract method, so Kotlin and Java lambdas can implement it; an implementation must
 * cope with a null faceBox and place the face from eyeCenter alone.
 */
package callbacks;

import android.graphics.Rect;

/**
 * Told which face was picked: the midpoint of its two eyes (x, y in the detected bitmap's pixels)
 * and the face's box, which may be null (FaceOverlayRenderer passes none). The one interface behind
 * the names the code also uses for it: app.effects.EffectSelector, app.callbacks.EffectSelector and
 * qk.EffectSelector (with onEyesDetected, onCoordsLocated and onFacesMarked).
 */
public interface EffectSelector {
    void onFaceSelected(float[] eyeCenter, Rect faceBox);
}
