// Stand-in for ML Kit common's CloseGuard.Factory (ML Kit is not served here); only its constructor is
// called.
package ei;

public class b_2 {
    public final a_2 cleaner;

    public b_2(a_2 cleaner) {
        this.cleaner = cleaner;
    }
}
