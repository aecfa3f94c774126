package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.ads.pq1;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

/**
 * Opens the fragment's chooser sheet for the image views captured at construction.
 */
public final class ImageViewsClickListener implements View.OnClickListener {


    public final SaveShareFragment fragment;
    public final ImageView[] imageViews;

    @Override
    public final void onClick(final View view) {
        SaveShareFragment saveShareFragment = this.fragment;
        ImageView[] array = this.imageViews;
        int index = SaveShareFragment.initialIndex;
        pq1.f(saveShareFragment, "this$0");
        pq1.f(array, "$imageViewArrays");
        // The 1 matches the value ShareViewsClickListener passes in the same call.
        saveShareFragment.openChooserSheet(array, 1);
    }

    public ImageViewsClickListener(SaveShareFragment saveShareFragment, ImageView[] imageViewArr) {
        this.fragment = saveShareFragment;
        this.imageViews = imageViewArr;
    }
}
