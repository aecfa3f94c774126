package app.clicks;

import android.view.View;

import app.feedback.PreviewFragment;

/** The rate-us dialog's action button after fewer than five stars: the feedback is recorded and the dialog closes. */
public final class SubscribeShareClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;

    public SubscribeShareClickListener(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBelowFiveAction();
        fragment.dismiss();
    }
}
