/*
 * On click, asks the fragment to open its chooser sheet for the image view array captured at
 * construction, passing the constant 1 alongside it.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

public final class ImageViewsClickListener implements View.OnClickListener {


    public final SaveShareFragment fragment;
    public final ImageView[] imageViews;

    @Override
    public final void onClick(final View view) {
        SaveShareFragment saveShareFragment = this.fragment;
        ImageView[] array = this.imageViews;
        Intrinsics.checkNotNullParameter(saveShareFragment, "this$0");
        Intrinsics.checkNotNullParameter(array, "$imageViewArrays");
        saveShareFragment.openChooserSheet(array, 1);
    }

    /**
     * The array reference is stored as given, not copied, so later changes to its elements show up
     * in later clicks.
     */
    public ImageViewsClickListener(SaveShareFragment saveShareFragment, ImageView[] imageViewArr) {
        this.fragment = saveShareFragment;
        this.imageViews = imageViewArr;
    }
}
