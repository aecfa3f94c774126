package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** core-ktx's Drawable.toBitmap(width, height, config) (androidx.core.graphics.drawable.DrawableKt) under its obfuscated name. */
public final class xs0 {
    private xs0() {
    }

    public static Bitmap h(Drawable drawable, int width, int height, Bitmap.Config config) {
        return DrawableKt.toBitmap(drawable, width, height, config);
    }
}
