/*
 * Wraps one target object behind several interfaces, with kind recording which constructor built
 * it. Each interface method casts target to the single type it works on, so calling a method that
 * does not match the stored object fails with a ClassCastException. The int constructor builds an
 * empty collection instead: an ArrayList for kind 13 and a LinkedHashSet for any other value. The
 * stream-array kind treats its streams as one, always acting on those at the lowest position.
 */
package app.internal.adapters;

import app.ads.AdService;
import app.ads.AdSource;
import app.ads.AdTarget;
import app.ads.CodecEntry;
import app.ads.CodecLookup;
import app.ads.CodecScorer;
import app.ads.DurationScaler;
import app.ads.LoadingStream;
import kotlin.jvm.internal.Intrinsics;
import app.ads.PendingResult;
import app.ads.RequestFactory;
import app.ads.ServiceHolder;
import app.ads.ServiceProvider;
import app.ads.TimeScaler;

import com.google.android.gms.internal.ads.zzbxf;
import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.internal.ads.zzxi;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public class TaggedAdapter implements
        Serialization.Writable,
        LoadingStream,
        RequestFactory,
        DurationScaler,
        CodecScorer,
        inject.InstanceProvider {

    public final Object target;

    public final int kind;

    public TaggedAdapter(AdSource target) {
        this.kind = 4;
        this.target = target;
    }

    public TaggedAdapter(ServiceHolder target) {
        this.kind = 5;
        this.target = target;
    }

    public TaggedAdapter(AdTarget target) {
        this.kind = 6;
        this.target = target;
    }

    public TaggedAdapter(TimeScaler target) {
        this.kind = 7;
        this.target = target;
    }

    public TaggedAdapter(zzjq target) {
        this.kind = 8;
        this.target = target;
    }

    public TaggedAdapter(module.ModuleHandle target) {
        this.kind = 12;
        this.target = target;
    }

    public TaggedAdapter(LoadingStream[] target) {
        this.kind = 3;
        this.target = target;
    }

    public TaggedAdapter(perf.PerfModule target) {
        this.kind = 9;
        this.target = target;
    }

    public TaggedAdapter(URL target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 13 builds the list that addSku() appends to. Any other value builds the
     * insertion-ordered set that removeListener() removes from.
     */
    public TaggedAdapter(int kind) {
        this.kind = kind;
        if (kind != 13) {
            this.target = new LinkedHashSet();
        } else {
            this.target = new ArrayList();
        }
    }

    public TaggedAdapter(Field target) {
        this.kind = 11;
        this.target = target;
    }

    @Override
    public long scaleLong(long duration) {
        return ((TimeScaler) target).scale(duration);
    }

    @Override
    public boolean seekToUs(long timeUs) {
        boolean res = false;
        boolean madeProgress;
        // Each pass seeks only the streams at the current minimum position, and the loop repeats
        // while any of them reports progress. Example: with positions 100 and 200, only the first
        // stream is sought; if it returns true, the minimum is recomputed and the loop runs again.
        do {
            long minStartTime = minPosition();
            // No stream has a position, so nothing is sought. If an earlier pass made progress the
            // method still returns true.
            if (minStartTime == Long.MIN_VALUE) {
                break;
            }
            madeProgress = false;
            for (LoadingStream stream : (LoadingStream[]) this.target) {
                if (stream.minPosition() == minStartTime) {
                    madeProgress |= stream.seekToUs(timeUs);
                }
            }
            res |= madeProgress;
        } while (madeProgress);
        return true == res;
    }

    @Override
    public int tryMatch(Object abstractAdListener) {
        zzjq adSize = (zzjq) this.target;
        CodecEntry listener = (CodecEntry) abstractAdListener;
        Pattern pattern = CodecLookup.CODEC_PATTERN;
        // The score is 1 when the entry supports the size, 0 when it does not, and -1 when the
        // check throws.
        int score = -1;
        try {
            if (listener.supports(adSize)) {
                return 1;
            }
            score = 0;
        } catch (zzxi adapterError) {
            // the score stays -1
        }
        return score;
    }

    @Override
    public PendingResult newRequest(zzbxf request) {
        ServiceProvider adapterCreator = (ServiceProvider) ((ServiceHolder) target).serviceProvider;
        // The service is obtained from the holder's provider on every call and then asked to load
        // with a value taken from the request.
        return ((AdService) adapterCreator.obtain()).loadAd(request.B);
    }

    @Override
    public Object get() {
        GaugeManager gaugeManager = GaugeManager.getInstance();
        Objects.requireNonNull(gaugeManager, "Cannot return null from a non-@Nullable @Provides method");
        return gaugeManager;
    }

    @Override
    public void writeTo(Report.Writer visitor) {
        Settings.Config thisConfig = (Settings.Config) target;
        visitor.writePair(thisConfig.source.name, thisConfig.extra);
    }

    public void addSku(String theSku) {
        Intrinsics.checkNotNullParameter(theSku, "theSku");
        // Duplicates are skipped, so each SKU appears once, in the order first added. contains()
        // scans the whole list.
        if (!((ArrayList) target).contains(theSku)) {
            ((ArrayList) target).add(theSku);
        }
    }

    /**
     * Holds this adapter's lock, so removals through this adapter never overlap.
     */
    public synchronized void removeListener(events.UpdateListener listener) {
        ((Set) target).remove(listener);
    }

    public URLConnection openConnection2() throws IOException {
        return ((URL) target).openConnection();
    }

    @Override
    public long minPosition() {
        // Positions equal to Long.MIN_VALUE are skipped. If none remain, or the array is empty,
        // Long.MIN_VALUE is returned; for example, {Long.MIN_VALUE, 300, 150} gives 150.
        long minStartTimeUs = Long.MAX_VALUE;
        for (LoadingStream stream : (LoadingStream[]) target) {
            long startTimeUs = stream.minPosition();
            if (startTimeUs != Long.MIN_VALUE) {
                minStartTimeUs = Math.min(minStartTimeUs, startTimeUs);
            }
        }
        return minStartTimeUs == Long.MAX_VALUE ? Long.MIN_VALUE : minStartTimeUs;
    }

    @Override
    public String toString() {
        // Only the URL kind prints its target. Every other kind uses Object.toString().
        switch (kind) {
            case 10:
                return ((URL) target).toString();
            default:
                return super.toString();
        }
    }
}
