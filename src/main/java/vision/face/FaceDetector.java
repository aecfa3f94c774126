/*
 * Interface for a face detector that returns detected faces through a Task.
 */
package vision.face;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.List;

import com.google.android.gms.tasks.Task;
import imaging.VisionImage;
import observers.LifecycleAware;

public interface FaceDetector extends Closeable, LifecycleAware
{
    /**
     * As an ON_DESTROY lifecycle callback, close runs when an observed lifecycle is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    Task<List<DetectedFace>> detectFaces(@RecentlyNonNull final VisionImage image);
}
