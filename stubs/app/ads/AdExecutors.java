// Stand-in for the Play-services ads internal executors (not served): one background executor on AdWorker threads.
package app.ads;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final ListeningExecutor BACKGROUND = new ListeningExecutor(Executors.newCachedThreadPool(new AdWorkerThreadFactory()));
    public static final ListeningExecutor background = BACKGROUND;

    private AdExecutors() {
    }

    /** The executor a native ad loader's tasks run on. */
    public ListeningExecutor getExecutor() {
        return BACKGROUND;
    }
}
