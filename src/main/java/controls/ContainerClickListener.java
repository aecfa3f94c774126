/*
 * Builds a plain-text share intent with a recommendation message and hands it to the system
 * chooser, using the settings fragment for strings, context and starting the activity.
 */
package controls;

import android.content.Intent;
import android.view.View;

import com.zalrirel.facie.MainActivityFragments.SettingsFragment;
import com.zalrirel.facie.R;

/** The settings screen's "recommend" row: shares the app's Play Store link through the share sheet. */
public final class ContainerClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ContainerClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The package name fills the link template's placeholder, so the link follows the
        // installed application id.
        String link = fragment.getString(R.string.play_store_app_page, fragment.requireContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.recommend_text, link));
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.recommend_title)));
    }
}
