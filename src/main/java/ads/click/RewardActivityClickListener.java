/*
 * Handles clicks inside the reward video host activity and then hands them to BaseAdClickListener.
 * It forwards each click to the host and records whether the reward bar was tapped and which view
 * was clicked. It logs a playable-loading label when the play view of a playable ad is tapped and
 * picks a labelled call on the host by view id. The base click handling runs last.
 */
package ads.click;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import app.ads.ResourceUtils;

import com.bytedance.sdk.openadsdk.activity.a_2;

import java.util.HashMap;
import java.util.Map;

import model.AdData;

import event.EventLogger;

public abstract class RewardActivityClickListener extends BaseAdClickListener {
    public RewardActivityClickListener(@NonNull Context context, @NonNull AdData adData,
                                       @NonNull String adTag, int type) {
        super(context, adData, adTag, type);
    }

    @Override
    public void handleClick(View view, int clickAreaFrom, int clickAreaTo, int releaseAreaFrom, int releaseAreaTo) {
        // Works only when the runtime instance is an a_2.k; any other subclass throws
        // ClassCastException. The enclosing a_2 and the captured tag are read from it.
        a_2.k activityClick = (a_2.k) this;
        a_2 activity = activityClick.this$0;

        activity.e(view, clickAreaFrom, clickAreaTo, releaseAreaFrom, releaseAreaTo);
        // True only for the view whose id matches tt_video_reward_bar.
        activity.l0 = view.getId() == ResourceUtils.getId(activity, "tt_video_reward_bar");
        activity.d1 = view;
        String tag = activityClick.val$T;
        if ((view.getId() == ResourceUtils.getId(activity, "tt_playable_play"))
                && activity.K.isPlayable()) {
            Map<String, Object> params = new HashMap<>();
            // playable_url is added only when nativeMaterial exists; otherwise the label is logged
            // with an empty map.
            if (activity.K.nativeMaterial != null) {
                params.put("playable_url", activity.K.nativeMaterial.url);
            }
            EventLogger.logLabelEvent(activity, activity.K, tag,
                    "click_playable_download_button_loading", params);
        }
        a_2 host = activity;
        // When W is null the view goes to a_2.z and no label is chosen. Otherwise a label is
        // chosen for each matched view id, and other views get none.
        if (host.W == null) {
            a_2.z(host, view);
        } else if (view.getId() == ResourceUtils.getId(host, "tt_rb_score")) {
            host.E("click_play_star_level", null);
        } else if (view.getId() == ResourceUtils.getId(host,
                "tt_comment_vertical")) {
            host.E("click_play_star_nums", null);
        } else if (view.getId() == ResourceUtils.getId(host,
                "tt_reward_ad_appname")) {
            host.E("click_play_source", null);
        } else if (view.getId() == ResourceUtils.getId(host,
                "tt_reward_ad_icon")) {
            host.E("click_play_logo", null);
        }
        // Base handling runs after every branch above.
        super.handleClick(view, clickAreaFrom, clickAreaTo,
                releaseAreaFrom, releaseAreaTo);
    }
}
