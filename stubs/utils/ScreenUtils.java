// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): a view's place and size on screen (zeros for no
// view), dp to pixels, and the screen's width and density read from the display metrics.
package utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class ScreenUtils {
    public static int screenWidth;
    public static float density;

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

    public static void initScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        density = metrics.density;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
