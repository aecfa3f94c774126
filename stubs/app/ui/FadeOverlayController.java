// Stand-in for ExoPlayer UI's StyledPlayerControlViewLayoutManager (package-private in the library), under
// the name the app/ui listeners use, with the members they touch.
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public class FadeOverlayController {
    /** controlsBackground */
    public View overlayView;
    /** centerControls */
    public ViewGroup controlsGroup;
    /** minimalControls */
    public ViewGroup bottomGroup;

    /** animateOverflow */
    public void updateOffset(float fraction) {
    }

    /** onOverflowButtonClick */
    public static void onButtonClick(FadeOverlayController controller, View view) {
    }
}
