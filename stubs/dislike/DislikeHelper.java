// Stand-in for the Pangle SDK's internal dislike handler (the Pangle SDK is not served): holds the activity, the ad
// and the app's dislike callback; the SDK's own dislike dialog is not built here.
package dislike;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import model.AdData;

public class DislikeHelper {
    public final Activity activity;
    public final AdData adData;
    public TTAdDislike.DislikeInteractionCallback callback;

    public DislikeHelper(Activity activity, AdData adData) {
        this.activity = activity;
        this.adData = adData;
    }
}
