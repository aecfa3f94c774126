// Stand-in for the Play-services ads internal holder of a service provider (not served).
package app.ads;

public class ServiceHolder {
    public Object serviceProvider;
}
