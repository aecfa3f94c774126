/*
 * Sends the save-and-share screen's current result to Instagram. The fragment's toggle chooses
 * between the photo and the video, and ShareHelper opens a share aimed at Instagram's package. The
 * listener reads the fragment's binding, bitmap and video settings when the click happens. It must
 * therefore only fire while the fragment is attached, because requireContext throws otherwise.
 */
package actions;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.faces.ShareHelper;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.R;

import java.io.File;

/**
 * The Instagram button of the save and share screen: the shown picture, or the shown video, goes to
 * Instagram's share screen.
 */
public final class InstagramShareClickListener implements View.OnClickListener {
    private static final String INSTAGRAM = "com.instagram.android";

    private final SaveShareFragment fragment;

    public InstagramShareClickListener(SaveShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ShareHelper shareHelper = new ShareHelper(fragment.requireContext());
        // Any checked id other than photo_button takes the video branch, including View.NO_ID when
        // no button is checked.
        if (fragment.binding.toggleButton.getCheckedButtonId() == R.id.photo_button) {
            // The current time in milliseconds is passed as the third argument, so shares made at
            // different moments pass different values.
            Uri uri = fragment.getBitmapSaver().saveBitmap(fragment.resultBitmap, "share", String.valueOf(System.currentTimeMillis()));
            shareHelper.shareImage(INSTAGRAM, uri);
        } else {
            // The same file the fragment plays (SaveShareFragment.encodeVideo names it).
            File file = new File(fragment.requireContext().getFilesDir(), "videos/" + fragment.currentEffectType.name() + "_"
                    + fragment.videoSettings.getPlayBackSpeed().name() + "_w_" + fragment.videoSettings.getRemoveWatermark()
                    + "_b_" + fragment.videoSettings.isBoomerang() + ".mp4");
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            shareHelper.shareVideo(INSTAGRAM, FileProvider.getUriForFile(fragment.requireContext(), "com.zalrirel.facie.fileprovider", file));
        }
    }
}
