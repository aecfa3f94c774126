package com.android.volley;

/** Volley's Response listener types under the short names the callback classes use. */
public final class e_2 {
    private e_2() {
    }

    /** Response.ErrorListener: c = onErrorResponse. */
    public interface a_2 extends Response.ErrorListener {
        void c(VolleyError volleyError);

        @Override
        default void onErrorResponse(VolleyError volleyError) {
            c(volleyError);
        }
    }

    /** Response.Listener: onResponse keeps its name. */
    public interface b_2 extends Response.Listener<Object> {
    }
}
