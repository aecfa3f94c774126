// Stand-in for ML Kit common's ExecutorSelector (ML Kit is not served here); only its constructor is
// called.
package ei;

import com.google.firebase.inject.Provider;

public class d_2 {
    public final Provider<?> threadPool;

    public d_2(Provider<?> threadPool) {
        this.threadPool = threadPool;
    }
}
