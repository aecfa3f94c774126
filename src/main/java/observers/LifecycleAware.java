package observers;

import androidx.lifecycle.LifecycleObserver;

/** AndroidX's LifecycleObserver under the name vision.face.FaceDetector extends. */
public interface LifecycleAware extends LifecycleObserver {
}
