// Stand-in for the Play-services ads internal builder of NamedHeaderMessage (not served).
package app.ads;

public final class NamedHeaderMessageBuilder extends MessageBuilder<NamedHeaderMessage, NamedHeaderMessageBuilder> {
    public NamedHeaderMessageBuilder(int unused) {
        super(NamedHeaderMessage.getDefaultInstance());
    }
}
