/*
 * Exposes one R.font id under this package; the private constructor leaves the class static-only.
 */
package billing;

import com.zalrirel.facie.R;

/** The font (R.font) PurchaseStandAloneFragment loads, under the name it uses. */
public final class Fonts {
    public static final int proximanovaregular = R.font.proximanovaregular;

    private Fonts() {
    }
}
