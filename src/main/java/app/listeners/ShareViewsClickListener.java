/*
 * On click, gathers the two image views of a dual horizontal binding into a new array and asks the
 * fragment to open its chooser sheet for them, passing the constant 1.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

import layouts.DualHorizontalBinding;

public final class ShareViewsClickListener implements View.OnClickListener {


    public final DualHorizontalBinding shareView;
    public final SaveShareFragment fragment;

    @Override
    public final void onClick(final View view) {
        DualHorizontalBinding theView = this.shareView;
        SaveShareFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(theView, "$theView");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A fresh two-element array is built on each click. It reads firstImage and then
        // secondImage from the binding at that moment, so the order is always first, then second.
        fragment.openChooserSheet(new ImageView[] { theView.firstImage, theView.secondImage }, 1);
    }

    public ShareViewsClickListener(DualHorizontalBinding shareViewHolder, SaveShareFragment saveShareFragment) {
        this.shareView = shareViewHolder;
        this.fragment = saveShareFragment;
    }
}
