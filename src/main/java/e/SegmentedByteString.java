/*
 * Presents the first byteCount bytes of a Buffer's segment chain as an immutable byte string
 * without copying them. g keeps each segment's data array, and h keeps the cumulative end offsets
 * followed by each segment's start position in its array. getByte and rangeEquals find a segment
 * by binary search over the end offsets; the text, encoding and substring methods first flatten
 * the bytes into one contiguous ByteString.
 */
package e;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {

    /**
     * One entry per segment: that segment's backing array, held by reference and shared with the
     * buffer.
     */
    public final transient byte[][] g;

    /**
     * Has length 2 × g.length. h[i] is the logical offset just past segment i's bytes, and
     * h[g.length + i] is where segment i's bytes start inside g[i].
     */
    public final transient int[] h;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);

        // Walks the buffer's segments and counts those that hold the first byteCount bytes.
        Segment head = null;
        int offset = 0;
        int segmentCount = 0;
        // The loop stops once the counted sizes reach byteCount, so the last segment may extend
        // past byteCount; it is still counted and is clamped later.
        for (int s = 0; offset < byteCount; s++) {
            if (s == 0) {
                head = buffer.head;
            } else {
                head = head.next;
            }

            int segmentSize = head.limit - head.pos;
            if (head.limit == head.pos) {
                throw new AssertionError("s.limit == s.pos");
            }

            offset += segmentSize;
            segmentCount++;
        }

        // Allocate our internal arrays.
        this.g = new byte[segmentCount][];
        this.h = new int[segmentCount * 2];

        // Copy segments into place.
        offset = 0;
        for (int s = 0, segmentIndex = 0; offset < byteCount; s++, segmentIndex++) {
            if (s == 0) {
                head = buffer.head;
            } else {
                head = head.next;
            }

            g[segmentIndex] = head.data;
            offset += head.limit - head.pos;

            // Clamps the last end offset: with segments of 4 and 6 bytes and byteCount 7, h gets
            // end offsets 4 and 7, not 4 and 10.
            if (offset > byteCount) {
                offset = byteCount;
            }
            h[segmentIndex] = offset;
            h[g.length + segmentIndex] = head.pos;
            // Each referenced segment is flagged as shared, because this string now holds its data
            // array too.
            head.shared = true;
        }
    }

    /**
     * Serialization writes a plain flattened ByteString in place of this object, whose own fields
     * are transient.
     */
    private Object writeReplace() {
        return toByteString();
    }

    /**
     * The text and encoding views flatten first, which copies all size() bytes into one array on
     * every call.
     */
    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public int size() {
        return h[g.length - 1];
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[h[g.length - 1]];
        int segmentOffset = g.length;
        // pos is the logical offset reached so far; segment s adds h[s] - pos bytes, starting at
        // its start position h[g.length + s].
        for (int s = 0, pos = 0; s < segmentOffset; s++) {
            int offset = h[segmentOffset + s];
            int limit = h[s];
            System.arraycopy(g[s], offset, result, pos, limit - pos);
            pos = limit;
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ByteString) {
            ByteString other = (ByteString) o;
            if (other.size() == size() && rangeEquals(0, other, 0, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public int hashCode() {
        // Zero also marks "not yet computed", so a hash that works out to 0 is computed again on
        // each call.
        int result = hashCode;
        if (result != 0) {
            return result; // Hash is memoized.
        }

        result = 1;
        int segmentOffset = g.length;
        for (int s = 0, pos = 0; s < segmentOffset; s++) {
            byte[] segment = g[s];
            int offset = h[segmentOffset + s];
            int limit = h[s];
            for (int i = offset, segmentLimit = i + (limit - pos); i < segmentLimit; i++) {
                result = 31 * result + segment[i];
            }
            pos = limit;
        }

        hashCode = result;

        return result;

    }

    /**
     * Binary search for the range of bytes at index.
     */
    public final int segment(int index) {
        // Find the first segment whose end offset lies past 'index'.
        int i = Arrays.binarySearch(h, 0, g.length, index + 1);
        // With end offsets 3, 7 and 10, index 2 searches for 3 and finds it at 0; index 3 searches
        // for 4, misses, and ~i gives insertion point 1.
        return i >= 0 ? i : ~i;
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount(h[g.length - 1], pos, 1L);
        int i = segment(pos);
        // The logical offset of the segment's first byte: pos 5 in segment 1 with h[0] = 3 reads
        // g[1][5 - 3 + h[g.length + 1]].
        int segmentOffset = i == 0 ? 0 : h[i - 1];
        int segmentPos = h[g.length + i];
        return g[i][pos - segmentOffset + segmentPos];
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    /** Writes the contents of this byte string to {@code buffer}. */
    @Override
    public void write(Buffer buffer) {
        int offset = 0;
        int segmentOffset = g.length;
        for (int s = 0; s < segmentOffset; s++) {
            int pos = h[segmentOffset + s];
            int limit = h[s];
            int byteCount = limit - offset;
            // Each new Segment wraps the same array over this string's live range, so the bytes
            // move into the buffer without being copied.
            Segment segment = new Segment(g[s], pos, pos + byteCount);

            Segment head = buffer.head;
            // An empty buffer gets a one-segment circular list; otherwise the segment is pushed
            // after head.prev, the buffer's current last segment.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                head.prev.push(segment);
            }
            offset = limit;
        }
        buffer.size += offset;

    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // A range outside the string returns false instead of throwing: with size 10, offset 8 and
        // byteCount 3, 8 > 7 fails.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }

        int segmentIndex = segment(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : h[segmentIndex - 1];
            // The bytes left in this segment from offset, which is h[segmentIndex] - offset once
            // the terms cancel, capped at what remains to compare.
            int segmentSize = Math.min(byteCount, (h[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int i = h[g.length + segmentIndex];
            // Each chunk goes to the other string's byte-array comparison, so both strings may be
            // segmented.
            if (!other.rangeEquals(otherOffset, g[segmentIndex], i + (offset - segmentOffset), segmentSize)) {
                return false;
            }

            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            segmentIndex++;
        }

        return true;

    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segmentIndex = segment(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : h[segmentIndex - 1];

            int segmentSize = Math.min(byteCount, (h[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int i = h[g.length + segmentIndex];
            if (!Util.arrayRangeEquals(g[segmentIndex], i + (offset - segmentOffset),
                    other, otherOffset, segmentSize)) {
                return false;
            }

            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            segmentIndex++;
        }

        return true;
    }
}
