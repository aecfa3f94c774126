/*
 * Wraps what the container's b method returns for ei.i_2 in a new ei.d_2.
 */
package app.components;

public final class TrackerWrapperFactory implements uf.g_2 {
  public static final uf.g_2 factory = new TrackerWrapperFactory();

  @Override
  public final Object a(uf.d_2 container) {
    return new ei.d_2(container.b(ei.i_2.class));
  }
}
