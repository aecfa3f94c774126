/*
 * Declares the two outcomes of a photo request: an error message, or the result images together
 * with the aligned image and its face id.
 */
package app.callbacks;

import java.util.ArrayList;

/**
 * callbacks.PhotoRequestListener under the name and member names ReviewResponseHandler uses; that interface
 * extends this one and hands these calls on: onError(String) is onResponseError, onImagesReady is onAligned.
 */
public interface PhotoRequestListener {
    void onError(String message);

    void onImagesReady(ArrayList<String> images, String alignedImage, String faceId);
}
