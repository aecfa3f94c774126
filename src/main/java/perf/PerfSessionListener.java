/*
 * Callback interface that receives a performance session through its single method.
 */
package perf;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
  void onPerfSession(PerfSession perfSession);
}
