/*
 * Names each new thread "AdWorker(NG) #" plus a counter starting at 1, taken atomically so
 * concurrent calls get distinct numbers.
 */
package app.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import common.FileNames;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, FileNames.concat(25, "AdWorker(NG) #", this.threadCounter.getAndIncrement()));
    }
}
