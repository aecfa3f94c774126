// Stand-in for ML Kit common's Cleaner phantom reference (ML Kit is not served here): it holds the
// cleanup action to run once its referent is gone.
package ei;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class m_2 extends PhantomReference<Object> {
    public final Set<m_2> pending;
    public final Runnable action;

    public m_2(Object referent, ReferenceQueue<Object> queue, Set<m_2> pending, Runnable action) {
        super(referent, queue);
        this.pending = pending;
        this.action = action;
    }
}
