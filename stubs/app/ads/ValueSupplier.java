// Stand-in for the Play-services internal supplier interface (not served).
package app.ads;

public interface ValueSupplier<T> {
    T get();
}
