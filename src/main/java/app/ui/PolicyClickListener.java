/*
 * Handles two kinds of click, picked by the constructor. Code 0 acts on the holder's adapter
 * position within its enclosing d_2. Code 1, via default, logs a privacy-policy event and opens
 * the privacy policy URL from a GetStartedNew fragment.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsLogger;

import com.zalrirel.facie.OpeningFirstTimeFragments.GetStartedNew;
import com.zalrirel.facie.R;

public final class PolicyClickListener implements View.OnClickListener {
    // Selects which click target this listener serves
    public final int miActionClickAction;
    /**
     * Cast back in onClick to the type its constructor took, matching the code set beside it.
     */
    public final Object miActionClickTarget;

    public PolicyClickListener(com.google.android.exoplayer2.ui.d_2.g_2 optionViewHolder) {
        miActionClickAction = 0;
        miActionClickTarget = optionViewHolder;
    }

    public PolicyClickListener(GetStartedNew getStartedNew) {
        miActionClickAction = 1;
        miActionClickTarget = getStartedNew;
    }

    @Override
    public final void onClick(View view) {
        switch (miActionClickAction) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.g_2 optionViewHolder = (com.google.android.exoplayer2.ui.d_2.g_2) miActionClickTarget;
                com.google.android.exoplayer2.ui.d_2 settingsView = optionViewHolder.this$0;
                int adapterPosition = optionViewHolder.getAdapterPosition();
                // Position 0 passes H0 to f and position 1 passes N0; any other position,
                // including a negative one, dismisses I0 instead.
                if (adapterPosition == 0) {
                    settingsView.f(settingsView.H0);
                } else if (adapterPosition == 1) {
                    settingsView.f(settingsView.N0);
                } else {
                    settingsView.I0.dismiss();
                }
                return;
            default:
                GetStartedNew getStartedNew = (GetStartedNew) miActionClickTarget;
                // Throws if the fragment is null; otherwise the event carries privacy_source
                // get_started, and the URL comes from the privacy_policy_url string resource in a
                // VIEW intent.
                Intrinsics.checkNotNullParameter(getStartedNew, "this$0");
                AnalyticsLogger analytics = getStartedNew.getAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("privacy_source", "get_started");
                analytics.logEvent("privacyPolicyClicked", bundle);
                getStartedNew.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getStartedNew.getString(R.string.privacy_policy_url))));
                return;
        }
    }
}
