/*
 * Keeps only the given view, and the int and String constructor arguments are ignored.
 */
package app.ui;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view, int i) {
        this.view = view;
    }

    public ViewWrapper(View view, int i, String str) {
        this.view = view;
    }
}
