/*
 * Forward button for the MoPub browser: a click moves its web view to the next page in history,
 * and is ignored when no later page exists.
 */
package mopub.ads;

import android.view.View;
import android.webkit.WebView;

import com.mopub.common.MoPubBrowser;

public class ForwardClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public ForwardClickListener(MoPubBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        WebView webView = browser.getWebView();
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }
}
