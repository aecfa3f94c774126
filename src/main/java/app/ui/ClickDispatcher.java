/*
 * Routes a click to one of five behaviours, chosen by which constructor built the listener. Each
 * constructor stores its argument as owner and fixes an action code from 0 to 4. onClick switches
 * on that code and casts owner back to the matching type. Codes 1 and 4 log an analytics event and
 * open the privacy-policy link in a viewer app, while codes 2 and 3 navigate only when the
 * navigation controller is still on the expected screen.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsLogger;
import app.clicks.AboutFragment;
import app.listeners.SaveShareFragmentDirections;
import androidx.navigation.NavDirections;
import app.resources.LinkStrings;

import com.google.android.exoplayer2.ui.d_2;
import com.zalrirel.facie.MainActivityFragments.HomeFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.MainActivityFragments.SettingsFragment;
import com.zalrirel.facie.R;

public final class ClickDispatcher implements View.OnClickListener{
    /**
     * Its runtime type must match action, because each case casts it without checking.
     */
    public final Object owner;
    /**
     * Set once by the constructor, so one instance always performs the same behaviour.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Code 0 hands both the owner and the clicked view to the static d_2.a.
                d_2.a((d_2) this.owner, view);
                break;
            case 1:
                AboutFragment aboutFragment = (AboutFragment)this.owner;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                aboutFragment.logEvent("privacyPolicyClicked");
                // Builds an ACTION_VIEW intent from the URL string resource so the system picks an
                // app that can open the link.
                aboutFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(aboutFragment.getString(LinkStrings.privacy_policy_url))));
                break;
            case 2:
                HomeFragment homeFragment = (HomeFragment)this.owner;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AnalyticsLogger analytics = homeFragment.getAnalytics();
                Bundle bundle = new Bundle();
                // The source key tags the event as coming from the home screen.
                bundle.putString("source", "home");
                analytics.logEvent("homeSettingsButtonClicked", bundle);
                // A repeated tap can arrive after the controller has already left the home screen;
                // checking the current destination first skips navigate instead of requesting an
                // action the new destination does not define, which the Navigation library rejects
                // with an exception.
                NavDestination d = NavHostFragment.findNavController(homeFragment).getCurrentDestination();
                // Navigation runs only when d is non-null and its id equals R.id.homeFragment.
                // Otherwise the click does nothing.
                if (d != null && d.getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_settingsFragment, new Bundle());
                    break;
                }   break;
            case 3:
                SaveShareFragment saveShareFragment = (SaveShareFragment)this.owner;
                Intrinsics.checkNotNullParameter(saveShareFragment, "this$0");
                // The directions are built before the destination check but are used only when the
                // save-and-share screen is current.
                NavDirections directions = SaveShareFragmentDirections.actionToVideoSettingsBottomSheetDialog();
                NavDestination d2 = NavHostFragment.findNavController(saveShareFragment).getCurrentDestination();
                if (d2 != null && d2.getId() == R.id.saveShareFragment) {
                    NavHostFragment.findNavController(saveShareFragment).navigate(directions);
                    break;
                }   break;
            case 4:
                SettingsFragment settingsFragment = (SettingsFragment)this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsLogger().logEvent("settingsPrivacyPolicyClicked", null);
                settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingsFragment.getString(R.string.privacy_policy_url))));
                break;
        }
    }

    public ClickDispatcher(d_2 settingsView) {
        this.action = 0;
        this.owner = settingsView;
    }

    public ClickDispatcher(AboutFragment aboutFragment) {
        this.action = 1;
        this.owner = aboutFragment;
    }

    public ClickDispatcher(HomeFragment homeFragment) {
        this.action = 2;
        this.owner = homeFragment;
    }

    public ClickDispatcher(SaveShareFragment saveShareFragment) {
        this.action = 3;
        this.owner = saveShareFragment;
    }

    public ClickDispatcher(SettingsFragment settingsFragment) {
        this.action = 4;
        this.owner = settingsFragment;
    }

}
