/*
 * A single static pass-through; getFont throws Resources.NotFoundException for an id that is not a
 * font.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** androidx.core's ResourcesCompat.getFont under the name the sale screens call it by. */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }
}
