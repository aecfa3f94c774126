/*
 * Lets result callbacks implement one short method, with the default onActivityResult passing each
 * result straight to it.
 */
package e;

import androidx.activity.result.ActivityResultCallback;

/** AndroidX's ActivityResultCallback under the short name the result callbacks use: b = onActivityResult. */
public interface a_2 extends ActivityResultCallback<Object> {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
