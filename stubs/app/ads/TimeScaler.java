// Stand-in for a library time scaler (not served).
package app.ads;

public interface TimeScaler {
    long scale(long duration);
}
