// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): a view's place and size on screen, zeros for no view.
package utils;

import android.view.View;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return location;
    }

    public static int[] getSize(View view) {
        return view == null ? new int[2] : new int[]{view.getWidth(), view.getHeight()};
    }
}
