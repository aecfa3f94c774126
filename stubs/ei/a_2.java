// Stand-in for ML Kit common's Cleaner registry (ML Kit is not served here): its reference queue (a) and
// the set of phantom references still waiting to be cleaned (b).
package ei;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class a_2 {
    public final ReferenceQueue<Object> a = new ReferenceQueue<>();
    public final Set<m_2> b = Collections.synchronizedSet(new HashSet<>());
}
