/*
 * Message with one long timestamp, defaulting to -1, plus two presence-bit words. Its default
 * instance is registered with LiteMessage when the class loads.
 */
package app.ads;

public final class TimedMessage extends
        LiteMessage<TimedMessage, TimedMessageBuilder> implements LiteMessageOrBuilder {
    private static final TimedMessage DEFAULT_INSTANCE;

    static {
        TimedMessage timedMessage = new TimedMessage();
        DEFAULT_INSTANCE = timedMessage;
        LiteMessage.registerDefaultInstance(
                TimedMessage.class, timedMessage);
    }

    private int bitField0;
    private long timestamp = -1;
    private int bitField1;

    public static TimedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on method - 1: 3 gives a schema whose objects include DataTypeVerifier.INSTANCE,
     * 4 a new message, 5 a new builder and 6 the default instance.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", DataTypeVerifier.INSTANCE, ""};
                TimedMessage timedMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(timedMessage, "", objects);
            case 3:
                return new TimedMessage();
            case 4:
                return new TimedMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
