/*
 * Single-method, so a lambda fits; FaceResponseListener extends it.
 */
package callbacks;

/** A server message (title and text) that answered a request. */
public interface MessageListener {
    void showMessage(String title, String description);
}
