/*
 * On click, marks the captured ShareEffectDM with the DualHorizontal layout and passes it to the
 * fragment's selectShareEffect. The type is set first, so the fragment receives the effect already
 * carrying its new layout.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

import app.share.ShareLayoutType;

public final class DualHorizontalClickListener implements View.OnClickListener {


    public final ShareEffectDM shareEffect;
    public final SaveShareFragment fragment;

    @Override
    public final void onClick(final View view) {
        ShareEffectDM shareEffectDM = this.shareEffect;
        SaveShareFragment saveShareFragment = this.fragment;
        Intrinsics.checkNotNullParameter(shareEffectDM, "$shareEffect");
        Intrinsics.checkNotNullParameter(saveShareFragment, "this$0");
        // This changes the effect object itself, so any other holder of the same ShareEffectDM
        // also sees the new type.
        shareEffectDM.setType(ShareLayoutType.DualHorizontal);
        saveShareFragment.selectShareEffect(shareEffectDM);
    }

    public DualHorizontalClickListener(ShareEffectDM shareEffectDM, SaveShareFragment saveShareFragment) {
        this.shareEffect = shareEffectDM;
        this.fragment = saveShareFragment;
    }
}
