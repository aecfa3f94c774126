/*
 * Routes callbacks from several unrelated interfaces to one stored target. Each method casts that
 * target to the type it expects, so a method works only when the instance was built with the
 * matching constructor.
 */
package app.transport.store;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ApiRequest;

/** Shared callback; the type of its target decides which interface is in use. */
public final class CallbackAdapter
    implements com.google.android.exoplayer2.source.rtsp.b_2.a_2, yf.b_2, Response.ErrorListener {
  public final Object target;

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    ((ApiRequest) this.target).onRequestError(volleyError);
  }

  @Override
  public void b(yf.a_2 event) {
    vf.b_2 dispatcher = (vf.b_2) this.target;
    // Holding the dispatcher's lock keeps the record in d and the forward to c together for any
    // other code that locks the same object.
    synchronized (dispatcher) {
      if (dispatcher.c instanceof yf.c_2) {
        dispatcher.d.add(event);
      }
      dispatcher.c.b(event);
      return;
    }
  }

  public CallbackAdapter(com.google.android.exoplayer2.source.rtsp.f_2.d_2 target) {
    this.target = target;
  }

  public CallbackAdapter(ApiRequest target) {
    this.target = target;
  }

  public CallbackAdapter(vf.b_2 target) {
    this.target = target;
  }
}
