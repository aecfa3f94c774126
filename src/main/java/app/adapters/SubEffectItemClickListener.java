/*
 * Handles a tap on a sub-effect in the action screen's list. A free sub-effect, or any sub-effect
 * for a pro user, is passed to the fragment's selectSubEffect. A premium one for a non-pro user
 * opens the premium screen through the adapter's context.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment;

public final class SubEffectItemClickListener implements View.OnClickListener {
    public final SubEffectAdapter owner;
    public final int position;

    public SubEffectItemClickListener(SubEffectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final SubEffectAdapter subEffectAdapter = this.owner;
        final int i = this.position;

        // Because || short-circuits, isProUser is read and unboxed only when the sub-effect is
        // premium.
        if (!subEffectAdapter.subEffects.get(i).isPremium() || ((Boolean) subEffectAdapter.isProUser.getValue()).booleanValue()) {
            SubEffectActionFragment fragment = subEffectAdapter.fragment;
            fragment.selectSubEffect(subEffectAdapter.subEffects.get(i));
        } else {
            Intent intent = new Intent(subEffectAdapter.context, PremiumActivity.class);
            subEffectAdapter.context.startActivity(intent);
        }
    }
}
