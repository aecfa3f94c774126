// Stand-in for the Play-services ads internal Dagger module that holds one instance (not served).
package app.ads;

public class ProviderSource {
    public Object instance;
}
