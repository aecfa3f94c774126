/*
 * Supplies the shared EventStoreConfigBase instance on each get call and throws a
 * NullPointerException if that instance is null. Holder creates one provider on first use.
 */
package app.transport.store;

import java.util.Objects;

public final class DefaultConfigProvider implements yl.a_2 {

    public static final class Holder {
        public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();
    }

    @Override
    public Object get() {
        EventStoreConfigBase eventStoreConfig = EventStoreConfigBase.INSTANCE;
        Objects.requireNonNull(
                eventStoreConfig, "Cannot return null from a non-@Nullable @Provides method");
        return eventStoreConfig;
    }
}
