package retry;

import com.android.volley.DefaultRetryPolicy;

/** Volley's DefaultRetryPolicy under the name EffectRequestHandler uses. */
public class RequestRetryPolicy extends DefaultRetryPolicy {
    /**
     * Passes its three values unchanged to DefaultRetryPolicy: the first time-out in milliseconds,
     * the retries after the first try, and the time-out growth factor.
     */
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
