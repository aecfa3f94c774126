/*
 * Holds a WebView weakly, so this reference alone does not keep the web view from garbage
 * collection.
 */
package app.torvarix;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewWeakReference extends WeakReference<WebView> {
    public WebViewWeakReference(WebView referent) {
        super(referent);
    }
}
