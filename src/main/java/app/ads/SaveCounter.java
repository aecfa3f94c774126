/*
 * A plain static field with no locking, which starts at zero in every new process.
 */
package app.ads;

/** How many times the save button of SaveShareFragmentNew was tapped in this process. */
public final class SaveCounter {
    public static int count;

    private SaveCounter() {
    }
}
