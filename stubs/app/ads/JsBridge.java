// Stand-in for the viewability (Open Measurement) SDK's JavaScript bridge (not served): calls nothing.
package app.ads;

import android.webkit.WebView;

public final class JsBridge {
    private JsBridge() {
    }

    public static void callFunction(WebView webView, String name, String... args) {
    }
}
