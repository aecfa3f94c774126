/*
 * Each tap sets the held effect object to DualVertical and passes that same object to
 * applyShareEffect, so the fragment receives it already changed, as the horizontal listener does.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

import app.share.ShareLayoutType;

public final class NewDualVerticalClickListener implements View.OnClickListener {

    public final ShareEffectDM shareEffect;

    public final SaveShareFragmentNew fragment;

    public NewDualVerticalClickListener(ShareEffectDM shareEffectDM, SaveShareFragmentNew saveShareFragmentNew) {
        this.shareEffect = shareEffectDM;
        this.fragment = saveShareFragmentNew;
    }

    @Override
    public final void onClick(View view) {
        ShareEffectDM shareEffect = this.shareEffect;
        SaveShareFragmentNew fragment = this.fragment;
        Intrinsics.checkNotNullParameter(shareEffect, "$shareEffectDM");
        // The empty name only makes a failure message less specific; a null fragment still throws.
        Intrinsics.checkNotNullParameter(fragment, "");
        shareEffect.setType(ShareLayoutType.DualVertical);
        fragment.applyShareEffect(shareEffect);
    }
}
