/*
 * Lets code in package ads reach the feed's ad card layout ids without importing R. Each field
 * holds the matching R.layout value, and the private constructor blocks instances.
 */
package ads;

import com.zalrirel.facie.R;

/** The feed's native ad layouts, one per ad network (R.layout under the names MainFragment uses). */
public final class AdLayouts {
    public static final int second_version_tw_ad_card_layout_feed_dark = R.layout.second_version_tw_ad_card_layout_feed_dark;
    public static final int second_version_admob_ad_card_layout_feed_dark = R.layout.second_version_admob_ad_card_layout_feed_dark;
    public static final int second_version_fb_ad_card_layout_dark = R.layout.second_version_fb_ad_card_layout_dark;
    public static final int second_version_pangle_ad_card_layout_feed_dark = R.layout.second_version_pangle_ad_card_layout_feed_dark;

    private AdLayouts() {
    }
}
