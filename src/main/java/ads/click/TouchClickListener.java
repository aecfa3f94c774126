/*
 * Records the raw screen coordinates, timestamps and input-device details of the latest touch
 * gesture. When the view is clicked and ClickGuard allows it, these are replayed into handleClick.
 */
package ads.click;

import android.view.MotionEvent;
import android.view.View;

import guard.ClickGuard;

public abstract class TouchClickListener implements View.OnClickListener, View.OnTouchListener {

    public int upX, upY;
    public int downX, downY;
    public long upTime;
    public long downTime;
    public int toolType;
    public int deviceId;
    public int source;

    @Override
    public void onClick(View v) {
        // A blocked click is dropped before handleClick, and the recorded touch data stays for the
        // next click.
        if (!ClickGuard.canClick())
            return;

        handleClick(v, downX, downY, upX, upY);
    }

    public abstract void handleClick(View v, int clickAreaFrom, int clickAreaTo,
                                     int releaseAreaFrom, int releaseAreaTo);

    /**
     * Returning false leaves the event unconsumed, so the view still performs its click; that
     * click fires onClick after ACTION_UP has stored the up values.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downY = y;
                downX = x;
                downTime = System.currentTimeMillis();
                // Only the first pointer's tool type is kept.
                toolType = event.getToolType(0);
                deviceId = event.getDeviceId();
                source = event.getSource();
                break;
            }
            case MotionEvent.ACTION_UP: {
                upX = x;
                upY = y;
                upTime = System.currentTimeMillis();
                break;
            }
            // Move and cancel events change nothing, so a cancelled gesture leaves the previous up
            // values in place.
            default:
                break;
        }
        return false;
    }
}
