// Stand-in for ML Kit common's Cleaner thread body (ML Kit is not served here): it waits on the queue and
// runs the cleanup action of each pending reference that comes off it, until none is pending.
package app.ads;

import ei.m_2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class rk_2 implements Runnable {
    public final ReferenceQueue<Object> queue;
    public final Set<m_2> pending;

    public rk_2(ReferenceQueue<Object> queue, Set<m_2> pending) {
        this.queue = queue;
        this.pending = pending;
    }

    @Override
    public void run() {
        while (!pending.isEmpty()) {
            try {
                m_2 reference = (m_2) queue.remove();
                if (pending.remove(reference)) {
                    reference.clear();
                    reference.action.run();
                }
            } catch (InterruptedException ignored) {
                // Keeps waiting, as the cleaner thread does.
            }
        }
    }
}
