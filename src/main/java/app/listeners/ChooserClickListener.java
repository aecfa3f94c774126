/*
 * Provides one shared click listener, INSTANCE, whose onClick takes no action for any view.
 */
package app.listeners;

import android.view.View;

import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;

public final class ChooserClickListener implements View.OnClickListener {

    public static final ChooserClickListener INSTANCE = new ChooserClickListener();

    @Override
    public final void onClick(View view) {
    }
}
