/*
 * Reload button for the MoPub browser: each click reloads the page its web view currently shows.
 */
package mopub.ads;

import android.view.View;

import com.mopub.common.MoPubBrowser;

public class ReloadClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public ReloadClickListener(MoPubBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.getWebView().reload();
    }
}
