/*
 * Returns a new ei.i_2 on each call; the container is not used.
 */
package app.components;

public final class ReferenceTrackerFactory implements uf.g_2 {
  public static final uf.g_2 factory = new ReferenceTrackerFactory();

  @Override
  public final Object a(uf.d_2 container) {
    return new ei.i_2();
  }
}
