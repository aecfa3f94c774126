/*
 * Looks up a boolean theme attribute in the context's theme and returns defaultValue when the
 * theme does not define it as a boolean.
 */
package re;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Material's MaterialAttributes under the short name the elevation code uses: b = resolveBoolean. */
public final class b_2 {
    private b_2() {
    }

    public static boolean b(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
