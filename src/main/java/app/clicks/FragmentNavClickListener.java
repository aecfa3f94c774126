package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.resources.LinkStrings;

import com.zalrirel.facie.OpeningFirstTimeFragments.GetStarted;

/** GetStarted's privacy-policy link: logs the click and opens the policy in the browser. */
public final class FragmentNavClickListener implements View.OnClickListener {
    private final GetStarted getStarted;

    public FragmentNavClickListener(GetStarted getStarted) {
        this.getStarted = getStarted;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("privacy_source", "get_started");
        getStarted.getAnalytics().logEvent("privacyPolicyClicked", bundle);
        getStarted.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStarted.getString(LinkStrings.privacy_policy_url))));
    }
}
