// Stand-in for the viewability (Open Measurement) SDK's internal session state publisher (not served).
package app.ads;

import android.webkit.WebView;

public class SessionStatePublisher {
    public long lastPublishTime;
    public int state;
    public WebView webView;

    public WebView getWebView() {
        return webView;
    }
}
