/*
 * Returns the wrapped source's instance field, read again on each get().
 */
package app.ads;

public final class ProviderHolder implements ValueFactory {
    public final ProviderSource provider;

    @Override
    public final Object get() {
        return provider.instance;
    }

    public ProviderHolder(ProviderSource provider) {
        this.provider = provider;
    }
}
