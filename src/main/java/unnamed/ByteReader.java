/*
 * Reads booleans, ints and longs in order from a byte array and counts consumed bytes in position.
 * Ints and longs pass through shared Platform buffers into bytesToLong.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import pl.ctsms.tower.Platform;

public final class ByteReader extends ByteArrayInputStream {
  private int position;

  public ByteReader(byte[] data) {
    super(data);
    position = 0;
  }

  public final boolean readBoolean() {
    // At end of data read() returns -1, which is non-zero, so it reads as true.
    int readBoolean = read();
    ++position;
    return readBoolean != 0;
  }

  public final int readInt() throws IOException {
    read(Platform.intBuffer());
    position += 4;
    return (int) Platform.bytesToLong(Platform.intBuffer());
  }

  public final long readLong() throws IOException {
    read(Platform.longBuffer());
    position += 8;
    return Platform.bytesToLong(Platform.longBuffer());
  }
}
