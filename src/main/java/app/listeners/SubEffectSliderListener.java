/*
 * Whenever the sub-effect strength slider moves, shows the precomputed bitmap for the slider's
 * integer value, taken from the fragment's bitmapMap.
 */
package app.listeners;

import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.FragmentSubEffectBinding;

import com.google.android.material.slider.Slider;
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment;

public final class SubEffectSliderListener implements Slider.OnChangeListener {
    public final SubEffectActionFragment fragment;

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Log.d("MESAJLARIM","Slider value slider.value.toInt()");
        FragmentSubEffectBinding binding = fragment.binding;
        AppCompatImageView imageView = binding.selectedImageView;
        if (imageView != null) {
            // Reads the slider's own value rather than the value argument and truncates it, so 3.9
            // selects the bitmap under 3. Because fromUser is ignored, changes made in code also
            // swap the image.
            imageView.setImageBitmap(fragment.bitmapMap.get((int) slider.getValue()));
        }
    }

    public SubEffectSliderListener(SubEffectActionFragment fragment){
        this.fragment = fragment;
    }
}
