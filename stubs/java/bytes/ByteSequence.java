// Stand-in for bytes.ByteSequence, the immutable byte string that SegmentedBytes extends.
package bytes;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Base64;

public class ByteSequence {
    final byte[] data;
    int hash;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public String hex() {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte byteAt(int pos) {
        return data[pos];
    }

    public ByteSequence toAsciiLowercase() {
        return mapAscii('A', 'a');
    }

    public ByteSequence toAsciiUppercase() {
        return mapAscii('a', 'A');
    }

    private ByteSequence mapAscii(char from, char to) {
        byte[] out = data.clone();
        for (int i = 0; i < out.length; i++) {
            if (out[i] >= from && out[i] <= from + 25) {
                out[i] += to - from;
            }
        }
        return new ByteSequence(out);
    }

    /** The UTF-8 text in Unicode normal form C. */
    public ByteSequence normalize() {
        return new ByteSequence(Normalizer.normalize(utf8(), Normalizer.Form.NFC).getBytes(StandardCharsets.UTF_8));
    }

    public ByteSequence substring(int beginIndex, int endIndex) {
        return new ByteSequence(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public boolean rangeEquals(int offset, ByteSequence other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && ByteArrays.rangeEquals(data, offset, other, otherOffset, byteCount);
    }

    /** Appends these bytes to the buffer, sharing the array. */
    public void write(ChainBuffer buffer) {
        if (data.length == 0) {
            return;
        }
        BufferSegment segment = new BufferSegment(data, 0, data.length, true, false);
        if (buffer.head == null) {
            buffer.head = segment.next = segment.prev = segment;
        } else {
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    @Override
    public int hashCode() {
        return hash != 0 ? hash : (hash = Arrays.hashCode(data));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && ((ByteSequence) o).size() == size()
                && ((ByteSequence) o).rangeEquals(0, data, 0, size());
    }

    @Override
    public String toString() {
        return "[hex=" + hex() + "]";
    }
}
