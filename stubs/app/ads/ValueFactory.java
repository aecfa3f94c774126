// Stand-in for the Play-services ads internal Dagger provider (not served).
package app.ads;

public interface ValueFactory {
    Object get();
}
