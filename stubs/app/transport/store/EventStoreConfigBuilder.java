// Stand-in for the AutoValue builder marker that Firebase datatransport's generated EventStoreConfig
// constructor takes (never used).
package app.transport.store;

public final class EventStoreConfigBuilder {
    private EventStoreConfigBuilder() {
    }
}
