// Stand-in for a Play-services ads internal proto message (not served).
package app.ads;

public final class AppInfoMessage {
    private static final AppInfoMessage DEFAULT_INSTANCE = new AppInfoMessage();

    public static AppInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
