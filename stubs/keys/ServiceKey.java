// Stand-in for kotlin-reflect's internal ModuleCapability key (kotlin-reflect is not on the class path):
// a named key for a module service.
package keys;

public final class ServiceKey<T> {
    public final String name;

    public ServiceKey(String name) {
        this.name = name;
    }
}
