/*
 * Checks an integer event-type code by mapping it to an enum constant. Only 0 and 1 map to a
 * constant, so only they pass.
 */
package app.ads;

public final class BlockedImpressionChecker implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new BlockedImpressionChecker();

    @Override
    public final boolean isValid(int value) {
        com.google.android.gms.internal.ads.q0_2 eventType = value != 0
                ? (value != 1 ? null : com.google.android.gms.internal.ads.q0_2.BLOCKED_IMPRESSION)
                : com.google.android.gms.internal.ads.q0_2.EVENT_TYPE_UNKNOWN;

        return eventType != null;
    }
}
