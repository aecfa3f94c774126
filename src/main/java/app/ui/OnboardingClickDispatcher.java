/*
 * Dispatches a click to one of five behaviours: the constructor used fixes an action code from 0
 * to 4 and stores its argument as owner, and onClick casts owner back by that code. Codes 1 and 3
 * log an event and open the terms-of-use link. Code 2 moves from the main screen to settings when
 * main is current. Code 4 closes the get-started screen and, depending on a feature flag, either
 * navigates to a premium screen or starts MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import remoteconfig.FeatureFlagProvider;
import app.clicks.AboutFragment;
import prefs.AppPreferences;
import app.resources.LinkStrings;

import com.google.android.exoplayer2.ui.d_2;
import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.MainActivityFragments.MainFragment;
import com.zalrirel.facie.MainActivityFragments.SettingsFragment;
import com.zalrirel.facie.OpeningFirstTimeFragments.GetStarted;
import com.zalrirel.facie.R;

import java.util.HashMap;

public final class OnboardingClickDispatcher implements View.OnClickListener {
    /**
     * Its runtime type must match action, because each case casts it without checking.
     */
    public final Object owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Code 0 passes the owner and the clicked view to the static d_2.a.
                d_2.a((d_2) this.owner, view);
                break;
            case 1:
                AboutFragment aboutFragment = (AboutFragment) this.owner;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                aboutFragment.logEvent("termsOfUseClicked");
                aboutFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(aboutFragment.getString(LinkStrings.terms_of_use_url))));
                break;
            case 2:
                MainFragment mainFragment = (MainFragment)this.owner;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Checking the current destination first keeps a repeated tap, arriving after the
                // main screen is gone, from requesting an action that is not defined there.
                NavDestination d = NavHostFragment.findNavController(mainFragment).getCurrentDestination();
                // Navigation runs only when d is non-null and its id equals R.id.mainFragment.
                // Otherwise nothing happens.
                if (d != null && d.getId() == R.id.mainFragment) {
                    NavHostFragment.findNavController(mainFragment).navigate(R.id.action_mainFragment_to_settingsFragment, new Bundle());
                    break;
                }   break;
            case 3:
                SettingsFragment settingsFragment = (SettingsFragment)this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsLogger().logEvent("settingsTermsOfPolicyClicked", null);
                settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingsFragment.getString(R.string.terms_of_use_url))));
                break;
            case 4:
                GetStarted getStarted = (GetStarted)this.owner;
                Intrinsics.checkNotNullParameter(getStarted, "this$0");
                // Logged before any preference or navigation step, so the event is recorded
                // whichever branch follows.
                getStarted.getAnalytics().logEvent("getStartedButtonClicked", null);
                ((AppPreferences) getStarted.getSettings()).edit().putBoolean("is_on_boarding_complete", true);
                if (((FeatureFlagProvider) getStarted.getHelper()).isEnabled("android_premium_on_boarding")) {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("fromOnBoarding", true);
                    NavDestination d2 = NavHostFragment.findNavController(getStarted).getCurrentDestination();
                    // Navigation is guarded on d2.getId() equalling R.id.getStarted, but the finish
                    // below runs either way.
                    boolean b2 = d2 != null && d2.getId() == R.id.getStarted;
                    if (b2) {
                        NavController navController = NavHostFragment.findNavController(getStarted);
                        Bundle bundle = new Bundle();
                        // The map was filled just above, so the bundle receives fromOnBoarding =
                        // true.
                        if (hashMap.containsKey("fromOnBoarding")) {
                            bundle.putBoolean("fromOnBoarding", (Boolean)hashMap.get("fromOnBoarding"));
                        }
                        else {
                            bundle.putBoolean("fromOnBoarding", false);
                        }
                        navController.navigate(R.id.action_getStarted_to_premiumActivity, bundle);
                    }

                    getStarted.getActivity().finish();
                }
                else {
                    // Uses an explicit intent to MainActivity, and finishing the host activity
                    // right after keeps the get-started screen off the back stack.
                    getStarted.startActivity(new Intent(getStarted.getContext(), MainActivity.class));
                    getStarted.getActivity().finish();
                }
        }

    }
       public OnboardingClickDispatcher(d_2 settingsView) {
        this.action = 0;
        this.owner = settingsView;
    }

    public OnboardingClickDispatcher(AboutFragment aboutFragment) {
        this.action = 1;
        this.owner = aboutFragment;
    }

    public OnboardingClickDispatcher(MainFragment mainFragment) {
        this.action = 2;
        this.owner = mainFragment;
    }

    public OnboardingClickDispatcher(SettingsFragment settingsFragment) {
        this.action = 3;
        this.owner = settingsFragment;
    }

    public OnboardingClickDispatcher(GetStarted getStarted) {
        this.action = 4;
        this.owner = getStarted;
    }
}
