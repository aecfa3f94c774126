/*
 * Binds the billing progress layout, whose root is a Material card, to its progress bar and text,
 * looking both up once and failing fast if either is missing.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.facie.R;

/** View binding of layout billing_progress_layout (LoadingDialogFragment). */
public final class BillingProgressLayoutBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;
    @NonNull public final ProgressBar billingProgressBar;
    @NonNull public final TextView billingProgressText;

    private BillingProgressLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ProgressBar billingProgressBar,
            @NonNull TextView billingProgressText) {
        this.rootView = rootView;
        this.billingProgressBar = billingProgressBar;
        this.billingProgressText = billingProgressText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingProgressLayoutBinding bind(@NonNull View rootView) {
        // id holds whichever lookup ran last, so after a failure it is the id of the missing view.
        int id = R.id.billing_progressBar;
        ProgressBar billingProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (billingProgressBar != null) {
            id = R.id.billing_progress_text;
            TextView billingProgressText = ViewBindings.findChildViewById(rootView, id);
            if (billingProgressText != null) {
                // The root is cast to MaterialCardView; a layout with another root type throws
                // ClassCastException here.
                return new BillingProgressLayoutBinding((MaterialCardView) rootView, billingProgressBar, billingProgressText);
            }
        }
        // Only reached when a lookup returned null; if the progress bar is missing, the text is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
