/*
 * Handles a click on a replace button in the save/share screen. First it registers a fragment
 * result listener for the "effect_chosen" key. Then it opens the effect chooser sheet, so the
 * listener is already in place when the chooser sends its result. The clicked view, the binding
 * and the button list are passed on to PhotoBlendRequestListener, which handles that result.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentKt;
import app.binding.QuatroBinding;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;
import com.zalrirel.facie.R;

import java.util.ArrayList;

public final class ReplaceButtonClickListener implements View.OnClickListener {
    public final SaveShareFragmentNew saveShareFragment;
    public final QuatroBinding theView;
    public final ArrayList replaceButtonArrayList;

    public ReplaceButtonClickListener(SaveShareFragmentNew saveShareFragmentNew, QuatroBinding quatroBinding, ArrayList arrayList) {
        this.saveShareFragment = saveShareFragmentNew;
        this.theView = quatroBinding;
        this.replaceButtonArrayList = arrayList;
    }

    @Override
    public final void onClick(View view) {
        SaveShareFragmentNew fragment = this.saveShareFragment;
        QuatroBinding theView = this.theView;
        ArrayList replaceButtonArrayList = this.replaceButtonArrayList;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(theView, "$theView");
        Intrinsics.checkNotNullParameter(replaceButtonArrayList, "$theReplaceButtonArraylist");
        Log.d("MESAJLARIM", "Clicked the replace button");
        // Registering again for the same key replaces the earlier listener, so only the most
        // recently clicked view is passed along.
        FragmentKt.setFragmentResultListener(fragment, "effect_chosen", new PhotoBlendRequestListener(fragment, view, theView, replaceButtonArrayList));
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // The destination can be null, for example before a graph is set, and then flag stays
        // false. A second tap after navigation has started sees the chooser as current and does
        // nothing.
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        boolean flag = false;
        // only navigate while the save/share screen is still the current destination
        if (destination != null && destination.getId() == R.id.saveShareFragmentNew) {
            flag = true;
        }
        if (flag) {
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            // An empty bundle is passed: the chooser receives no arguments, and its choice comes
            // back through the "effect_chosen" result.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_saveShareFragmentNew_to_effectChooserBottomSheetDialog, new Bundle());
        }
    }
}
