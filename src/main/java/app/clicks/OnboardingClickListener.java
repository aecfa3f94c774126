package app.clicks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.OpeningFirstTimeFragments.GetStartedNew;
import com.zalrirel.facie.R;

/**
 * GetStartedNew's Get-started button, as GetStarted's (OnboardingClickDispatcher): records that onboarding
 * is done, then opens the premium screen (remote flag android_premium_on_boarding) or MainActivity, and
 * finishes the onboarding.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    private final GetStartedNew getStartedNew;

    public OnboardingClickListener(GetStartedNew getStartedNew) {
        this.getStartedNew = getStartedNew;
    }

    @Override
    public void onClick(View view) {
        getStartedNew.getAnalytics().logEvent("getStartedButtonClicked", null);
        // Written before the branch, so both paths leave onboarding marked complete.
        getStartedNew.getSettings().putBoolean("is_on_boarding_complete", true);
        if (getStartedNew.getHelper().isEnabled("android_premium_on_boarding")) {
            NavDestination destination = NavHostFragment.findNavController(getStartedNew).getCurrentDestination();
            // Navigates only while the current destination is still getStartedNew. A second tap
            // after navigation would otherwise fire an action that isn't defined from the new
            // destination, which the Navigation component rejects with an exception.
            if (destination != null && destination.getId() == R.id.getStartedNew) {
                Bundle bundle = new Bundle();
                // Tells the premium screen it was opened from onboarding.
                bundle.putBoolean("fromOnBoarding", true);
                NavHostFragment.findNavController(getStartedNew).navigate(R.id.action_getStartedNew_to_premiumActivity, bundle);
            }
        } else {
            getStartedNew.startActivity(new Intent(getStartedNew.getContext(), MainActivity.class));
        }
        // Runs on both paths, and also when the destination check skips navigation.
        getStartedNew.requireActivity().finish();
    }
}
