package app.ui;

import android.view.View;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final com.google.android.exoplayer2.ui.d_2 controlView;

    public PopupLayoutListener(com.google.android.exoplayer2.ui.d_2 controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        com.google.android.exoplayer2.ui.d_2 controlView = this.controlView;
        // Width and height come from right minus left and bottom minus top, so left 10 and right
        // 310 give 300. A view that only moves keeps equal sizes and skips the update.
        int i9 = i3 - i;
        int i10 = i4 - i2;
        int i11 = i7 - i5;
        int i12 = i8 - i6;
        // Re-anchor the popup when the view size changed while it is showing
        if ((i9 != i11 || i10 != i12) && controlView.I0.isShowing()) {
            controlView.s();
            // Passing -1 for width and height keeps the popup's current size, so only its position
            // changes.
            controlView.I0.update(view, controlView.getWidth() - controlView.I0.getWidth() - controlView.K0, -controlView.I0.getHeight() - controlView.K0, -1, -1);
        }
    }
}
