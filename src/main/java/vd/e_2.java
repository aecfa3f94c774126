/*
 * A listener implements only e; the default onSuccess passes each successful task's result to it
 * unchanged.
 */
package vd;

import com.google.android.gms.tasks.OnSuccessListener;

/** Play services' OnSuccessListener under the short name the merged callback uses: e = onSuccess. */
public interface e_2 extends OnSuccessListener<Object> {
    void e(Object result);

    @Override
    default void onSuccess(Object result) {
        e(result);
    }
}
