// Stand-in for a library internal used by a lambda R8 merged into app.internal.adapters.TaggedListener (not served).
package tracking;

public interface TrackerGroup {
}
