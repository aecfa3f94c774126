/*
 * Handles a tap on a share effect. Tapping the effect that is already selected does nothing. A
 * free effect, or any effect for a pro user, becomes the single selected item and is then passed
 * to the hosting save/share screen. A premium effect for a non-pro user is passed to the screen
 * without changing the selection. SaveShareFragment receives it through selectShareEffect,
 * SaveShareFragmentNew through applyShareEffect.
 */
package app.adapters;

import android.view.View;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

public final class ShareEffectClickListener implements View.OnClickListener {
    public final ShareEffectAdapter owner;
    public final int position;

    public ShareEffectClickListener(ShareEffectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final ShareEffectAdapter shareEffectAdapter = this.owner;
        final int i = this.position;

        if (!shareEffectAdapter.shareEffects.get(i).isSelected()) {
            // Because || short-circuits, isProUser is read and unboxed only for premium effects.
            if (!shareEffectAdapter.shareEffects.get(i).isPremium() || ((Boolean) shareEffectAdapter.isProUser.getValue()).booleanValue()) {
                // Every flag is cleared first so that at most one effect stays selected. For
                // example, with B selected, tapping C leaves only C selected.
                for (ShareEffectDM shareEffectDM : shareEffectAdapter.shareEffects) {
                    shareEffectDM.setSelected(false);
                }
                shareEffectAdapter.shareEffects.get(i).setSelected(true);
                // A full refresh redraws every row, since both the old and the new selection
                // change.
                shareEffectAdapter.notifyDataSetChanged();
                // The screen is told only after the list is updated. Any other fragment type gets
                // no call.
                if (shareEffectAdapter.fragment instanceof SaveShareFragment) {
                    SaveShareFragment saveShareFragment = (SaveShareFragment) shareEffectAdapter.fragment;
                    ShareEffectDM shareEffectDM2 = shareEffectAdapter.shareEffects.get(i);
                    saveShareFragment.selectShareEffect(shareEffectDM2);
                } else if (shareEffectAdapter.fragment instanceof SaveShareFragmentNew) {
                    SaveShareFragmentNew saveShareFragmentNew = (SaveShareFragmentNew) shareEffectAdapter.fragment;
                    ShareEffectDM shareEffectDM3 = shareEffectAdapter.shareEffects.get(i);
                    saveShareFragmentNew.applyShareEffect(shareEffectDM3);
                }
            } else if (shareEffectAdapter.fragment instanceof SaveShareFragment) {
                SaveShareFragment saveShareFragment2 = (SaveShareFragment) shareEffectAdapter.fragment;
                ShareEffectDM shareEffectDM4 = shareEffectAdapter.shareEffects.get(i);
                saveShareFragment2.selectShareEffect(shareEffectDM4);
            } else if (shareEffectAdapter.fragment instanceof SaveShareFragmentNew) {
                SaveShareFragmentNew saveShareFragmentNew2 = (SaveShareFragmentNew) shareEffectAdapter.fragment;
                ShareEffectDM shareEffectDM5 = shareEffectAdapter.shareEffects.get(i);
                saveShareFragmentNew2.applyShareEffect(shareEffectDM5);
            }
        }
    }
}
