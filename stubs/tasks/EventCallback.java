// Stand-in for the event callback interface Firebase Messaging's topic sync lambda implements (not served).
package tasks;

public interface EventCallback {
    void onEvent(Object event);
}
