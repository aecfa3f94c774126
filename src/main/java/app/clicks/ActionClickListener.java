/*
 * One click listener serves two screens: each constructor sets the kind and the owner together, so
 * the cast in onClick always matches the owner it was built with.
 */
package app.clicks;

import android.view.View;

import com.zalrirel.billing.PremiumActivity.PurchaseStandAloneFragment;
import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.R;

/**
 * The constructor fixes the kind; onClick casts owner to the matching type. Kind 0, MainActivity's
 * "fetch again": hides the retry screen, shows the progress bar and downloads the effects list again. Kind 1, the
 * stand-alone purchase screen's close button: closes the premium screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(MainActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    public ActionClickListener(PurchaseStandAloneFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.owner;
                // The retry view is hidden and the progress bar shown before the download starts,
                // so the user sees loading instead of the error while it runs.
                activity.findViewById(R.id.no_effect_container).setVisibility(View.GONE);
                activity.getBinding().progressIndicator.setVisibility(View.VISIBLE);
                // The list address is read from the remote config key filters_url on every click,
                // so a retry uses the current value.
                activity.getEffectsLoader().load(activity.getRemoteConfig().getString("filters_url"));
                break;
            }
            case 1: {
                PurchaseStandAloneFragment fragment = (PurchaseStandAloneFragment) this.owner;
                // Logged before finish, while the fragment is still attached to its activity.
                fragment.logEvent("closeButtonClicked");
                fragment.requireActivity().finish();
                break;
            }
        }
    }
}
