/*
 * Process-wide registry of ad sessions kept in two lists, active and pending. The getters return
 * read-only views that still show later changes to the lists, and hasPendingViews checks whether
 * the pending list has any entry.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class PendingViewRegistry {
    public final ArrayList<AdSession> activeViews;
    public final ArrayList<AdSession> pendingViews;

    public static final PendingViewRegistry INSTANCE = new PendingViewRegistry();

    public PendingViewRegistry() {
        this.activeViews = new ArrayList<>();
        this.pendingViews = new ArrayList<>();
    }

    public final Collection<AdSession> getActiveViews() {
        return Collections.unmodifiableCollection(this.activeViews);
    }

    public final Collection<AdSession> getPendingViews() {
        return Collections.unmodifiableCollection(this.pendingViews);
    }

    public final boolean hasPendingViews() {
        return this.pendingViews.size() > 0;
    }
}
