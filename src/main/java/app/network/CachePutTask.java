package app.network;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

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
            cacheDispatcher.t.put(request);
        } catch (InterruptedException ie){
            // Restores the interrupt flag that the caught exception cleared, so whoever runs this
            // task can still see the interruption.
            Thread.currentThread().interrupt();
        }

    }
}
