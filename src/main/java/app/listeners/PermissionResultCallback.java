/*
 * Handles the result of a permission request for the save/share fragment. When the Boolean result
 * is true, it saves the fragment's result bitmap to the gallery through the fragment's
 * BitmapSaver. When it is false, it shows a short toast saying the image cannot be saved.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

import device.BitmapSaver;

public final class PermissionResultCallback implements ActivityResultCallback<Object> {
    public final SaveShareFragmentNew saveShareFragment;

    public PermissionResultCallback(SaveShareFragmentNew saveShareFragmentNew) {
        this.saveShareFragment = saveShareFragmentNew;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SaveShareFragmentNew fragment = this.saveShareFragment;
        // Assumes the result is a Boolean. Another type throws ClassCastException, and null throws
        // when unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (booleanValue) {
            Log.d("MESAJLARIM", "Permission Granted");
            BitmapSaver bitmapSaver = fragment.getBitmapSaver();
            Bitmap bitmap = fragment.resultBitmap;
            // Throws if the fragment holds no result bitmap, so saveToGallery is never called with
            // null.
            Intrinsics.checkNotNull(bitmap);
            bitmapSaver.saveToGallery(bitmap);
            return;
        }
        // Duration 0 is the value of Toast.LENGTH_SHORT. requireContext throws if the fragment is
        // no longer attached.
        Toast.makeText(fragment.requireContext(), "Permission Denied. Can't Save", 0).show();
    }
}
