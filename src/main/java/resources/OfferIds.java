package resources;

import com.zalrirel.facie.R;

/** The drawable ids (R.drawable) the offer dialogs show, under the name they use. */
public final class OfferIds {
    /**
     * The single offer drawable id, copied unchanged from R.drawable.
     */
    public static final int general_special_offer = R.drawable.general_special_offer;

    private OfferIds() {
    }
}
