package app.transport.store;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

/** Store of {@link PersistedEvent}s. */
public interface EventStore extends Closeable {

    /**
     * Persists {@code eventInternal} for the given context.
     *
     * @return the persisted event
     */
    PersistedEvent persist(TransportContext transportContext, EventInternal eventInternal);

    /** Loads the persisted events of the given context. */
    Iterable<PersistedEvent> loadBatch(TransportContext transportContext);

    /** Loads the contexts that have persisted events. */
    Iterable<TransportContext> loadActiveContexts();

    /** Records a failed attempt for the given events. */
    void recordFailure(Iterable<PersistedEvent> iterable);

    /** Deletes the given events. */
    void deleteEvents(Iterable<PersistedEvent> iterable);

    /** Returns whether the given context has pending events. */
    boolean hasPendingEvents(TransportContext transportContext);

    /** Cleans up stored events. */
    int cleanUp();

    /** Returns the time of the next upload call for the given context. */
    long getNextCallTime(TransportContext transportContext);

    /** Records the time of the next upload call for the given context. */
    void recordNextCallTime(TransportContext transportContext, long nextCallTime);
}
