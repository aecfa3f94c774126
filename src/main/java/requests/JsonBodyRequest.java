/*
 * Adds nothing to JsonObjectRequest. The constructor passes all five arguments on, so the body
 * goes out as JSON and the reply is parsed into a JSONObject.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Volley's JsonObjectRequest under the name EffectRequestHandler uses. */
public class JsonBodyRequest extends JsonObjectRequest {
    public JsonBodyRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
