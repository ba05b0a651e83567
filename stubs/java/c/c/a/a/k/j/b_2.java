// Stand-in for the marker icon factory.
package c.c.a.a.k.j;

public final class b_2 {

    private b_2() {
    }

    public static a_2 a(int resId) {
        return new a_2(resId);
    }
}
