// Stand-in for okio 1.x's Util: bounds check and range comparison.
package e;

public final class Util {

    private Util() {
    }

    public static void checkOffsetAndCount(long size, long offset, long count) {
        if (offset < 0 || count < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " count=" + count);
        }
    }

    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int count) {
        for (int i = 0; i < count; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
