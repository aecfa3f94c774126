/*
 * Click listener that holds the save and share fragment and starts the premium plans screen from
 * it.
 */
package controls;

import android.content.Intent;
import android.view.View;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

/** The premium button of the save and share screen: opens the premium plans. */
public final class PremiumClickListener implements View.OnClickListener {
    private final SaveShareFragment fragment;

    public PremiumClickListener(SaveShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The intent names the activity class directly, and requireContext throws if the fragment
        // has been detached.
        fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
    }
}
