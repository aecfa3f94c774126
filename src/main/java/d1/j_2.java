package d1;

import androidx.lifecycle.Observer;

/** androidx.lifecycle.Observer under its obfuscated name: b = onChanged. */
public interface j_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
