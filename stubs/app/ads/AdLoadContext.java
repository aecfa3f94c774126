// Stand-in for the Play-services ads internal load context of an ad request (not served): its request
// configuration (with the error context) and the ad listener told of a failure.
package app.ads;

public class AdLoadContext {
    public final RequestConfig requestConfig = new RequestConfig();
    public Listener listener = event -> {
    };

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public Listener getListener() {
        return listener;
    }

    public static class RequestConfig {
        public int errorContext;
    }

    public interface Listener {
        void onAdFailedToLoad(adevents.AdFailureEvent event);
    }
}
