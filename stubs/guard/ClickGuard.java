// Stand-in for the Pangle SDK's click guard (not served): every click is let through.
package guard;

public final class ClickGuard {
    private ClickGuard() {
    }

    public static boolean canClick() {
        return true;
    }
}
