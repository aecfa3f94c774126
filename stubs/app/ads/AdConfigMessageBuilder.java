// Stand-in for the Play-services ads internal builder of AdConfigMessage (not served).
package app.ads;

public final class AdConfigMessageBuilder extends MessageBuilder<AdConfigMessage, AdConfigMessageBuilder> {
    public AdConfigMessageBuilder(AccessMarker marker) {
        super(AdConfigMessage.getDefaultInstance());
    }
}
