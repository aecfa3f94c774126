/*
 * Applies the speed value at a fixed index from an e_2 holder, then dismisses I0.
 */
package app.ui;

import android.view.View;

public final class SpeedOptionClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.d_2.e_2 holder;
    public final int speedIndex;

    public SpeedOptionClickListener(com.google.android.exoplayer2.ui.d_2.e_2 speedOptions, int speedIndex) {
        this.holder = speedOptions;
        this.speedIndex = speedIndex;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d_2.e_2 speedOptions = this.holder;
        int i = this.speedIndex;
        // Picking index w skips b; otherwise v[i] is divided by 100, so 150 gives 1.5f. I0 is
        // dismissed in both cases.
        if (i != speedOptions.w) {
            com.google.android.exoplayer2.ui.d_2.b(speedOptions.this$0, ((float) speedOptions.v[i]) / 100.0f);
        }
        speedOptions.this$0.I0.dismiss();
    }
}
