/*
 * Presents the first byteCount bytes of a ChainBuffer as one read-only byte sequence by pointing
 * at the buffer's segment arrays instead of copying them. The constructor walks the segment chain
 * twice: once to count segments, then again to fill segments and directory and mark each segment
 * shared. Reads find a byte by binary search over the cumulative end offsets in the first half of
 * directory. Text, hashing-free transforms and substrings first flatten everything into a plain
 * ByteSequence through toByteString.
 */
package bytes;

import java.util.Arrays;

/**
 * An immutable byte sequence made of segments that are shared with a {@link ChainBuffer}.
 *
 * <p>The segments are not copied, so callers must make sure that they are not changed afterwards.
 */
public final class SegmentedBytes extends ByteSequence {
  /** The byte arrays of the segments. */
  public final transient byte[][] segments;
  /**
   * For each segment {@code i}, {@code directory[i]} is the byte count up to the end of that
   * segment and {@code directory[segments.length + i]} is the segment's start position within
   * {@code segments[i]}.
   */
  public final transient int[] directory;

  public SegmentedBytes(ChainBuffer buffer, int byteCount) {
    // No backing array is passed to the parent; every read here goes through segments and
    // directory instead.
    super(null);
    // byteCount is checked against the buffer's size, with offset 0, before any segment is
    // touched.
    ByteArrays.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (BufferSegment s = buffer.head; offset < byteCount; s = s.next) {
      // An empty segment would repeat the previous cumulative end in directory and break the
      // binary search in segmentIndex.
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos");
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];

    offset = 0;
    int segmentIndex = 0;
    for (BufferSegment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentIndex] = s.data;
      offset += s.limit - s.pos;
      // The last segment may hold more bytes than requested, and capping keeps the final
      // cumulative end equal to byteCount. For example, segments of 8 and 8 readable bytes with
      // byteCount 10 give ends 8 and 10.
      if (offset > byteCount) offset = byteCount;
      directory[segmentIndex] = offset;
      // The start is stored separately because a segment's readable bytes begin at s.pos, not at
      // index 0 of its array.
      directory[segments.length + segmentIndex] = s.pos;
      // The segment's array is now also referenced by this object, so it is flagged as shared.
      s.shared = true;
      segmentIndex++;
    }
  }

  /** Serializes this instance as a plain copy. */
  private Object writeReplace() {
    // Java serialization writes the flattened copy instead, since segments and directory are
    // transient.
    return toByteString();
  }

  /** Returns a ByteSequence that's a copy of this instance. */
  public final ByteSequence toByteString() {
    return new ByteSequence(toByteArray());
  }

  @Override
  public String utf8() {
    return toByteString().utf8();
  }


  @Override
  public String base64() {
    return toByteString().base64();
  }

  @Override
  public String hex() {
    return toByteString().hex();
  }

  @Override
  public int size() {
    // The last cumulative end offset equals the total byte count.
    return directory[segments.length - 1];
  }

  @Override
  public byte[] toByteArray() {
    // Copies each segment's slice in order, with each slice length equal to its cumulative end
    // minus the previous end. For example, ends 8 and 10 with starts 3 and 0 copy 8 bytes from
    // index 3 of the first array, then 2 bytes from index 0 of the second.
    byte[] result = new byte[directory[segments.length - 1]];
    int offset = 0;
    int byteCount = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int pos = directory[segmentCount + s];
      int limit = directory[s];
      byteCount = limit - offset;
      System.arraycopy(segments[s], pos, result, offset, byteCount);
      offset += byteCount;
    }
    return result;
  }

  @Override
  public byte byteAt(int pos) {
    // pos must lie in the range from 0 up to, but not including, size().
    ByteArrays.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    // For example, with ends 8 and 10 and starts 3 and 0, pos 9 falls in segment 1, whose offset
    // is 8. It reads segments[1][9 - 8 + 0], which is segments[1][1].
    int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  /** Returns the index of the segment that contains the byte at {@code pos}. */
  public final int segmentIndex(int pos) {
    // Searching for pos + 1 finds the first segment whose cumulative end exceeds pos. With ends 8
    // and 10, pos 7 searches for 8 and hits index 0. Pos 8 searches for 9, misses and returns -2,
    // and ~(-2) gives segment 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }


  @Override
  public ByteSequence toAsciiLowercase() {
    return toByteString().toAsciiLowercase();
  }

  @Override
  public ByteSequence toAsciiUppercase() {
    return toByteString().toAsciiUppercase();
  }

  @Override
  public ByteSequence normalize() {
    return toByteString().normalize();
  }
  
  @Override
  public int hashCode() {
    int result = hash;
    // A cached value of zero means not yet computed, so a sequence whose hash really is 0 is
    // recomputed on every call.
    if (result != 0) return result;

    // The hash runs 31 * result + byte over all bytes in order, so the value does not depend on
    // how the bytes are split into segments.
    result = 1;
    for (int s = 0, segmentCount = segments.length, p = 0; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int segmentLimit = directory[s];
      int byteCount = segmentLimit - p;
      p = segmentLimit;
      
      for (int i = segmentPos, limit = segmentPos + byteCount; i < limit; i++) {
        result = 31 * result + segment[i];
      }
    }
    return hash = result;
  }

  @Override
  public ByteSequence substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override
  public boolean rangeEquals(int offset, ByteSequence other, int otherOffset, int byteCount) {
    // A range starting before 0 or running past the end returns false instead of throwing.
    if (offset < 0 || offset > size() - byteCount) return false;

    int segmentIndex = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
      int segmentSize = directory[segmentIndex] - segmentOffset;
      // Each step compares at most the rest of the current segment. After the first step the
      // offset sits at a segment start, so later steps take whole segments until byteCount runs
      // out. For example, with ends 8 and 10, offset 6 and byteCount 4, the steps compare 2 bytes
      // from segment 0, then 2 from segment 1.
      int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
      int segmentPos = directory[segments.length + segmentIndex] + (offset - segmentOffset);

      // The comparison is delegated to other's byte-array rangeEquals, using this segment's slice
      // as the array range.
      if (!other.rangeEquals(otherOffset, segments[segmentIndex], segmentPos, stepSize)) {
        return false;
      }

      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
      segmentIndex++;
    }

    return true;
  }

  @Override
  public boolean rangeEquals(
      int offset, byte[] other, int otherOffset, int byteCount) {
    // Both ranges are checked up front, so a bad offset or count on either side returns false
    // before any bytes are compared.
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    int segmentIndex = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
      int segmentSize = directory[segmentIndex] - segmentOffset;
      int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
      int segmentPos = directory[segments.length + segmentIndex] + (offset - segmentOffset);

      if (!ByteArrays.rangeEquals(
          segments[segmentIndex], segmentPos, other, otherOffset, stepSize)) {
        return false;
      }

      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
      segmentIndex++;
    }

    return true;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ByteSequence) {
      ByteSequence that = (ByteSequence) o;
      // Sizes are compared first, so rangeEquals then covers every byte of both sequences.
      // Equality is by content, so any ByteSequence with the same bytes matches, however it is
      // segmented.
      return that.size() == size()
          && rangeEquals(0, that, 0, size());
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    return toByteString().toString();
  }


  @Override
  public void write(ChainBuffer buffer) {
    // Appends new segments that reuse the same arrays to the buffer without copying any bytes. p
    // ends as the total length, which is then added to buffer.size.
    int p = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int segmentLimit = directory[s];
      int byteCount = segmentLimit - p;
      p = segmentLimit;

      BufferSegment segment = new BufferSegment(
          segments[s], segmentPos, segmentPos + byteCount, true, false);
      if (buffer.head == null) {
        // An empty buffer gets the first segment as a one-element ring linked to itself.
        buffer.head = segment.next = segment.prev = segment;
      } else {
        // In the ring, head.prev is the current tail, so the new segment is pushed onto it.
        buffer.head.prev.push(segment);
      }
    }
    buffer.size += p;
  }

 
}
