package app.resources;

import com.zalrirel.facie.R;

/** The string ids of the app's links, under the name the listeners use (an alias of R.string). */
public final class LinkStrings {
    public static final int privacy_policy_url = R.string.privacy_policy_url;
    public static final int terms_of_use_url = R.string.terms_of_use_url;

    private LinkStrings() {
    }
}
