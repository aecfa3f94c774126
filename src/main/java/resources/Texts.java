package resources;

import com.zalrirel.facie.R;

/** The string ids (R.string) the billing dialogs show, under the name they use. */
public final class Texts {
    /**
     * The single progress string id, copied unchanged from R.string.
     */
    public static final int progress = R.string.progress;

    private Texts() {
    }
}
