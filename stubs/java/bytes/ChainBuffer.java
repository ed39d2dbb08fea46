// Stand-in for bytes.ChainBuffer: a byte buffer kept as a ring of segments.
package bytes;

public class ChainBuffer {
    /** The first segment, or null when empty. */
    public BufferSegment head;
    /** Bytes held. */
    public long size;
}
