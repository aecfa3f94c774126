/*
 * On click, it takes the settings fragment's lazily created adapter, building it on first access,
 * and calls restore on it.
 */
package app.clicks;

import android.view.View;

import com.zalrirel.facie.MainActivityFragments.SettingsFragment;

/** The settings screen's "restore purchases" row: PurchaseRestorer asks Play what the user owns. */
public final class NavigationClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public NavigationClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getAdapterLazy().getValue().restore();
    }
}
