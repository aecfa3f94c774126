/*
 * Builds a new ci.a_2 on each call from what the container's a method returns for ei.h_2.
 */
package app.components;

public final class HandlerProviderFactory implements uf.g_2 {
  public static final uf.g_2 factory = new HandlerProviderFactory();

  @Override
  public final Object a(uf.d_2 container) {
    return new ci.a_2(container.a(ei.h_2.class));
  }
}
