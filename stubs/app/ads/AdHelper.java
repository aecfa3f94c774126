// Stand-in for the Play-services ads internal helper that the logger class creates (not served).
package app.ads;

public final class AdHelper {
}
