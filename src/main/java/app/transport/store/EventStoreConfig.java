/*
 * Holds five immutable event-store limits and exposes them through the base class getters. It also
 * defines value equality, hashing and a string form over exactly those five values.
 */
package app.transport.store;

import format.PathFormatter;
import text.StringBuilderFactory;

public final class EventStoreConfig extends EventStoreConfigBase {

  public final int criticalSectionEnterTimeoutMs;
  public final long eventCleanUpAge;
  public final int loadBatchSize;
  public final int maxBlobByteSizePerRow;
  public final long maxStorageSizeInBytes;

  /**
   * Copies each limit as given with no range checks, so zero or negative values are kept as they
   * are.
   */
  public EventStoreConfig(
      long maxStorageSizeInBytes,
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow,
      EventStoreConfigBuilder builder) {

    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public int getCriticalSectionEnterTimeoutMs() {
    return this.criticalSectionEnterTimeoutMs;
  }

  @Override
  public long getEventCleanUpAge() {
    return this.eventCleanUpAge;
  }

  @Override
  public int getLoadBatchSize() {
    return this.loadBatchSize;
  }

  @Override
  public int getMaxBlobByteSizePerRow() {
    return this.maxBlobByteSizePerRow;
  }

  @Override
  public long getMaxStorageSizeInBytes() {
    return this.maxStorageSizeInBytes;
  }

  @Override
  public boolean equals(Object obj) {
    boolean z = true;

    if (obj == this) {
      return true;
    }
    // Compares through the getters, so any EventStoreConfigBase with the same five values equals
    // this one, whatever its concrete class.
    if (obj instanceof EventStoreConfigBase) {
      EventStoreConfigBase eventStoreConfig = (EventStoreConfigBase) obj;

      if (this.maxStorageSizeInBytes != eventStoreConfig.getMaxStorageSizeInBytes()) {
        return false;
      }
      if (this.loadBatchSize != eventStoreConfig.getLoadBatchSize()) {
        return false;
      }
      if (this.criticalSectionEnterTimeoutMs
          != eventStoreConfig.getCriticalSectionEnterTimeoutMs()) {
        return false;
      }
      if (this.eventCleanUpAge != eventStoreConfig.getEventCleanUpAge()) {
        return false;
      }
      if (this.maxBlobByteSizePerRow != eventStoreConfig.getMaxBlobByteSizePerRow()) {
        z = false;
      }
      return z;
    }
    return false;
  }

  @Override
  public int hashCode() {
    long j = this.maxStorageSizeInBytes;
    // Starts from 1000003 and xors in each field in constructor order, multiplying by 1000003
    // between fields. Longs are first folded to an int by xoring their upper and lower 32 bits.
    // Configs that are equal therefore hash equally, which matches equals.
    int i =
        ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003
                ^ this.criticalSectionEnterTimeoutMs)
            * 1000003);
    long e = this.eventCleanUpAge;

    return this.maxBlobByteSizePerRow ^ ((i ^ (int) (e ^ (e >>> 32))) * 1000003);
  }

  @Override
  public String toString() {

    // Lists the fields in constructor order. The final call receives the last value and the
    // closing brace as its suffix.
    StringBuilder sb =
        StringBuilderFactory.create("EventStoreConfig{maxStorageSizeInBytes=")
            .append(this.maxStorageSizeInBytes)
            .append(", loadBatchSize=")
            .append(this.loadBatchSize)
            .append(", criticalSectionEnterTimeoutMs=")
            .append(this.criticalSectionEnterTimeoutMs)
            .append(", eventCleanUpAge=")
            .append(this.eventCleanUpAge)
            .append(", maxBlobByteSizePerRow=");

    return PathFormatter.appendWithSuffix(sb, this.maxBlobByteSizePerRow, "}");
  }
}
