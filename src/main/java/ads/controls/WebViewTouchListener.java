/*
 * Touch listener that passes every event to the web view's gesture detector.
 */
package ads.controls;

import android.view.MotionEvent;
import android.view.View;

import com.mopub.mobileads.BaseHtmlWebView;
import com.mopub.mobileads.HiddenMembers;

public class WebViewTouchListener implements View.OnTouchListener {
    public final BaseHtmlWebView webView;


    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        HiddenMembers.viewGestureDetector(this.webView).onTouchEvent(event);
        // Action 2 is ACTION_MOVE, so moves are consumed while downs, ups and other actions reach
        // the view's own handling.
        return event.getAction() == 2;
    }

    public WebViewTouchListener(final BaseHtmlWebView webView) {
        this.webView = webView;
    }
}
