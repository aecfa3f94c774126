/*
 * Forwards Volley errors for effect requests to the listener stored on the request handler.
 */
package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import callbacks.EffectRequestListener;
import service.connection.EffectRequestHandler;

/** A failed effect request (no connection, time-out, HTTP error) goes to the handler's listener. */
public final class EffectErrorListener implements Response.ErrorListener {
    private final EffectRequestHandler handler;

    public EffectErrorListener(EffectRequestHandler handler) {
        this.handler = handler;
    }

    /**
     * The handler's listener field is cast to EffectRequestListener, so any other listener type
     * throws ClassCastException here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ((EffectRequestListener) handler.listener).onError(error);
    }
}
