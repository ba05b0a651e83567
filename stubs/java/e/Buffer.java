// Stand-in for a byte buffer: a circular list of segments (head a, size b).
package e;

public final class Buffer {

    public Segment a;
    public long b;

    /** Appends a copy of bytes as one new segment. */
    public Buffer write(byte[] bytes) {
        if (bytes.length == 0) {
            return this;
        }
        Segment segment = new Segment(bytes.clone(), 0, bytes.length);
        if (a == null) {
            segment.f = segment;
            segment.g = segment;
            a = segment;
        } else {
            a.g.a(segment);
        }
        b += bytes.length;
        return this;
    }

    /** Removes and returns all bytes. */
    public byte[] readByteArray() {
        byte[] out = new byte[(int) b];
        int pos = 0;
        for (Segment s = a; pos < out.length; s = s.f) {
            System.arraycopy(s.a, s.b, out, pos, s.c - s.b);
            pos += s.c - s.b;
        }
        a = null;
        b = 0;
        return out;
    }
}
