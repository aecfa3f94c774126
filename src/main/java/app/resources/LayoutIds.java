/*
 * Two static R.layout ids copied from R, so callers can refer to this class instead; the private
 * constructor means no instances can be made.
 */
package app.resources;

import com.zalrirel.facie.R;

/** The layouts (R.layout) the premium plan screens inflate, under the name they use. */
public final class LayoutIds {
    public static final int fragment_purchase_stand_alone_card_new = R.layout.fragment_purchase_stand_alone_card_new;
    public static final int facie_type_multiple_choice_new = R.layout.facie_type_multiple_choice_new;

    private LayoutIds() {
    }
}
