/*
 * One static R.dimen id; the private constructor blocks instances.
 */
package app.resources;

import com.zalrirel.facie.R;

/** The dimension (R.dimen) the plan choice screen sizes its plan names with. */
public final class DimensIds {
    public static final int premium_pack = R.dimen.premium_pack;

    private DimensIds() {
    }
}
