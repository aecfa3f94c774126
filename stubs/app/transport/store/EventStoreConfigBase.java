// Stand-in for Firebase datatransport's EventStoreConfig base (the served transport-runtime keeps it
// package-private): the five store limits and the library's default set of them.
package app.transport.store;

public abstract class EventStoreConfigBase {
    public static final EventStoreConfigBase INSTANCE =
            new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920, null);

    public abstract long getMaxStorageSizeInBytes();

    public abstract int getLoadBatchSize();

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getMaxBlobByteSizePerRow();
}
