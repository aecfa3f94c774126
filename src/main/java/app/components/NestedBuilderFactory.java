/*
 * Builds a di.c_2.a_2 from di.a_2.class and what the container's b method returns for ci.a_2.
 */
package app.components;

public final class NestedBuilderFactory implements uf.g_2 {
  public static final uf.g_2 factory = new NestedBuilderFactory();

  @Override
  public final Object a(uf.d_2 container) {
    return new di.c_2.a_2(di.a_2.class, container.b(ci.a_2.class));
  }
}
