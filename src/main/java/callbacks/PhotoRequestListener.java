/*
 * Bridges the two app.callbacks listeners to this interface's own names: the default methods
 * forward each inherited call unchanged, so an implementer writes only onAligned, onNavigate,
 * onError(VolleyError) and onResponseError.
 */
package callbacks;

import com.android.volley.VolleyError;

import java.util.ArrayList;

/** What the effects server answered to the photo-selection request (FaceModelRunner.runModel). */
public interface PhotoRequestListener extends app.callbacks.PhotoRequestListener, app.callbacks.ServerMessageListener {
    /** The effect images (weak, medium, strong), the aligned face and its face id. */
    void onAligned(ArrayList<String> imageList, String alignedImage, String faceId);

    /** A server message to show: title and text. */
    void onNavigate(String head, String body);

    /** The request failed (no connection, time-out, HTTP error). */
    void onError(VolleyError volleyError);

    /** The server answered with an error text. */
    void onResponseError(String message);

    @Override
    default void onImagesReady(ArrayList<String> images, String alignedImage, String faceId) {
        onAligned(images, alignedImage, faceId);
    }

    /**
     * Overloads onError(VolleyError) by parameter type: a String goes to onResponseError; a bare
     * null argument is ambiguous and will not compile.
     */
    @Override
    default void onError(String message) {
        onResponseError(message);
    }

    @Override
    default void onServerMessage(String title, String description) {
        onNavigate(title, description);
    }
}
