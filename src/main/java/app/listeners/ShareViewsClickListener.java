package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.ads.pq1;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

import app.binding.ShareViewHolder;

/**
 * Opens the chooser sheet for the two image views of one share view holder.
 */
public final class ShareViewsClickListener implements View.OnClickListener {


    public final ShareViewHolder shareView;
    public final SaveShareFragment fragment;

    @Override
    public final void onClick(final View view) {
        ShareViewHolder theView = this.shareView;
        SaveShareFragment fragment = this.fragment;
        int initialIndex = SaveShareFragment.initialIndex;
        pq1.f(theView, "$theView");
        pq1.f(fragment, "this$0");
        // The array is rebuilt on every click, so it uses whichever image views the holder has at
        // that moment, first then second.
        fragment.openChooserSheet(new ImageView[] { theView.firstImageView, theView.secondImageView }, 1);
    }

    public ShareViewsClickListener(ShareViewHolder shareViewHolder, SaveShareFragment saveShareFragment) {
        this.shareView = shareViewHolder;
        this.fragment = saveShareFragment;
    }
}
