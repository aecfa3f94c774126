// Stand-in for the Pangle SDK's reward-video activity as its shrunk build names it (the Pangle SDK is not
// served): the members ads.click.RewardActivityClickListener reads, and its click listener k. Clicks are
// recorded in the fields; nothing is sent.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import model.AdData;

public class a_2 extends Activity {
    /** The last click was on the reward bar. */
    public boolean l0;
    /** The last clicked view. */
    public View d1;
    public AdData K;
    /** The playable page's controller; null when none is shown. */
    public Object W;

    /** Records a click's areas. */
    public void e(View view, int clickAreaFrom, int clickAreaTo, int releaseAreaFrom, int releaseAreaTo) {
    }

    /** Handles a click with no playable page shown. */
    public static void z(a_2 activity, View view) {
    }

    /** Sends an event. */
    public void E(String event, Map<String, Object> extra) {
    }

    public static class k extends ads.click.RewardActivityClickListener {
        public final a_2 this$0;
        public final String val$T;

        public k(a_2 activity, AdData adData, String tag, int type) {
            super(activity, adData, tag, type);
            this$0 = activity;
            val$T = tag;
        }
    }
}
