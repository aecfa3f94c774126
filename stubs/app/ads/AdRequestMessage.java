// Stand-in for the Play-services ads internal proto message that AdRequestBuilder builds (not served).
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestMessage extends LiteMessage<AdRequestMessage, AdRequestBuilder> {
    private static final AdRequestMessage DEFAULT_INSTANCE = new AdRequestMessage();

    public final List<Object> entries = new ArrayList<>();

    public static AdRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addEntry(AdRequestMessage message, Object entry) {
        message.entries.add(entry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 4:
                return new AdRequestMessage();
            case 5:
                return new AdRequestBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
