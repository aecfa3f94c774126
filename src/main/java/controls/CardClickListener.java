/*
 * A click listener that starts the premium plans screen from the settings fragment it was built
 * with.
 */
package controls;

import android.content.Intent;
import android.view.View;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.MainActivityFragments.SettingsFragment;

/** The settings screen's premium card: opens the premium plans. */
public final class CardClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public CardClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached, so a
        // click after detaching fails here.
        fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
    }
}
