// Stand-in for the Play-services ads internal logging flags (not served): verbose logging is off.
package app.ads;

import java.util.function.Supplier;

public final class LogFlags {
    public static final Supplier<Boolean> verboseLogging = () -> false;

    private LogFlags() {
    }
}
