/*
 * Back button for the MoPub browser: a click moves its web view one page back, and does nothing
 * when there is no earlier page.
 */
package mopub.ads;

import android.view.View;
import android.webkit.WebView;

import com.mopub.common.MoPubBrowser;

public class BackClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BackClickListener(MoPubBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        WebView webView = browser.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }
}
