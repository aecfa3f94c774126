/*
 * Holds one fragment and calls its navigateToNext each time it runs, on whatever thread posted it;
 * posting the same instance twice calls it twice.
 */
package app.ui;

import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;

/**
 * Posted when an interstitial shown after photo processing is closed (MoPub or Audience Network):
 * the photo flow goes on to the result screen, which the show paths left waiting.
 */
public final class InterstitialDismissRunnable implements Runnable {
    private final PhotoSelectionFragment fragment;

    public InterstitialDismissRunnable(PhotoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.navigateToNext();
    }
}
