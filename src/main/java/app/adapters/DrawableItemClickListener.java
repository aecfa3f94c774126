/*
 * Click handler for a built-in drawable in the recents list. It logs two events, turns the
 * drawable's resource id into an android.resource URI and passes that URI to the adapter's chooser
 * bottom sheet, the same entry point used for gallery photos.
 */
package app.adapters;

import android.net.Uri;
import android.view.View;

import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;

import app.faces.BitmapConverter;

public final class DrawableItemClickListener implements View.OnClickListener {
    public final RecentImagesAdapter owner;
    public final int resourceId;

    public DrawableItemClickListener(RecentImagesAdapter owner, int resourceId) {
        this.owner = owner;
        this.resourceId = resourceId;
    }

    @Override
    public final void onClick(View v) {
        final RecentImagesAdapter recentImagesAdapter = this.owner;
        final int i = this.resourceId;

        // Both events are logged before the URI is built, so they are recorded even if a resource
        // lookup below throws for an unknown id.
        recentImagesAdapter.getRecentStore().logEvent("photoChosen", null);
        recentImagesAdapter.getRecentStore().logEvent("photoChosenFromRecents", null);
        ChooserBottomSheetDialog chooserBottomSheetDialog = recentImagesAdapter.fragment;
        BitmapConverter bitmapConverter = recentImagesAdapter.getSettingsHelper();
        // android.resource URI of the drawable resource
        String drawableUri = new Uri.Builder().scheme("android.resource")
                .authority(bitmapConverter.context.getResources().getResourcePackageName(i))
                .appendPath(bitmapConverter.context.getResources().getResourceTypeName(i))
                .appendPath(bitmapConverter.context.getResources().getResourceEntryName(i)).build().toString();
        Uri parse = Uri.parse(drawableUri);
        chooserBottomSheetDialog.handlePhotoUri(parse);
    }
}
