/*
 * Reapplies the save/share fragment's active share effect whenever a button in a toggle group
 * changes state. The group, button id and checked flag are not read, so both checking and
 * unchecking lead to the same applyShareEffect call.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

public final class ToggleGroupClickListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SaveShareFragmentNew saveShareFragment;

    public ToggleGroupClickListener(SaveShareFragmentNew saveShareFragment) {
        this.saveShareFragment = saveShareFragment;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        SaveShareFragmentNew fragment = this.saveShareFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // activeShare must be set before the group first changes. If it is still null, the call
        // throws instead of applying an effect.
        ShareEffectDM shareEffectDM = fragment.activeShare;
        if (shareEffectDM != null) {
            fragment.applyShareEffect(shareEffectDM);
        } else {
            // activeShare has not been initialised yet
            Intrinsics.throwUninitializedPropertyAccessException("activeShare");
            // Never reached, because throwUninitializedPropertyAccessException always throws.
            throw null;
        }
    }
}
