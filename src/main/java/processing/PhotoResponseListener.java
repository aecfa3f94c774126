/*
 * Parses the server's JSON reply and reports it to requester.listener. The checks run in a fixed
 * order, so a reply holding both error and images is reported only as an error. A missing or
 * mistyped field raises JSONException, which is passed on wrapped in a VolleyError.
 */
package processing;

import api.PhotoRequester;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The effects server's answer to the whole-photo request: an "error" text, else a "server_message"
 * {title, description}, else "images", of which the last (strongest) is the finished picture.
 */
public final class PhotoResponseListener implements Response.Listener<JSONObject> {
    private final PhotoRequester requester;

    public PhotoResponseListener(PhotoRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            if (response.has("error")) {
                requester.listener.onError(new VolleyError(response.getString("error")));
            } else if (response.has("server_message")) {
                JSONObject serverMessage = response.getJSONObject("server_message");
                requester.listener.onMaintenance(serverMessage.getString("title"), serverMessage.getString("description"));
            } else {
                JSONArray images = response.getJSONArray("images");
                // length() - 1 picks the last entry. An empty array gives index -1, whose
                // getString throws JSONException, which ends in onError.
                String picture = images.getString(images.length() - 1);
                // The same string goes to onSuccess first, then to onFullPic.
                requester.listener.onSuccess(picture);
                requester.listener.onFullPic(picture);
            }
        } catch (JSONException e) {
            requester.listener.onError(new VolleyError(e));
        }
    }
}
