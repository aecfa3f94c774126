// Stand-in for a Play-services ads internal static status value (not served).
package app.ads;

public final class AdStatics {
    public static int status;

    private AdStatics() {
    }
}
