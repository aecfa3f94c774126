// Stand-in for the update listener interface of a library lambda merged into app.internal.adapters (not served).
package events;

public interface UpdateListener {
}
