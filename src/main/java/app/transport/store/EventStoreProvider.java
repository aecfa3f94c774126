/*
 * Builds a new SchemaManager on each get from the current context, database name and schema
 * version supplied by its three providers.
 */
package app.transport.store;

import android.content.Context;

public final class EventStoreProvider implements yl.a_2 {
  public final yl.a_2<String> databaseName;
  public final yl.a_2<Context> context;
  public final yl.a_2<Integer> schemaVersion;

  public EventStoreProvider(
      yl.a_2<Context> context, yl.a_2<String> str, yl.a_2<Integer> num) {
    this.context = context;
    this.databaseName = str;
    this.schemaVersion = num;
  }

  @Override
  public Object get() {
    // The version is unboxed, so a null from that provider throws a NullPointerException.
    return new SchemaManager(
        this.context.get(),
        this.databaseName.get(),
        this.schemaVersion.get().intValue());
  }
}
