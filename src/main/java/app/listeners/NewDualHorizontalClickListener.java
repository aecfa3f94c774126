/*
 * Holds one share-effect object and the save/share fragment. On every tap it changes that object's
 * layout type in place and then hands the object over. The fields are final and set once, so the
 * null checks test what the constructor received and fail fast with the named message.
 */
package app.listeners;

import android.view.View;

import app.share.ShareLayoutType;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

/**
 * Switches the shared effect to the dual horizontal layout and passes it to the fragment's applyShareEffect.
 */
public final class NewDualHorizontalClickListener implements View.OnClickListener {
    public final ShareEffectDM shareEffectDM;
    public final SaveShareFragmentNew saveShareFragment;

    public NewDualHorizontalClickListener(ShareEffectDM shareEffectDM, SaveShareFragmentNew saveShareFragment) {
        this.shareEffectDM = shareEffectDM;
        this.saveShareFragment = saveShareFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The quoted strings only name the value in the exception message.
        Intrinsics.checkNotNullParameter(this.shareEffectDM, "$shareEffectDM");
        Intrinsics.checkNotNullParameter(this.saveShareFragment, "this$0");
        // The type is set first, so applyShareEffect receives this same object already changed to its new layout
        // type.
        this.shareEffectDM.setType(ShareLayoutType.DualHorizontal);
        this.saveShareFragment.applyShareEffect(this.shareEffectDM);
    }
}
