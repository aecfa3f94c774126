// Stand-in for Firebase components' Provider as Firebase Performance injects it (not served).
package components;

public interface LazyProvider<T> {
    T get();
}
