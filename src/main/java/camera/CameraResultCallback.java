/*
 * Receives the camera result through b as an untyped Object and, when it is Boolean true, loads
 * the photo the fragment pointed the camera at and starts processing.
 */
package camera;

import android.net.Uri;

import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;

/** The camera's answer (TakePicture) on the photo selection screen: the photo written to photoUri is processed. */
public final class CameraResultCallback implements e.a_2 {
    public final PhotoSelectionFragment fragment;

    public CameraResultCallback(PhotoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Object rawSaved) {
        Uri uri = fragment.getPhotoUri();
        // TakePicture reports only whether the file was written; the target is the Uri made before launch.
        if (Boolean.TRUE.equals(rawSaved) && uri != null) {
            // Order matters: the temp bitmap is made from the bitmap stored one line before, and
            // processImage runs only once both are set.
            fragment.setPendingUri(uri);
            fragment.setTheBitmap(fragment.getBitmapConverter().getBitmapFromUri(uri));
            fragment.setTempBitmap(fragment.getBitmapConverter().createTempBitmap(fragment.getTheBitmap()));
            fragment.processImage();
        }
    }
}
