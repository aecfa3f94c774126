// Stand-in for the Play-services ads internal service provider (not served).
package app.ads;

public interface ServiceProvider {
    Object obtain();
}
