/*
 * Wraps what the container's a method returns for ei.h_2 in a new fi.b_2.
 */
package app.components;

public final class ResultHolderFactory implements uf.g_2 {
  public static final uf.g_2 factory = new ResultHolderFactory();

  @Override
  public final Object a(uf.d_2 container) {
    return new fi.b_2(container.a(ei.h_2.class));
  }
}
