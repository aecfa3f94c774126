/*
 * Declares one callback that carries the title and description text of a message sent by the
 * server.
 */
package app.callbacks;

/**
 * The server-message part of callbacks.PhotoRequestListener under the name ReviewResponseHandler uses; that
 * interface extends this one and hands onServerMessage on to onNavigate.
 */
public interface ServerMessageListener {
    void onServerMessage(String title, String description);
}
