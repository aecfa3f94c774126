/*
 * Handles a tap on the horizontal share option: marks the share effect DualHorizontal, then hands
 * it to the save-and-share fragment.
 */
package app.listeners;

import android.view.View;

import app.share.ShareLayoutType;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

public final class ShareHorizontalSelectListener implements View.OnClickListener {
    public final ShareEffectDM shareEffect;
    public final SaveShareFragment fragment;

    public ShareHorizontalSelectListener(ShareEffectDM shareEffect, SaveShareFragment fragment){
        this.shareEffect = shareEffect;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The same ShareEffectDM object is changed in place, and before selectShareEffect() reads
        // it.
        shareEffect.setType(ShareLayoutType.DualHorizontal);
        fragment.selectShareEffect(shareEffect);
    }
}
