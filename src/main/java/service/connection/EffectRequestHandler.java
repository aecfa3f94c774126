/*
 * Serves several unrelated roles. The two shared Object fields mean something different depending
 * on the constructor used, and each method casts them to the type it expects. With an activity and
 * listener, it builds a JSON body that lists an image's past edits plus one new morph or blend,
 * then queues it as a Volley request. With a tag and prefix, it logs errors and warnings. With a
 * database helper and argument, it runs DatabaseHelper.update inside a transaction. Calling a
 * method on an instance built by a different constructor throws ClassCastException when that
 * method casts a field.
 */
package service.connection;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import app.ads.DatabaseHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ads.TaskRunner;
import app.ads.TransactionCallback;

import app.faces.RsaKeyUtils;

import callbacks.EffectRequestListener;

import com.android.volley.Request;
import com.zalrirel.facie.DataModels.AppliedEffectsDM;
import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.DataModels.SubEffects;
import com.zalrirel.facie.R;

import nk.EffectType;
import errors.EffectErrorListener;
import app.resources.RequestManager;
import requests.JsonBodyRequest;
import responses.EffectResponseListener;
import retry.RequestRetryPolicy;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EffectRequestHandler implements TransactionCallback {
    // Depending on the constructor: the activity, a log tag, a task runner or a database argument.
    public final Object activity;

    // Depending on the constructor: the listener, a log message prefix, a runnable or a database helper.
    public final Object listener;


    /**
     * Request-sending constructor; the listener must be non-null, and the activity is later used
     * both to read the endpoint string and to reach the request queue.
     */
    public EffectRequestHandler(Activity activity, EffectRequestListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.listener = listener;
    }


    /**
     * Treats the stored activity field as the log tag, so it works only on instances built by the
     * tag-and-prefix constructor.
     */
    public boolean isLoggable(int level) {
        return Log.isLoggable((String) this.activity, level);
    }

    /**
     * Produces one JSON object for each applied effect, in list order. MORPH effects carry
     * target_face_id and percentage. Every other effect, including one with no sub-effects model,
     * becomes a blend with source_model_name, which is null when the model is missing. For
     * example, a morph followed by a blend gives a two-element array whose actions are morph and
     * then blend.
     */
    public JSONArray buildEditsJson(RecentImagesDataModel receiverModel) {
        JSONArray jSONArray = new JSONArray();
        for (AppliedEffectsDM appliedEffectsDM : receiverModel.getAppliedEffectsList()) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            SubEffects subEffectsDataModel = appliedEffectsDM.getSubEffectsDataModel();
            EffectType effectType = null;
            if (subEffectsDataModel != null) {
                effectType = subEffectsDataModel.getEffectType();
            }
            if (effectType == EffectType.MORPH) {
                linkedHashMap.put("action", "morph");
                linkedHashMap.put("target_face_id", appliedEffectsDM.getTargetFaceId());
                linkedHashMap.put("percentage", appliedEffectsDM.getSubEffectsStrengthPercentage());
            } else {
                linkedHashMap.put("action", "blend");
                SubEffects sourceSubEffects = appliedEffectsDM.getSubEffectsDataModel();
                linkedHashMap.put("source_model_name", sourceSubEffects != null ? sourceSubEffects.getModelName() : null);
                linkedHashMap.put("percentage", appliedEffectsDM.getSubEffectsStrengthPercentage());
            }
            jSONArray.put(new JSONObject(linkedHashMap));
        }
        Log.d("MESAJLARIM", "The JSON Array " + jSONArray + " ");
        return jSONArray;
    }

    public void logError(@RecentlyNonNull String tag, @RecentlyNonNull String message, @RecentlyNonNull Throwable throwable) {
        // Level 6 is Log.ERROR. The check uses the stored tag, while the message is written under
        // the tag passed in.
        if (isLoggable(6)) {
            String prefix = (String) this.listener;
            Log.e(tag, prefix != null ? prefix.concat(message) : message, throwable);
        }
    }

    /**
     * Builds a POST body from the signature, version, platform, the image's initial face id, the
     * previously applied edits and the new action. The response and error listeners receive this
     * handler, and the response listener also receives the requested sub-effect.
     */
    public void sendEffectRequest(RecentImagesDataModel recentImagesDataModel, SubEffects subEffects, String targetFaceId) {

        Intrinsics.checkNotNullParameter(recentImagesDataModel, "recentImagesDataModel");
        Intrinsics.checkNotNullParameter(subEffects, "subEffect");
        Log.d("MESAJLARIM", Intrinsics.stringPlus("Recent Image DM ", recentImagesDataModel));
        String string = ((Activity) this.activity).getString(R.string.facie_end_point);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.facie_end_point)");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        RsaKeyUtils rsaKeyUtils = RsaKeyUtils.INSTANCE;
        linkedHashMap.put("signature", rsaKeyUtils.encryptTimestamp());
        linkedHashMap.put("version", "1.7.4");
        linkedHashMap.put("platform", "android");
        linkedHashMap.put("initial_face_id", recentImagesDataModel.getFaceId());
        // Earlier edits go under edits, while the edit being requested now is described by the
        // top-level action fields that follow.
        JSONArray buildEditsJson = buildEditsJson(recentImagesDataModel);
        linkedHashMap.put("edits", buildEditsJson);
        // Only a MORPH sub-effect uses targetFaceId, and that value is not checked for null. Any
        // other type is sent as a blend of the sub-effect's model name.
        if (subEffects.getEffectType() == EffectType.MORPH) {
            linkedHashMap.put("action", "morph");
            linkedHashMap.put("target_face_id", targetFaceId);
        } else {
            linkedHashMap.put("action", "blend");
            linkedHashMap.put("source_model_name", subEffects.getModelName());
        }
        JSONObject jSONObject = new JSONObject(linkedHashMap);
        Log.d("MESAJLARIM", Intrinsics.stringPlus("The Request  ", jSONObject));
        // Method 1 is Volley's POST.
        Request request = new JsonBodyRequest(1, string, jSONObject, new EffectResponseListener(this, subEffects), new EffectErrorListener(this));
        // Caching is turned off so that each submission is sent to the server instead of being
        // answered from Volley's cache.
        request.setShouldCache(false);
        request.setRetryPolicy(new RequestRetryPolicy(0, -1, 1.0f));
        RequestManager.Companion.getInstance((Activity) this.activity).addToRequestQueue(request);
    }

    public void logWarning(@RecentlyNonNull String tag, @RecentlyNonNull String message) {
        // Level 5 is Log.WARN. As in logError, the stored prefix is prepended only when one
        // exists.
        if (isLoggable(5)) {
            String prefix = (String) this.listener;
            Log.w(tag, prefix != null ? prefix.concat(message) : message);
        }
    }

    @Override
    public Object onTransaction(Object db) {
        String argument = (String) this.activity;
        DatabaseHelper.update((SQLiteDatabase) db, argument);
        return null;
    }

    public EffectRequestHandler(TaskRunner taskRunner, Runnable runnable) {
        this.activity = taskRunner;
        this.listener = runnable;
    }

    public EffectRequestHandler(DatabaseHelper helper, String argument) {
        // The fields are swapped relative to their names: the helper goes into listener and the
        // argument into activity, which is where onTransaction reads it.
        this.listener = helper;
        this.activity = argument;
    }

    /**
     * Rejects tags over the limit; for example, "EffectRequestHandlerTag1" has 24 characters and
     * throws IllegalArgumentException.
     */
    public EffectRequestHandler(String tag, String prefix) {
        // Android log tags may be at most 23 characters long.
        boolean fits = tag.length() <= 23;
        Object[] args = {tag, 23};
        if (!fits) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
        }
        this.activity = tag;
        // An empty prefix is stored as null so that the log methods write the message unchanged
        // instead of concatenating an empty string.
        if (prefix.length() <= 0) {
            this.listener = null;
        } else {
            this.listener = prefix;
        }
    }
}
