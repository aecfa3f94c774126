// Stand-in for the viewability (Open Measurement) SDK's internal publish task (not served).
package app.ads;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.util.HashSet;

import common.TaskQueue;

public abstract class PublishTask extends AsyncTask<Object, Void, Object> {
    public final androidx.appcompat.widget.v_2 stateHolder;
    public final HashSet<String> adSessionIds;
    public final JSONObject nativeViewHierarchy;
    public final long startTime;
    public TaskQueue queue;

    public PublishTask(androidx.appcompat.widget.v_2 stateHolder, HashSet<String> adSessionIds, JSONObject nativeViewHierarchy, long startTime) {
        this.stateHolder = stateHolder;
        this.adSessionIds = adSessionIds;
        this.nativeViewHierarchy = nativeViewHierarchy;
        this.startTime = startTime;
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((String) result);
    }

    public void onPostExecute(String data) {
    }
}
