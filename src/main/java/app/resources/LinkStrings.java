/*
 * Each field copies one R.string id under the same name, so code can refer to these strings
 * through this class. An id becomes text only through a Context or Resources, as in
 * context.getString(LinkStrings.privacy_policy_url). The variants with and without free_trial or
 * _custom_time are separate resources, and the caller chooses among them.
 */
package app.resources;

import com.zalrirel.facie.R;

/** The string ids of the app's links and plan texts, under the name the listeners use (an alias of R.string). */
public final class LinkStrings {
    /**
     * Like any string resource, these link texts can differ by locale or configuration.
     */
    public static final int privacy_policy_url = R.string.privacy_policy_url;
    public static final int terms_of_use_url = R.string.terms_of_use_url;
    public static final int access_to_all_features = R.string.access_to_all_features;
    public static final int life_time_plan_price = R.string.life_time_plan_price;
    public static final int lifetime_motto = R.string.lifetime_motto;
    public static final int monthly_price_info = R.string.monthly_price_info;
    public static final int pay_once = R.string.pay_once;
    /**
     * These four plan-price ids differ only by trial and custom-time variant; which one to show is
     * decided where they are used.
     */
    public static final int plan_price_with_free_trial = R.string.plan_price_with_free_trial;
    public static final int plan_price_with_free_trial_custom_time = R.string.plan_price_with_free_trial_custom_time;
    public static final int plan_price_without_free_trial = R.string.plan_price_without_free_trial;
    public static final int plan_price_without_free_trial_custom_time = R.string.plan_price_without_free_trial_custom_time;
    public static final int save_50 = R.string.save_50;
    public static final int stand_alone_save_string = R.string.stand_alone_save_string;
    public static final int stand_alone_save_string_custom_time = R.string.stand_alone_save_string_custom_time;
    public static final int stand_alone_save_string_pay_once = R.string.stand_alone_save_string_pay_once;
    public static final int start_subscription_button = R.string.start_subscription_button;
    public static final int subscribe_now = R.string.subscribe_now;
    public static final int then_price_campaign_if_not_canceled = R.string.then_price_campaign_if_not_canceled;
    public static final int then_price_campaign_if_not_canceled_custom_time = R.string.then_price_campaign_if_not_canceled_custom_time;
    public static final int then_price_if_not_canceled = R.string.then_price_if_not_canceled;
    public static final int then_price_if_not_canceled_custom_time = R.string.then_price_if_not_canceled_custom_time;
    public static final int try_3_days_for_free = R.string.try_3_days_for_free;

    private LinkStrings() {
    }
}
