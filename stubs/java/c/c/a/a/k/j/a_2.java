// Stand-in for a marker icon descriptor: a drawable resource id.
package c.c.a.a.k.j;

public final class a_2 {

    final int resId;

    a_2(int resId) {
        this.resId = resId;
    }
}
