/*
 * Takes the picked image's URI, loads it into the photo selection fragment as a full and a
 * temporary bitmap, then starts processing.
 */
package gallery;

import android.net.Uri;

import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;

/** The system picker's answer (GetContent) on the photo selection screen: the picked image is processed. */
public final class GalleryResultCallback implements e.a_2 {
    public final PhotoSelectionFragment fragment;

    public GalleryResultCallback(PhotoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Object rawUri) {
        Uri uri = (Uri) rawUri;
        // A cancelled pick returns null and changes nothing.
        if (uri != null) {
            // Order matters in the next lines: the temporary bitmap is made from whatever
            // getTheBitmap returns, so it must follow setTheBitmap, and processImage is called
            // only once both are set.
            fragment.setPendingUri(uri);
            fragment.setTheBitmap(fragment.getBitmapConverter().getBitmapFromUri(uri));
            fragment.setTempBitmap(fragment.getBitmapConverter().createTempBitmap(fragment.getTheBitmap()));
            fragment.processImage();
        }
    }
}
