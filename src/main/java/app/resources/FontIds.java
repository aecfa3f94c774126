/*
 * One static R.font id, copied from R, in a class that cannot be instantiated.
 */
package app.resources;

import com.zalrirel.facie.R;

/** The font (R.font) the sale screens load, under the name they use. */
public final class FontIds {
    public static final int proximanovaregular = R.font.proximanovaregular;

    private FontIds() {
    }
}
