/*
 * A task that runs face detection for a fragment when it executes. run reads the fragment's helper
 * and temporary bitmap only at that moment, so detection works on whatever bitmap the fragment
 * holds then, not at the time the task was created.
 */
package app.listeners;

import app.faces.FaceDetectionHelper;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.MainActivityFragments.FaceDetectionFragment;

public final class FaceDetectionPostRunnable implements Runnable {
    public final FaceDetectionFragment faceDetectionFragment;

    public FaceDetectionPostRunnable(FaceDetectionFragment faceDetectionFragment) {
        this.faceDetectionFragment = faceDetectionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FaceDetectionFragment fragment = this.faceDetectionFragment;
        // Throws if the fragment reference is null, before the helper is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((FaceDetectionHelper) fragment.getFaceDetectionHelper()).detectFaces(fragment.getTempBitmap());
    }
}
