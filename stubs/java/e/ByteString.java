// Stand-in for okio 1.x's ByteString, an immutable byte string.
package e;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public class ByteString implements Serializable {

    final byte[] data;
    public transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public int size() {
        return data.length;
    }

    /** ASCII lower-case copy (this when nothing changes). */
    public ByteString toAsciiLowercase() {
        byte[] lower = null;
        for (int i = 0; i < data.length; i++) {
            if (data[i] >= 'A' && data[i] <= 'Z') {
                if (lower == null) {
                    lower = data.clone();
                }
                lower[i] += 'a' - 'A';
            }
        }
        return lower == null ? this : new ByteString(lower);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String hex() {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte x : data) {
            hex.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
        }
        return hex.toString();
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    /**
     * Always copies, while okio returns this when the range covers the whole string.
     */
    public ByteString substring(int begin, int end) {
        if (begin < 0 || end > data.length || begin > end) {
            throw new IllegalArgumentException("begin=" + begin + " end=" + end + " size=" + data.length);
        }
        return new ByteString(Arrays.copyOfRange(data, begin, end));
    }

    public void write(Buffer buffer) {
        buffer.write(data);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int count) {
        return offset >= 0 && offset <= data.length - count
                && otherOffset >= 0 && otherOffset <= other.length - count
                && Util.arrayRangeEquals(data, offset, other, otherOffset, count);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ByteString && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = Arrays.hashCode(data);
        }
        return hashCode;
    }

    /**
     * Always gives the hex form, while okio gives [size=0] for an empty string and [text=...] when
     * the bytes are printable UTF-8.
     */
    @Override
    public String toString() {
        return "[hex=" + hex() + "]";
    }
}
