// Stand-in for the Play-services ads internal listening executor service (not served): runs on the executor it wraps.
package app.ads;

import java.util.concurrent.Executor;

public class ListeningExecutor implements Executor {
    private final Executor executor;

    public ListeningExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
