/*
 * Runnable that moves one request onto a cache dispatcher's network queue, looking the queue up by
 * reflection on each run.
 */
package app.network;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;

public class CachePutTask implements Runnable {
    public final CacheDispatcher cacheDispatcher;
    public final Request request;

    public CachePutTask(CacheDispatcher cacheDispatcher, Request<?> request) {
        this.cacheDispatcher = cacheDispatcher;
        this.request = request;
    }

    @Override
    public void run() {

        try{
            // put blocks until the queue has room. If the thread is interrupted, the request is
            // not queued and the thread's interrupt flag is set again.
            networkQueue(cacheDispatcher).put(request);
        } catch (InterruptedException ie){
            Thread.currentThread().interrupt();
        }

    }

    // The dispatcher's network queue is private in MoPub's Volley (the field the dispatcher's own
    // runnable reads); it is reached by reflection.
    @SuppressWarnings("unchecked")
    private static BlockingQueue<Request<?>> networkQueue(CacheDispatcher cacheDispatcher) {
        try {
            Field field = CacheDispatcher.class.getDeclaredField("mNetworkQueue");
            field.setAccessible(true);
            return (BlockingQueue<Request<?>>) field.get(cacheDispatcher);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field surfaces from run as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
