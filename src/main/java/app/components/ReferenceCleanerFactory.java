/*
 * Creates an ei.a_2 registry and adds an ei.m_2 to its set b, built from the registry, its fields
 * a and b, and ei.l_2.s. It then starts a thread running rk_2 over a and b and returns the
 * registry.
 */
package app.components;

import app.ads.rk_2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleanerFactory implements uf.g_2 {
  public static final uf.g_2 factory = new ReferenceCleanerFactory();

  @Override
  public final Object a(uf.d_2 container) {
    ei.a_2 registry = new ei.a_2();
    Runnable cleanupTask = ei.l_2.s;
    ei.m_2 reference = new ei.m_2(registry, registry.a,
        registry.b, cleanupTask);
    registry.b.add(reference);
    ReferenceQueue<Object> q = registry.a;
    Set<ei.m_2> r = registry.b;
    rk_2 task = new rk_2(q, r);
    // background daemon thread running the cleaner task
    final Thread thread = new Thread(task, "MlKitCleaner");
    thread.setDaemon(true);
    // Each call starts a further thread, and a returns without waiting for it.
    thread.start();
    return registry;
  }
}
