// Stand-in for protobuf-lite's GeneratedMessageLite as the Play-services ads messages use it (not served).
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> {
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    /**
     * Takes an int code here, where protobuf-lite's GeneratedMessageLite passes a MethodToInvoke
     * enum value.
     */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }
}
