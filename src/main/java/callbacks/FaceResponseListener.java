/*
 * Also inherits showMessage, so every implementer answers the server-message case too.
 */
package callbacks;

/** The effects server's answer to a face upload: the face as kept and its face id, or a server message. */
public interface FaceResponseListener extends MessageListener {
    void onFaceResponse(String image, String faceId);
}
