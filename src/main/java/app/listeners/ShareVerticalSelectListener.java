/*
 * Handles a tap on the vertical share option: marks the share effect DualVertical, then hands it
 * to the save-and-share fragment.
 */
package app.listeners;

import android.view.View;

import app.share.ShareLayoutType;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

public final class ShareVerticalSelectListener implements View.OnClickListener {
    public final ShareEffectDM shareEffect;
    public final SaveShareFragment fragment;

    public ShareVerticalSelectListener(ShareEffectDM shareEffect, SaveShareFragment fragment){
        this.shareEffect = shareEffect;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The type is set in place before the fragment is told, so selectShareEffect() already
        // sees the vertical layout.
        shareEffect.setType(ShareLayoutType.DualVertical);
        fragment.selectShareEffect(shareEffect);
    }
}
