/*
 * Opens the terms-of-use link from the stand-alone sale screen, logging the click first; the
 * address comes from a string resource and opens in whatever app handles ACTION_VIEW.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.resources.LinkStrings;

/** The stand-alone sale screen's terms-of-use link: opens the terms page. */
public final class TermsClickListener implements View.OnClickListener {
    public final StandAloneSaleFragment fragment;

    public TermsClickListener(StandAloneSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.logEvent("termsOfUseClicked");
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(LinkStrings.terms_of_use_url))));
    }
}
