package callbacks;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import nk.EffectType;

/** What the effects server answered to an effect request (EffectRequestHandler.sendEffectRequest). */
public interface EffectRequestListener {
    /** The result images (base64), weakest to strongest, and the type of the effect asked for. */
    void onSuccess(ArrayList<String> images, EffectType effectType);

    /** The server answered with an error text instead of images. */
    void onFailure(String message);

    /** The request failed: no connection, time-out or an HTTP error. */
    void onError(VolleyError error);

    /** The server answered with a message to show (maintenance). */
    void onServerMessage(String serverMessageTitle, String serverMessageDesc);
}
