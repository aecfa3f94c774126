/*
 * Factory whose type, fixed at construction, decides what each get() builds. Type 0 pairs the
 * provided config with the shared background executor, and type 1 does the same after casting the
 * config to LoadConfig. Any other type builds a ContextTask from that executor and a context.
 */
package app.ads;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProviderFactory implements ValueFactory {
    public final int type;
    public final ValueProvider<AdConfig> configProvider;
    public final ValueProvider<Executor> executorProvider;

    public ProviderFactory(ValueProvider configProvider, ValueProvider executorProvider, int type) {
        this.type = type;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                AdConfig rawData = configProvider.get();
                ListeningExecutor executor = AdExecutors.background;
                // In every branch, a null AdExecutors.background throws NullPointerException with
                // this message.
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorBinding<>(rawData, executor);
            }
            case 1: {
                LoadConfig loadConfig = (LoadConfig) (Object) configProvider.get();
                ListeningExecutor executor = AdExecutors.background;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorBinding<>(loadConfig, executor);
            }
            default: {
                ListeningExecutor executor = AdExecutors.background;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                // executorProvider must actually be a ContextModule, or this cast throws
                // ClassCastException; type 1 likewise needs the config to be a LoadConfig.
                Context context = ((ContextModule) (Object) executorProvider).getContext();
                return new ContextTask(executor, context);
            }
        }
    }

}
