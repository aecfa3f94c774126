/*
 * Publishes a native view hierarchy to ad session web views in two steps. doInBackground skips the
 * work when the new JSON equals the one last stored on stateHolder; otherwise it stores the new
 * JSON and returns its text. onPostExecute pushes that text to each matching active session. It
 * then always clears the queue's current task and starts the next one, so the queue keeps moving
 * even when nothing is published.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import common.TaskQueue;

public final class NativeViewTask extends PublishTask {
    @Override
    public final void onPostExecute(String data) {
        // A null or empty result, which doInBackground gives for an unchanged hierarchy, publishes
        // nothing.
        if (!TextUtils.isEmpty(data)) {
            PendingViewRegistry adSession = PendingViewRegistry.INSTANCE;
            if (adSession != null) {
                for (AdSession adSessionInternal : adSession.getActiveViews()) {
                    if (this.adSessionIds.contains(adSessionInternal.adSessionId)) {
                        SessionStatePublisher adSessionStatePublisher = adSessionInternal.statePublisher;
                        // Only sessions listed in adSessionIds whose last publish is not newer
                        // than this task's startTime are updated, so an older snapshot does not
                        // replace a newer one.
                        if (this.startTime >= adSessionStatePublisher.lastPublishTime) {
                            adSessionStatePublisher.state = 2;
                            JsBridge.callFunction(adSessionStatePublisher.getWebView(), "setNativeViewHierarchy", data);
                        }
                    }
                }
            }
        }

        TaskQueue callback = this.queue;
        if (callback != null) {
            callback.currentTask = null;
            callback.runNext();
        }
    }

    public NativeViewTask(androidx.appcompat.widget.v_2 adSessionStatePublisher, HashSet<String> adSessionIds, JSONObject nativeViewHierarchy, long startTime) {
        super(adSessionStatePublisher, adSessionIds, nativeViewHierarchy, startTime);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (JsonUtils.isEqual(this.nativeViewHierarchy, (JSONObject) this.stateHolder.s)) {
            return null;
        }
        androidx.appcompat.widget.v_2 adSessionStatePublisher = this.stateHolder;
        JSONObject nativeViewHierarchy1 = this.nativeViewHierarchy;
        adSessionStatePublisher.s = nativeViewHierarchy1;
        return nativeViewHierarchy1.toString();
    }
}
