/*
 * Takes the set that the container's d method returns for di.c_2.a_2 and builds a new di.c_2 from
 * it.
 */
package app.components;

import java.util.Set;

public final class SetHolderFactory implements uf.g_2 {
  public static final uf.g_2 factory = new SetHolderFactory();

  @Override
  public final Object a(uf.d_2 container) {
    Set local = container.d(di.c_2.a_2.class);
    return new di.c_2(local);
  }
}
