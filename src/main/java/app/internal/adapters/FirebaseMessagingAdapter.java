/*
 * Adapts one of three delegate objects to the writer, event-callback and instance-provider
 * interfaces. Each interface method casts delegate to the single type it needs, so an adapter
 * works only through the interface that matches its constructor.
 */
package app.internal.adapters;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public class FirebaseMessagingAdapter implements
        Serialization.Writable,
        tasks.EventCallback,
        inject.InstanceProvider {

    public final Object delegate;

    public FirebaseMessagingAdapter(perf.PerfModule delegate) {
        this.delegate = delegate;
    }

    public FirebaseMessagingAdapter(FirebaseMessaging delegate) {
        this.delegate = delegate;
    }

    public FirebaseMessagingAdapter(common.SharedHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(Object object) {
        messaging.TopicSubscription token = (messaging.TopicSubscription) object;
        FirebaseMessaging mMessaging = (FirebaseMessaging) delegate;
        // Sync is considered only when auto-init is on and a topic operation is pending. The
        // running flag is read under the subscription's lock, and startSync(0L) is called only if
        // that flag was false.
        if (mMessaging.isAutoInitEnabled() && token.operationStore.peekOperation() != null) {
            boolean shouldRegisterInBackground;
            synchronized (token) {
                shouldRegisterInBackground = token.syncRunning;
            }
            if (!shouldRegisterInBackground) {
                token.startSync(0L);
            }
        }
    }

    @Override
    public Object get() {
        components.LazyProvider<transport.EventTransport> provider = ((perf.PerfModule) delegate).transportProvider;
        // A null provider fails here with this message instead of reaching callers.
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    @Override
    public void writeTo(Report.Writer visitor) {
        visitor.writeValue(((Settings.Config) delegate).payload);
    }
}
