/*
 * Handles a tap on a main effect in the action screen. A free effect, or any effect while the pro
 * flag is true, counts the click in preferences and logs analytics. It then installs new action
 * callbacks, navigates to the sub-effect screen with the effect id and hides the main effects
 * panel. A premium effect for a non-pro user only opens the premium screen.
 */
package app.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;
import app.ads.sb0;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.DataModels.MainEffectDM;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;
import com.zalrirel.facie.R;

import app.binding.ActionFragmentBinding;
import app.listeners.ActionCallbacks;
import prefs.AppPreferences;

import java.util.HashMap;
import java.util.Locale;

public final class MainEffectClickListener implements View.OnClickListener {
    public final MainEffectAdapter owner;
    public final int position;

    public MainEffectClickListener(MainEffectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final MainEffectAdapter mainEffectAdapter = this.owner;
        final int i = this.position;

        // Because || short-circuits, isProUser is read and unboxed only for premium effects.
        if (!mainEffectAdapter.mainEffects.get(i).isPremium() || ((Boolean) mainEffectAdapter.isProUser.getValue()).booleanValue()) {
            ActionFragment fragment = mainEffectAdapter.fragment;
            MainEffectDM mainEffect = mainEffectAdapter.mainEffects.get(i);
            AppPreferences preferences = (AppPreferences) fragment.appPreferences.getValue();
            // The counter is read, incremented, written back and then read again. The one-off
            // event fires only on the click that makes it exactly 5: going from 4 to 5 logs it,
            // going from 5 to 6 does not.
            preferences.getStore().putInt("main_effect_clicked_count", preferences.getStore().getInt("main_effect_clicked_count", 0) + 1);
            if (((AppPreferences) fragment.appPreferences.getValue()).getStore().getInt("main_effect_clicked_count", 0) == 5) {
                fragment.getAnalyticsLogger().logEvent("mainEffectClickedFiveTimes", null);
            }
            AnalyticsLogger logger = fragment.getAnalyticsLogger();
            // The event carries the effect name and the default locale string under the keys
            // shown.
            zl.e_2[] params = new zl.e_2[2];
            params[0] = new zl.e_2<>("effectName", mainEffect.getName());
            params[1] = new zl.e_2<>("locale", Locale.getDefault().toString());
            logger.logEvent("mainEffectClicked", sb0.d(params));
            Log.d("MESAJLARIM", "The dm list : " + fragment.getSharedViewModel().getAppliedEffectsList());
            fragment.getActionViewModel().setCallback(new ActionCallbacks(fragment));
            String mainEffectId = mainEffect.getId();
            HashMap<String, Object> arguments = new HashMap<>();
            // A null id throws here, after the click count and analytics above have already been
            // recorded, and before any navigation.
            if (mainEffectId == null) {
                throw new IllegalArgumentException("Argument \"main_effect_id\" is marked as non-null but was passed a null value.");
            }
            arguments.put("main_effect_id", mainEffectId);
            androidx.navigation.NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            // The navigation runs only while actionFragment is the current destination, because
            // the action used below belongs to that destination. This covers cases such as a
            // second quick tap after navigation has already happened.
            if (destination != null && destination.getId() == R.id.actionFragment) {
                NavController controller = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                if (arguments.containsKey("main_effect_id")) {
                    bundle.putString("main_effect_id", (String) arguments.get("main_effect_id"));
                }
                controller.navigate(R.id.action_actionFragment_to_subEffectActionFragment, bundle);
            }
            // The panel is hidden even when navigation was skipped. checkNotNull throws if binding
            // is null.
            ActionFragmentBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.mainEffectsPanel.setVisibility(View.GONE);
        } else {
            // Premium path: only the premium activity is started. There is no count, no analytics
            // and no navigation.
            Intent intent = new Intent(mainEffectAdapter.context, PremiumActivity.class);
            mainEffectAdapter.context.startActivity(intent);
        }
    }
}
