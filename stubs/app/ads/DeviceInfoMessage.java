// Stand-in for a Play-services ads internal proto message (not served).
package app.ads;

public final class DeviceInfoMessage {
    private static final DeviceInfoMessage DEFAULT_INSTANCE = new DeviceInfoMessage();

    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
