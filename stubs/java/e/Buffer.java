// Stand-in for okio 1.x's Buffer: a circular list of segments (head, size).
package e;

public final class Buffer {

    public Segment head;
    public long size;

    /** Appends a copy of bytes as one new segment. */
    public Buffer write(byte[] bytes) {
        if (bytes.length == 0) {
            return this;
        }
        Segment segment = new Segment(bytes.clone(), 0, bytes.length);
        if (head == null) {
            segment.next = segment;
            segment.prev = segment;
            head = segment;
        } else {
            head.prev.push(segment);
        }
        size += bytes.length;
        return this;
    }

    /** Removes and returns all bytes. */
    public byte[] readByteArray() {
        byte[] out = new byte[(int) size];
        int pos = 0;
        for (Segment s = head; pos < out.length; s = s.next) {
            System.arraycopy(s.data, s.pos, out, pos, s.limit - s.pos);
            pos += s.limit - s.pos;
        }
        head = null;
        size = 0;
        return out;
    }
}
