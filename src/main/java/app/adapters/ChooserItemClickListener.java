/*
 * Click handler for one gallery cell. It reads the image URI at its fixed position in the owning
 * adapter's image list and hands it to whichever chooser screen the adapter holds. A bottom-sheet
 * chooser takes the URI directly. A photo-selection screen stores it, decodes a bitmap from it,
 * derives a temporary bitmap and then processes the image. Any other fragment, or null, makes the
 * click do nothing.
 */
package app.adapters;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;

public final class ChooserItemClickListener implements View.OnClickListener {
    public final GalleryAdapter owner;
    public final int position;

    public ChooserItemClickListener(GalleryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final GalleryAdapter galleryAdapter = this.owner;
        final int i = this.position;

        Fragment chooserFragment = galleryAdapter.chooserFragment;
        if (chooserFragment instanceof ChooserBottomSheetDialog) {
            ((ChooserBottomSheetDialog) chooserFragment).handlePhotoUri(galleryAdapter.imageList.get(i).getUri());
        } else if (chooserFragment instanceof PhotoSelectionFragment) {
            PhotoSelectionFragment photoSelectionFragment = (PhotoSelectionFragment) chooserFragment;
            Uri uri = galleryAdapter.imageList.get(i).getUri();
            photoSelectionFragment.setPendingUri(uri);
            // Order matters here: the temporary bitmap is built from the bitmap set on this line,
            // and processImage runs only after both are in place.
            photoSelectionFragment.setTheBitmap(photoSelectionFragment.getBitmapConverter().getBitmapFromUri(uri));
            photoSelectionFragment.setTempBitmap(photoSelectionFragment.getBitmapConverter().createTempBitmap(photoSelectionFragment.getTheBitmap()));
            photoSelectionFragment.processImage();
        }
    }
}
