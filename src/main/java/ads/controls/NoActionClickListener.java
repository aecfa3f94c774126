/*
 * Ties one rate-us dialog button to its PreviewFragment, and the fragment's own methods do all of
 * the work.
 */
package ads.controls;

import android.view.View;

import app.feedback.PreviewFragment;

/** The rate-us dialog's "not now" after five stars: recorded, and the dialog closes without a review. */
public final class NoActionClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;

    public NoActionClickListener(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, so it is called while the dialog is still shown.
        fragment.onFiveNoAction();
        fragment.dismiss();
    }
}
