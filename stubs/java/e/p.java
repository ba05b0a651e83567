// Stand-in for a buffer segment: bytes [pos, limit) of an array, a link in a circular list.
package e;

public final class p {

    public final byte[] a;
    public int b;
    public int c;
    public boolean d;
    public p f;
    public p g;

    public p(byte[] data, int pos, int limit) {
        a = data;
        b = pos;
        c = limit;
    }

    /** Links segment after this one and returns it. */
    public p a(p segment) {
        segment.g = this;
        segment.f = f;
        f.g = segment;
        f = segment;
        return segment;
    }
}
