// Stand-in for the Play-services ads internal futures helper (immediateFuture); not served.
package app.ads;

public final class PendingResults {
    private PendingResults() {
    }

    public static <T> PendingResult<T> of(T value) {
        return new ImmediateResult<>(value);
    }
}
