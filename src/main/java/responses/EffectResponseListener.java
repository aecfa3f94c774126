/*
 * Reads the server's reply to one effect request and reports it to the handler's listener. An
 * error wins over server_message, which wins over images. The images array is copied, in order,
 * into a list sent with the effect type of the SubEffects given at construction. A missing field
 * or wrong type ends in onFailure with the JSONException's message.
 */
package responses;

import com.android.volley.Response;
import com.zalrirel.facie.DataModels.SubEffects;

import callbacks.EffectRequestListener;
import service.connection.EffectRequestHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The effects server's answer to an effect request: an "error" text, else a "server_message"
 * {title, description}, else the result "images".
 */
public final class EffectResponseListener implements Response.Listener<JSONObject> {
    private final EffectRequestHandler handler;
    private final SubEffects subEffects;

    public EffectResponseListener(EffectRequestHandler handler, SubEffects subEffects) {
        this.handler = handler;
        this.subEffects = subEffects;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The cast runs before the try, so a listener of another type throws ClassCastException
        // out of onResponse.
        EffectRequestListener listener = (EffectRequestListener) handler.listener;
        try {
            if (response.has("error")) {
                listener.onFailure(response.getString("error"));
            } else if (response.has("server_message")) {
                JSONObject serverMessage = response.getJSONObject("server_message");
                listener.onServerMessage(serverMessage.getString("title"), serverMessage.getString("description"));
            } else {
                JSONArray images = response.getJSONArray("images");
                ArrayList<String> list = new ArrayList<>();
                // An empty images array yields an empty list, still reported through onSuccess.
                for (int i = 0; i < images.length(); i++) {
                    list.add(images.getString(i));
                }
                listener.onSuccess(list, subEffects.getEffectType());
            }
        } catch (JSONException e) {
            listener.onFailure(e.getMessage());
        }
    }
}
