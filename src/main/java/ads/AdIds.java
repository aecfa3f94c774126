/*
 * Lets code in package ads reach the feed's native ad view ids without importing R. Each field
 * holds the matching R.id value, and the private constructor keeps the class from being
 * instantiated.
 */
package ads;

import com.zalrirel.facie.R;

/** The view ids of the feed's native ad layouts (R.id under the names MainFragment uses). */
public final class AdIds {
    public static final int icon = R.id.icon;
    public static final int ad_card_head_line = R.id.ad_card_head_line;
    public static final int ad_card_body_text = R.id.ad_card_body_text;
    public static final int ad_card_image = R.id.ad_card_image;
    public static final int ad_card_button = R.id.ad_card_button;
    public static final int privacy = R.id.privacy;
    public static final int media_view = R.id.media_view;
    public static final int native_ad_choices_icon_container = R.id.native_ad_choices_icon_container;

    private AdIds() {
    }
}
