// Stand-in for the Play-services ads internal builder of TimedMessage (not served).
package app.ads;

public final class TimedMessageBuilder extends MessageBuilder<TimedMessage, TimedMessageBuilder> {
    public TimedMessageBuilder(int unused) {
        super(TimedMessage.getDefaultInstance());
    }
}
