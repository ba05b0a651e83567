package e;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {

    public final transient byte[][] g;

    public final transient int[] h;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        Util.a(buffer.b, 0L, byteCount);

        // Walks the buffer's segments and counts those that hold the first byteCount bytes.
        Segment head = null;
        int offset = 0;
        int segmentCount = 0;
        for (int s = 0; offset < byteCount; s++) {
            if (s == 0) {
                head = buffer.a;
            } else {
                head = head.f;
            }

            int segmentSize = head.c - head.b;
            if (head.c == head.b) {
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
                head = buffer.a;
            } else {
                head = head.f;
            }

            g[segmentIndex] = head.a;
            offset += head.c - head.b;

            if (offset > byteCount) {
                offset = byteCount;
            }
            h[segmentIndex] = offset;
            h[g.length + segmentIndex] = head.b;
            head.d = true;
        }
    }

    private Object writeReplace() {
        return g();
    }

    @Override
    public String a() {
        return g().a();
    }

    @Override
    public String b() {
        return g().b();
    }

    @Override
    public int c() {
        return h[g.length - 1];
    }

    @Override
    public ByteString d() {
        return g().d();
    }

    @Override
    public byte[] e() {
        byte[] result = new byte[h[g.length - 1]];
        int segmentOffset = g.length;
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
            if (other.c() == c() && a(0, other, 0, c())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String f() {
        return g().f();
    }

    public final ByteString g() {
        return new ByteString(e());
    }

    @Override
    public int hashCode() {
        int result = b;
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

        b = result;

        return result;

    }

    /**
     * Binary search for the range of bytes at index.
     */
    public final int b(int index) {
        // Find the first segment whose end offset lies past 'index'.
        int i = Arrays.binarySearch(h, 0, g.length, index + 1);
        return i >= 0 ? i : ~i;
    }

    @Override
    public byte a(int pos) {
        Util.a(h[g.length - 1], pos, 1L);
        int i = b(pos);
        int segmentOffset = i == 0 ? 0 : h[i - 1];
        int segmentPos = h[g.length + i];
        return g[i][pos - segmentOffset + segmentPos];
    }

    @Override
    public String toString() {
        return g().toString();
    }

    @Override
    public ByteString a(int beginIndex, int endIndex) {
        return g().a(beginIndex, endIndex);
    }

    /** Writes the contents of this byte string to {@code buffer}. */
    @Override
    public void a(Buffer buffer) {
        int offset = 0;
        int segmentOffset = g.length;
        for (int s = 0; s < segmentOffset; s++) {
            int pos = h[segmentOffset + s];
            int limit = h[s];
            int byteCount = limit - offset;
            Segment segment = new Segment(g[s], pos, pos + byteCount);

            Segment head = buffer.a;
            if (head == null) {
                segment.g = segment;
                segment.f = segment;
                buffer.a = segment;
            } else {
                head.g.a(segment);
            }
            offset = limit;
        }
        buffer.b += offset;

    }

    public boolean a(int offset, ByteString other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > c() - byteCount) {
            return false;
        }

        int segmentIndex = b(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : h[segmentIndex - 1];
            int segmentSize = Math.min(byteCount, (h[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int i = h[g.length + segmentIndex];
            if (!other.a(otherOffset, g[segmentIndex], i + (offset - segmentOffset), segmentSize)) {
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
    public boolean a(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > c() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segmentIndex = b(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : h[segmentIndex - 1];

            int segmentSize = Math.min(byteCount, (h[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int i = h[g.length + segmentIndex];
            if (!Util.a(g[segmentIndex], i + (offset - segmentOffset),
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
