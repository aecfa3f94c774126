/*
 * Single callback through which a failed Volley call reports its VolleyError.
 */
package network;

import com.android.volley.VolleyError;

/** A network request of the app that is told when its Volley call fails. */
public interface ApiRequest {
    void onRequestError(VolleyError volleyError);
}
