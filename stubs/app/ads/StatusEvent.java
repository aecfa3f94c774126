// Stand-in for a library internal used by the lambdas R8 merged into app.internal.adapters.TaggedListener (not served).
package app.ads;

public interface StatusEvent {
    boolean isReady();
}
