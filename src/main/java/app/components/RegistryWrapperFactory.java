/*
 * Wraps what the container's a method returns for ei.a_2 in a new ei.b_2.
 */
package app.components;

public final class RegistryWrapperFactory implements uf.g_2 {
  public static final uf.g_2 factory = new RegistryWrapperFactory();

  @Override
  public final Object a(uf.d_2 container) {
    return new ei.b_2(container.a(ei.a_2.class));
  }
}
