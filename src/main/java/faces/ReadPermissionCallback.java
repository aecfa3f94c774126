/*
 * Receives the permission request's result and responds by having the photo selection fragment
 * resync its database with the gallery.
 */
package faces;

import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;

/** The storage-read permission answer on the photo selection screen: the gallery grid or the no-permission view. */
public final class ReadPermissionCallback implements e.a_2 {
    public final PhotoSelectionFragment fragment;

    public ReadPermissionCallback(PhotoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Object rawIsGranted) {
        fragment.syncDbWithGallery();
    }
}
