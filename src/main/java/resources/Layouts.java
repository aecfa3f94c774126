/*
 * Copies three R.layout ids into constants, so inflating with these ints is the same as inflating
 * with R.layout.
 */
package resources;

import com.zalrirel.facie.R;

/** The layout ids (R.layout) the billing and offer dialogs inflate, under the name they use. */
public final class Layouts {
    public static final int billing_dialogue_layout = R.layout.billing_dialogue_layout;
    public static final int billing_progress_layout = R.layout.billing_progress_layout;
    public static final int special_offer_dialogue = R.layout.special_offer_dialogue;

    private Layouts() {
    }
}
