/*
 * Handles a tap on a sub-effect held directly rather than by position. A premium sub-effect for a
 * non-pro user opens the premium screen. Otherwise the outcome depends on the host fragment. From
 * the main screen, it navigates to photo selection with the model name as an argument. From the
 * effect chooser sheet, it returns the model name as a fragment result and closes the sheet. Any
 * other host does nothing.
 */
package app.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentKt;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.DataModels.SubEffects;
import com.zalrirel.facie.MainActivityFragments.EffectChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.MainFragment;
import com.zalrirel.facie.R;

import java.util.HashMap;

public final class SubEffectClickListener implements View.OnClickListener {
    public final EffectAdapter owner;
    public final SubEffects subEffect;

    public SubEffectClickListener(SubEffects subEffect, EffectAdapter owner) {
        this.subEffect = subEffect;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final SubEffects subEffects = this.subEffect;
        final EffectAdapter effectAdapter = this.owner;

        // This is the same premium gate as the other effect listeners, written the other way
        // round. requireContext throws if the fragment is not attached.
        if (subEffects.isPremium() && !((Boolean) effectAdapter.isProUser.getValue()).booleanValue()) {
            Intent intent = new Intent(effectAdapter.mainFragment.requireContext(), PremiumActivity.class);
            effectAdapter.mainFragment.startActivity(intent);
        } else {
            Fragment mainFragment = effectAdapter.mainFragment;
            if (mainFragment instanceof MainFragment) {
                MainFragment fragment = (MainFragment) mainFragment;
                String modelName = subEffects.getModelName();
                HashMap<String, Object> arguments = new HashMap<>();
                // A null model name throws before navigation is attempted.
                if (modelName == null) {
                    throw new IllegalArgumentException("Argument \"model_name\" is marked as non-null but was passed a null value.");
                }
                arguments.put("model_name", modelName);
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // The navigation runs only while mainFragment is the current destination, so the
                // action used below is defined where it runs.
                if (destination != null && destination.getId() == R.id.mainFragment) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("model_name")) {
                        bundle.putString("model_name", (String) arguments.get("model_name"));
                    }
                    controller.navigate(R.id.action_mainFragment_to_photoSelectionFragment, bundle);
                }
            } else if (mainFragment instanceof EffectChooserBottomSheetDialog) {
                EffectChooserBottomSheetDialog dialog = (EffectChooserBottomSheetDialog) mainFragment;
                Log.d("MESAJLARIM", "The Effect Clicked " + subEffects.getModelName());
                Bundle bundle = new Bundle();
                // This branch has no null check, so a null model name is stored in the bundle as
                // is.
                bundle.putString("chosenEffect", subEffects.getModelName());
                // The result is set before dismissing, so listeners for "effect_chosen" receive
                // the model name under "chosenEffect".
                FragmentKt.setFragmentResult(dialog, "effect_chosen", bundle);
                dialog.dismiss();
            }
        }
    }
}
