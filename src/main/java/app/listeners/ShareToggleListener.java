/*
 * Switches the save and share screen between video and photo effect lists when a toggle button
 * becomes checked; uncheck events do nothing. The video button hides the photo options. Any other
 * checked id is handled as photo: it pauses the player and shows and re-enables the photo options.
 * Both paths refill the fragment's effectList from the chosen source list and mark only its first
 * entry selected. They then refresh the adapter and select that entry.
 */
package app.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.R;

import com.zalrirel.facie.databinding.SaveShareFragmentBinding;

import java.util.Iterator;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class ShareToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final SaveShareFragment fragment;

    public ShareToggleListener(SaveShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        SaveShareFragment saveShareFragment = this.fragment;
        Intrinsics.checkNotNullParameter(saveShareFragment, "");
        if (isChecked) {
            if (checkedId == R.id.video_button) {
                SaveShareFragmentBinding binding = saveShareFragment.binding;
                // The binding must be non-null here, meaning the fragment's view must exist, or
                // checkNotNull throws.
                Intrinsics.checkNotNull(binding);
                ((ConstraintLayout) binding.photoOptionsLayout).setVisibility(View.GONE);
                saveShareFragment.effectList.clear();
                // Selection flags are reset on the source list before effectList is refilled, so
                // no entry stays marked from an earlier switch.
                Iterator it = saveShareFragment.getVideoEffectList().iterator();
                while (it.hasNext()) {
                    ((ShareEffectDM) it.next()).setSelected(false);
                }
                saveShareFragment.effectList.addAll(saveShareFragment.getVideoEffectList());
                // get(0) throws IndexOutOfBoundsException if the video effect list is empty; the
                // photo path below has the same requirement.
                saveShareFragment.effectList.get(0).setSelected(true);
                saveShareFragment.getEffectAdapter().notifyDataSetChanged();
                ShareEffectDM shareEffectDM = saveShareFragment.getVideoEffectList().get(0);
                Intrinsics.checkNotNullExpressionValue(shareEffectDM, "videoShareEffectList[0]");
                saveShareFragment.selectShareEffect(shareEffectDM);
                return;
            }
            // Playback stops when switching to photos; a null player is skipped.
            SimpleExoPlayer videoPlayer = saveShareFragment.getPlayer();
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
            saveShareFragment.effectList.clear();
            Iterator it2 = saveShareFragment.getPhotoEffectList().iterator();
            while (it2.hasNext()) {
                ((ShareEffectDM) it2.next()).setSelected(false);
            }
            saveShareFragment.effectList.addAll(saveShareFragment.getPhotoEffectList());
            saveShareFragment.effectList.get(0).setSelected(true);
            saveShareFragment.getEffectAdapter().notifyDataSetChanged();
            ShareEffectDM shareEffectDM2 = saveShareFragment.getPhotoEffectList().get(0);
            Intrinsics.checkNotNullExpressionValue(shareEffectDM2, "photoShareEffectList[0]");
            saveShareFragment.selectShareEffect(shareEffectDM2);
            SaveShareFragmentBinding binding2 = saveShareFragment.binding;
            Intrinsics.checkNotNull(binding2);
            ((ConstraintLayout) binding2.photoOptionsLayout).setVisibility(View.VISIBLE);
            ConstraintLayout root = binding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // Only the photo path calls setViewsEnabled, passing true for the whole root layout.
            saveShareFragment.setViewsEnabled(root, true);
        }
    }
}
