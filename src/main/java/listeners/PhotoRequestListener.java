package listeners;

import com.android.volley.VolleyError;

/** What the effects server answered to PhotoSelectionFragment's whole-photo request (PhotoRequester). */
public interface PhotoRequestListener {
    /** The request came back with a picture. */
    void onSuccess(String success);

    /** The request failed, or the server answered with an error text (then wrapped in the VolleyError). */
    void onError(VolleyError error);

    /** A server message to show: title and text. */
    void onMaintenance(String title, String message);

    /** The finished picture (base64). */
    void onFullPic(String pic);
}
