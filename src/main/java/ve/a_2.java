package ve;

import com.google.android.material.slider.Slider;

/** Material's Slider.OnChangeListener under its obfuscated name: a = onValueChange. */
public interface a_2 extends Slider.OnChangeListener {
    void a(Object slider, float value, boolean fromUser);

    @Override
    default void onValueChange(Slider slider, float value, boolean fromUser) {
        a(slider, value, fromUser);
    }
}
