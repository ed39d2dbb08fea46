// Stand-in for bytes.BufferSegment: one node of a ChainBuffer's ring of byte arrays.
package bytes;

public class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    /** Other buffers or byte strings use data too. */
    public boolean shared;
    /** This segment may write into data. */
    public boolean owner;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /** Inserts segment after this one and returns it. */
    public BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
