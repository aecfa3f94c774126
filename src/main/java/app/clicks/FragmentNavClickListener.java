/*
 * One class serves two click targets: the constructor used decides the kind, so each kind is
 * always paired with an owner of the type that onClick casts to.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.resources.LinkStrings;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.MainActivityFragments.MainFragment;
import com.zalrirel.facie.OpeningFirstTimeFragments.GetStarted;

/**
 * The constructor fixes the kind; onClick casts owner to the matching type. Kind 0, GetStarted's
 * privacy-policy link: logs the click and opens the policy in the browser. Kind 1, the feed's pro
 * button: opens the premium screen.
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FragmentNavClickListener(GetStarted getStarted) {
        this.kind = 0;
        this.owner = getStarted;
    }

    public FragmentNavClickListener(MainFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GetStarted getStarted = (GetStarted) this.owner;
                // The source parameter tells this link apart from others in analytics; the event
                // is logged before the browser opens.
                Bundle bundle = new Bundle();
                bundle.putString("privacy_source", "get_started");
                getStarted.getAnalytics().logEvent("privacyPolicyClicked", bundle);
                // The address comes from a string resource and opens in whatever app handles
                // ACTION_VIEW.
                getStarted.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStarted.getString(LinkStrings.privacy_policy_url))));
                break;
            }
            case 1: {
                MainFragment fragment = (MainFragment) this.owner;
                // Started from the fragment with its own context; nothing is finished here, so the
                // feed stays beneath the premium screen.
                fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
                break;
            }
        }
    }
}
