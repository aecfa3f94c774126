/*
 * Dispatches a click to one of four handlers picked by the constructor, which stores an action
 * code with its target; onClick switches on the code. Code 0 clears selection overrides for the
 * indices in an auto track option's u list and applies them, sets G0's entry v[1] to the
 * auto-track string and dismisses I0. Code 1 logs and opens the privacy policy URL from a billing
 * fragment. Code 2 registers a result listener and opens the chooser bottom sheet. Code 3, via
 * default, logs and opens the terms of use URL.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsLogger;
import app.clicks.BillingFragment;
import app.listeners.SubEffectResultListener;
import app.resources.LinkStrings;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment;
import com.zalrirel.facie.OpeningFirstTimeFragments.GetStarted;
import com.zalrirel.facie.R;

import java.util.HashMap;
import java.util.Objects;

public final class DialogActionClickListener implements View.OnClickListener {
    // Selects which click target this listener serves
    public final int miActionClickAction;
    /**
     * Cast back in onClick to the constructor's type; the two fields are set together, so code and
     * target always agree.
     */
    public final Object miActionClickTarget;

    public DialogActionClickListener(com.google.android.exoplayer2.ui.d_2.b_2 autoTrackOption) {
        miActionClickAction = 0;
        miActionClickTarget = autoTrackOption;
    }

    public DialogActionClickListener(SubEffectActionFragment subEffectActionFragment) {
        miActionClickAction = 2;
        miActionClickTarget = subEffectActionFragment;
    }

    public DialogActionClickListener(GetStarted getStarted) {
        miActionClickAction = 3;
        miActionClickTarget = getStarted;
    }

    public DialogActionClickListener(BillingFragment billingFragment) {
        miActionClickAction = 1;
        miActionClickTarget = billingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (miActionClickAction) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.b_2 autoTrackOption = (com.google.android.exoplayer2.ui.d_2.b_2) miActionClickTarget;
                DefaultTrackSelector defaultTrackSelector = autoTrackOption.this$0$.L0;
                // Overrides are cleared only when a track selector exists, but the label update
                // and dismiss below run either way.
                if (defaultTrackSelector != null) {
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = defaultTrackSelector.getParameters().buildUpon();
                    for (int i = 0; i < autoTrackOption.u.size(); i++) {
                        // Only overrides are cleared; the renderer-disabled flags for these
                        // indices are left as they are.
                        parametersBuilder.clearSelectionOverrides(autoTrackOption.u.get(i).intValue());
                    }
                    DefaultTrackSelector defaultTrackSelector2 = autoTrackOption.this$0$.L0;
                    Objects.requireNonNull(defaultTrackSelector2);
                    defaultTrackSelector2.setParameters(parametersBuilder);
                }
                com.google.android.exoplayer2.ui.d_2.h_2 optionAdapter = autoTrackOption.this$0$.G0;
                // Slot 1 of v receives the auto-track text from resources, whatever the selector
                // state was.
                optionAdapter.v[1] = autoTrackOption.this$0$.getResources().getString(PlayerStrings.exo_track_selection_auto);
                autoTrackOption.this$0$.I0.dismiss();
                return;
            case 1:
                BillingFragment billingFragment = (BillingFragment) miActionClickTarget;
                Intrinsics.checkNotNullParameter(billingFragment, "this$0");
                // The null check above throws on a null fragment; otherwise the event is logged
                // before the browser intent is started.
                billingFragment.logEvent("privacyPolicyClicked");
                billingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(billingFragment.getString(
                        LinkStrings.privacy_policy_url))));
                return;
            case 2:
                SubEffectActionFragment subEffectActionFragment = (SubEffectActionFragment) miActionClickTarget;
                Intrinsics.checkNotNullParameter(subEffectActionFragment, "this$0");
                // The listener for key "1923" is registered on every click, replacing any earlier
                // one for that key on this fragment.
                FragmentKt.setFragmentResultListener(subEffectActionFragment, "1923", new SubEffectResultListener(subEffectActionFragment));
                HashMap hashMap = new HashMap();
                androidx.navigation.NavDestination currentDestination = NavHostFragment.findNavController(subEffectActionFragment).getCurrentDestination();
                boolean matches = true;
                // Navigate only while this fragment is still the current destination
                if ((currentDestination == null || currentDestination.getId() != R.id.subEffectActionFragment ? false : matches)) {
                    NavController navController = NavHostFragment.findNavController(subEffectActionFragment);
                    Bundle bundle = new Bundle();
                    // The map is created empty just above, so this check is false and
                    // forMorphEffect is put as false.
                    if (hashMap.containsKey("forMorphEffect")) {
                        bundle.putBoolean("forMorphEffect", ((Boolean) hashMap.get("forMorphEffect")).booleanValue());
                    } else {
                        bundle.putBoolean("forMorphEffect", false);
                    }
                    navController.navigate(R.id.action_subEffectActionFragment_to_chooserBottomSheetDialog, bundle);
                    return;
                }
                return;
            default:
                // Code 3 logs termsOfUseClicked with source get_started before opening the terms
                // URL.
                GetStarted getStarted = (GetStarted) miActionClickTarget;
                Intrinsics.checkNotNullParameter(getStarted, "this$0");
                AnalyticsLogger analytics = getStarted.getAnalytics();
                Bundle bundle2 = new Bundle();
                bundle2.putString("privacy_source", "get_started");
                analytics.logEvent("termsOfUseClicked", bundle2);
                getStarted.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getStarted.getString(R.string.terms_of_use_url))));
                return;
        }
    }
}
