/*
 * Holds one R.layout id as a constant; there is nothing to instantiate.
 */
package billing;

import com.zalrirel.facie.R;

/** The layout (R.layout) PurchaseStandAloneFragment inflates, under the name it uses. */
public final class Layouts {
    public static final int fragment_stand_alone_sale = R.layout.fragment_stand_alone_sale;

    private Layouts() {
    }
}
