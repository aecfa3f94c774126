/*
 * Builds an AdRequestMessage, starting from its default instance. addConfig builds the given entry
 * and appends it, first calling copyOnWrite and clearing the flag when built is set. The marker
 * constructor ignores its argument.
 */
package app.ads;

public final class AdRequestBuilder extends MessageBuilder<AdRequestMessage, AdRequestBuilder> {

    public AdRequestBuilder() {
        super(AdRequestMessage.getDefaultInstance());
    }

    public final AdRequestBuilder addConfig(ConfigEntryBuilder config) {
        if (built) {
            copyOnWrite();
            built = false;
        }
        AdRequestMessage.addEntry(message, config.build());
        return this;
    }

    public AdRequestBuilder(AccessMarker marker) {
        super(AdRequestMessage.getDefaultInstance());
    }
}
