// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the touch data handed to a click interceptor.
package model;

public class InterceptInfo {
    public final InterceptInfoBuilder values;

    public InterceptInfo(InterceptInfoBuilder values) {
        this.values = values;
    }

    public static class InterceptInfoBuilder {
        public int downX, downY, upX, upY;
        public long downTime, upTime;
        public int viewX, viewY, viewWidth, viewHeight;
    }
}
