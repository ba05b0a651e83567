// Stand-in for a buffer segment: bytes [pos, limit) of an array, a link in a circular list.
package e;

public final class Segment {

    public final byte[] a;
    public int b;
    public int c;
    public boolean d;
    public Segment f;
    public Segment g;

    public Segment(byte[] data, int pos, int limit) {
        a = data;
        b = pos;
        c = limit;
    }

    /** Links segment after this one and returns it. */
    public Segment a(Segment segment) {
        segment.g = this;
        segment.f = f;
        f.g = segment;
        f = segment;
        return segment;
    }
}
