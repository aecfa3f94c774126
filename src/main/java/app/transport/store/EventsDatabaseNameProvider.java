/*
 * Supplies the same fixed events database name on every get. Holder keeps one shared provider.
 */
package app.transport.store;

public final class EventsDatabaseNameProvider implements yl.a_2 {

  public static final class Holder {
    public static final EventsDatabaseNameProvider INSTANCE = new EventsDatabaseNameProvider();
  }

  @Override
  public Object get() {
    return "com.google.android.datatransport.events";
  }
}
