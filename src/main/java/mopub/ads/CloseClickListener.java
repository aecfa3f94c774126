/*
 * Close button for the MoPub browser: any click calls finish on the browser.
 */
package mopub.ads;

import android.view.View;

import com.mopub.common.MoPubBrowser;

public class CloseClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public CloseClickListener(MoPubBrowser browser) {
        this.browser = browser;
    }
    @Override
    public void onClick(View v) {
        browser.finish();
    }
}
