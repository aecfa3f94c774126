/*
 * Builds one JSON body from a picture file and sends it as a single POST to the endpoint in
 * R.string.facie_end_point through the shared RequestManager queue. The constructor puts the same
 * listener in both fields, so the response handler and the error callback, which each receive this
 * runner, report to one receiver. A failure while building the body goes to the listener directly,
 * and then no request is queued.
 */
package processing;

import android.app.Activity;
import android.util.Base64;

import app.faces.RsaKeyUtils;
import app.feedback.ReviewResponseHandler;
import app.resources.RequestManager;
import app.transport.store.TargetedCallback;

import callbacks.PhotoRequestListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalrirel.facie.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The photo-selection request: the picked face goes to the effects server with the chosen effect model. The
 * answer comes through ReviewResponseHandler (error, server message, or images, aligned face and face id) and
 * TargetedCallback (a failed request) to the listener.
 */
public final class FaceModelRunner {
    public final Activity activity;
    public final PhotoRequestListener listener;
    /** The same listener, under the name TargetedCallback reads. */
    public final PhotoRequestListener callback;

    public FaceModelRunner(Activity activity, PhotoRequestListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.callback = listener;
    }

    /** Sends the picture in fileName with the eye centre the user picked, for the effect modelName. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void runModel(String fileName, String modelName, float[] eyes) {
        JSONObject body = new JSONObject();
        try {
            // The whole file is read into memory and base64-encoded without line breaks. A missing
            // or unreadable file raises IOException, caught below.
            body.put("image", Base64.encodeToString(Files.readAllBytes(new File(fileName).toPath()), Base64.NO_WRAP));
            body.put("action", "align_face");
            body.put("source_model_name", modelName);
            // For a null eyes, org.json's put with a null value removes the key, so the body has
            // no eyes entry. Otherwise each float becomes one array element, in order.
            body.put("eyes", eyes == null ? null : new JSONArray(eyes));
            body.put("steps", 3);
            body.put("signature", RsaKeyUtils.INSTANCE.encryptTimestamp());
            body.put("version", "1.7.4");
            body.put("platform", "android");
        } catch (IOException | JSONException e) {
            // String.valueOf turns a null message into the text null, so the listener always gets
            // a string.
            listener.onResponseError(String.valueOf(e.getMessage()));
            // Returning here keeps a half-built body from being sent.
            return;
        }
        // Volley passes the parsed JSONObject to ReviewResponseHandler on success, and a network
        // or HTTP failure to TargetedCallback.
        Request request = new JsonObjectRequest(Request.Method.POST, activity.getString(R.string.facie_end_point), body,
                (Response.Listener) new ReviewResponseHandler(this), new TargetedCallback(this));
        // As the other effect requests: nothing cached, one try with no time limit.
        request.setShouldCache(false);
        // After the first failure Volley raises the retry count to 1 and tests 1 <= -1, which
        // fails, so the error goes straight to the error callback.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
        RequestManager.Companion.getInstance(activity).addToRequestQueue(request);
    }
}
