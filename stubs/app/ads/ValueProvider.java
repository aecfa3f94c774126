// Stand-in for the Play-services ads internal Dagger provider of a typed value (not served).
package app.ads;

public interface ValueProvider<T> {
    T get();
}
