// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the touch data of one click.
package model;

public class ClickInfo {
    public final ClickInfoBuilder values;

    public ClickInfo(ClickInfoBuilder values) {
        this.values = values;
    }

    public static class ClickInfoBuilder {
        public int downX, downY, upX, upY;
        public long downTime, upTime;
        public int[] primaryLocation, secondaryLocation, primarySize, secondarySize;
        public int toolType, deviceId, source;

        public ClickInfo build() {
            return new ClickInfo(this);
        }
    }
}
