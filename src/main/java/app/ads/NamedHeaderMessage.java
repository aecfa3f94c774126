/*
 * Message holding a name, which starts empty, and a nested header, with presence bits in bitField0
 * and bitField1. Its default instance is created and registered with LiteMessage when the class
 * loads.
 */
package app.ads;

public final class NamedHeaderMessage extends
        LiteMessage<NamedHeaderMessage, NamedHeaderMessageBuilder> implements LiteMessageOrBuilder {
    private static final NamedHeaderMessage DEFAULT_INSTANCE;

    static {
        NamedHeaderMessage namedHeaderMessage = new NamedHeaderMessage();
        DEFAULT_INSTANCE = namedHeaderMessage;
        LiteMessage.registerDefaultInstance(
                NamedHeaderMessage.class, namedHeaderMessage);
    }

    private int bitField0;
    private String name = "";
    private HeaderMessage header;
    private int bitField1;

    public static NamedHeaderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on method - 1: 1 returns 1, 3 a schema from the five-entry objects array, 4 a new
     * message, 5 a new builder and 6 the default instance. Any other value returns null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ItemTypeVerifier.INSTANCE, ""};
                NamedHeaderMessage namedHeaderMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(namedHeaderMessage, "", objects);
            case 3:
                return new NamedHeaderMessage();
            case 4:
                return new NamedHeaderMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
