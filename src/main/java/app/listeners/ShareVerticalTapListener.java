/*
 * Marks the share effect DualVertical and hands it to the save-and-share fragment, doing the same
 * as ShareVerticalSelectListener.
 */
package app.listeners;

import android.view.View;

import app.share.ShareLayoutType;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;

public final class ShareVerticalTapListener implements View.OnClickListener {
    public final ShareEffectDM shareEffect;
    public final SaveShareFragment fragment;

    public ShareVerticalTapListener(ShareEffectDM shareEffect, SaveShareFragment fragment){
        this.shareEffect = shareEffect;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The type is changed on the shared object before selectShareEffect() receives it.
        shareEffect.setType(ShareLayoutType.DualVertical);
        fragment.selectShareEffect(shareEffect);
    }
}
