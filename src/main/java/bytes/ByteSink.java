package bytes;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface ByteSink extends Closeable, Flushable {

  /**
   * Removes {@code byteCount} bytes from {@code source} and appends them to this.
   */
  void write(ChainBuffer source, long byteCount);

  /** Pushes all buffered bytes to their final destination. */
  @Override
  void flush();

  /** Returns the timeout for this sink. */
  Timeout timeout();

  // Overridden to avoid throwing IOException.
  @Override
  void close();
}
