/*
 * Lets one target object answer several callback interfaces. Kind is set by the constructor that
 * built the object, and each method casts target to the type it expects. With kind 3, j() records
 * success as 1 and s() records failure as -1 in the target's shared integer. With a snapshot
 * holder, j() stores and applies a snapshot and onClear() drops it under the holder's lock. The
 * two-argument constructor instead builds its own list of trackers.
 */
package app.internal.adapters;

import android.content.Context;

import app.ads.Attachable;
import app.ads.Attachment;
import app.ads.ClearListener;
import app.ads.Clearable;
import app.ads.ConfiguredTracker;
import app.ads.Controller;
import app.ads.EventSink;
import app.ads.Host;
import app.ads.ItemConsumer;
import app.ads.SinkEvent;
import app.ads.Snapshot;
import app.ads.SnapshotHolder;
import app.ads.StatusEvent;
import app.ads.StatusHolder;

import com.google.android.gms.internal.ads.p3_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class TaggedListener implements Serialization.Writable,
        ItemConsumer,
        p3_2,
        Attachable,
        Clearable,
        tracking.TrackerGroup {

    public final Object target;

    public final int kind;

    public TaggedListener(Controller controller) {
        this.kind = 4;
        this.target = controller;
    }

    public TaggedListener(StatusHolder holder) {
        this.kind = 1;
        this.target = holder;
    }

    public TaggedListener(SnapshotHolder holder) {
        this.kind = 6;
        this.target = holder;
    }

    public TaggedListener(com.google.android.gms.internal.ads.s_2 future) {
        this.kind = 3;
        this.target = future;
    }

    public TaggedListener(EventSink sink) {
        this.kind = 2;
        this.target = sink;
    }

    public TaggedListener(Context context, tracking.TrackerOptions metadata) {
        this.kind = 7;
        // Trackers are added configured first and default second. The list is empty when neither
        // option is set.
        this.target = new ArrayList();

        if (metadata.includeConfigured()) {
            ((List) target).add(new ConfiguredTracker(context, metadata));
        }

        if (metadata.includeDefault()) {
            ((List) target).add(new tracking.DefaultTracker(context));
        }
    }

    @Override
    public void attach(Host v) {
        v.addAttachment((Attachment) target);
    }

    @Override
    public void onItem(Object object) {
        switch (kind) {
            case 1:
                StatusHolder holder = (StatusHolder) target;
                StatusEvent event = (StatusEvent) object;
                Objects.requireNonNull(holder);
                // The status only ever moves to 1. An event that is not ready leaves it unchanged.
                if (event.isReady()) {
                    holder.status = 1;
                }
                break;
            default:
                ((EventSink) target).accept((SinkEvent) object);
                break;
        }
    }

    @Override
    public void writeTo(Report.Writer visitor) {
        visitor.writeField(((Settings.Config) target).source.details);
    }

    @Override
    public void j(Object object) {
        switch (kind) {
            case 3:
                ((AtomicInteger) ((com.google.android.gms.internal.ads.s_2) target).t).set(1);
                break;
            default:
                final Snapshot snapshot = (Snapshot) object;
                // Storing and applying happen under the holder's lock, the same lock onClear()
                // takes, so a clear cannot run between them.
                synchronized ((SnapshotHolder) target) {
                    ((SnapshotHolder) target).snapshot = snapshot;
                    ((SnapshotHolder) target).snapshot.apply();
                }
                break;
        }
    }

    @Override
    public void s(Throwable thr) {
        ((AtomicInteger) ((com.google.android.gms.internal.ads.s_2) target).t).set(-1);
    }

    @Override
    public void onClear() {
        switch (kind) {
            // Kind 4 passes onCleared to the controller's listener dispatch. Other kinds only null
            // the snapshot and apply nothing.
            case 4:
                ((Controller) target).listeners.dispatch(ClearListener::onCleared);
                break;
            default:
                synchronized ((SnapshotHolder) target) {
                    ((SnapshotHolder) target).snapshot = null;
                }
                break;
        }
    }
}
