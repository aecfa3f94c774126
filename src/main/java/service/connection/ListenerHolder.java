/*
 * Holds one listener for a GmsClient, and subclasses define how it is notified and how results are
 * delivered.
 */
package service.connection;

public abstract class ListenerHolder<TListener> {
    public abstract void notifyListener(TListener value);

    public abstract void deliverResult();

    public final GmsClient client;
    public boolean registered;
    public TListener listener;

    public ListenerHolder(GmsClient client, Object listener) {
        this.client = client;
        this.listener = (TListener) listener;
        this.registered = false;
    }

    /**
     * Clears the listener under this holder's lock, then removes the holder from the client's list
     * under that list's own lock; the two locks are never held together.
     */
    public final void unregister() {
        synchronized (this) {
            this.listener = null;
        }
        synchronized (this.client.listeners) {
            this.client.listeners.remove(this);
        }
    }
}
