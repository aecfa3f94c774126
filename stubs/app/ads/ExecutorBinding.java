// Stand-in for the Play-services ads internal binding of a value to the executor it runs on (not served).
package app.ads;

import java.util.concurrent.Executor;

public class ExecutorBinding<T> {
    public final T value;
    public final Executor executor;

    public ExecutorBinding(T value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
