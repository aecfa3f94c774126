package app.transport.store;

import java.io.Closeable;

/** Store of {@link PersistedEvent}s. */
public interface EventStore extends Closeable {

    /**
     * Persists {@code eventInternal} for the given context.
     *
     * @return the persisted event
     */
    PersistedEvent persist(j9.i_2 transportContext, j9.f_2 eventInternal);

    /** Loads the persisted events of the given context. */
    Iterable<PersistedEvent> loadBatch(j9.i_2 transportContext);

    /** Loads the contexts that have persisted events. */
    Iterable<j9.i_2> loadActiveContexts();

    /** Records a failed attempt for the given events. */
    void recordFailure(Iterable<PersistedEvent> iterable);

    /** Deletes the given events. */
    void deleteEvents(Iterable<PersistedEvent> iterable);

    /** Returns whether the given context has pending events. */
    boolean hasPendingEvents(j9.i_2 transportContext);

    /** Cleans up stored events. */
    int cleanUp();

    /** Returns the time of the next upload call for the given context. */
    long getNextCallTime(j9.i_2 transportContext);

    /** Records the time of the next upload call for the given context. */
    void recordNextCallTime(j9.i_2 transportContext, long nextCallTime);
}
