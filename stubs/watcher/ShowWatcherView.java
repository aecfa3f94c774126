// Stand-in for the Pangle SDK's internal show watcher (the Pangle SDK is not served): an empty child view that, once
// checking is on, reports the watched view as shown when it is attached and visible, and passes on hide, detach and
// window-focus changes.
package watcher;

import android.view.View;

public class ShowWatcherView extends View {
    private final View watched;
    private ShowCallback callback;
    private boolean needCheckingShow;
    private boolean shown;

    public ShowWatcherView(View watched) {
        super(watched.getContext());
        this.watched = watched;
    }

    public void setCallback(ShowCallback callback) {
        this.callback = callback;
    }

    public void setNeedCheckingShow(boolean needCheckingShow) {
        this.needCheckingShow = needCheckingShow;
        checkShow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkShow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shown = false;
        if (callback != null) {
            callback.onDetach();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            checkShow();
        } else if (shown) {
            shown = false;
            if (callback != null) {
                callback.onHide();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (callback != null) {
            callback.onWindowFocusChanged(hasWindowFocus);
        }
    }

    private void checkShow() {
        if (needCheckingShow && callback != null && !shown && isAttachedToWindow() && watched.isShown()) {
            shown = true;
            callback.onShow(watched);
        }
    }

    public interface ShowCallback {
        void onShow(View view);

        void onHide();

        void onDetach();

        void onWindowFocusChanged(boolean hasWindowFocus);
    }
}
