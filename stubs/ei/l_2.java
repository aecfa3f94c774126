// Stand-in for ML Kit common's no-op cleanup action (ML Kit is not served here).
package ei;

public final class l_2 implements Runnable {
    public static final l_2 s = new l_2();

    @Override
    public void run() {
    }
}
