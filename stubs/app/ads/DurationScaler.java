// Stand-in for a library time-scaling function merged into app.internal.adapters.TaggedAdapter (not served).
package app.ads;

public interface DurationScaler {
    long scaleLong(long duration);
}
