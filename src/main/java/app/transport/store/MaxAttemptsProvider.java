/*
 * Supplies the constant 4, boxed as an Integer, on every get call.
 */
package app.transport.store;

public final class MaxAttemptsProvider implements yl.a_2 {

  public static final class Holder {
    public static final MaxAttemptsProvider INSTANCE = new MaxAttemptsProvider();
  }

  @Override
  public Object get() {
    return 4;
  }
}
