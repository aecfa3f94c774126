/*
 * Receives the camera permission result; when it is granted, asks the photo selection fragment to
 * start taking a picture, and a denial does nothing.
 */
package app.listeners;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;

public final class CameraPermissionCallback implements ActivityResultCallback<Object> {
    public final PhotoSelectionFragment fragment;

    public CameraPermissionCallback(PhotoSelectionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object rawIsGranted) {
        // The raw result must be a Boolean; a null would throw NullPointerException when unboxed
        // in the if.
        Boolean isGranted = (Boolean) rawIsGranted;
        Log.d("Realm", "Camera is fired");
        if (isGranted) {
            fragment.dispatchTakePictureIntent();
        }
    }
}
