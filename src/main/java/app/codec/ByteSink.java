/*
 * A fixed-size byte array written forward from index zero, where fill appends a run of bytes that
 * are each 1 or 0.
 */
package app.codec;

/**
 * ByteSink is a write-only byte array
 */
public final class ByteSink {
  public final byte[] data;
  public       int    position;

  public ByteSink(int size) {
    this.data = new byte[size];
    this.position = 0;
  }

  public void fill(boolean isBit, int times) {
    for (int i = 0; i < times; i++) {
      this.data[this.position++] = (byte) (isBit ? 1 : 0);
    }
  }
}
