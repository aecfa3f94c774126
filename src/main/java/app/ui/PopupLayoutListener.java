/*
 * Repositions I0 against the view after a layout change that alters the view's size, but only
 * while I0 is showing.
 */
package app.ui;

import android.view.View;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final com.google.android.exoplayer2.ui.d_2 controlView;

    public PopupLayoutListener(com.google.android.exoplayer2.ui.d_2 controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        com.google.android.exoplayer2.ui.d_2 controlView = this.controlView;
        int width = right - left;
        int height = bottom - top;
        int oldWidth = oldRight - oldLeft;
        int oldHeight = oldBottom - oldTop;
        // Re-anchor the popup when the view size changed while it is showing
        if ((width != oldWidth || height != oldHeight) && controlView.I0.isShowing()) {
            controlView.s();
            controlView.I0.update(view, controlView.getWidth() - controlView.I0.getWidth() - controlView.K0, -controlView.I0.getHeight() - controlView.K0, -1, -1);
        }
    }
}
