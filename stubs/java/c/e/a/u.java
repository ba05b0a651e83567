// Stand-in for a bottom-sheet library's view holder: the layout the sheet shows.
package c.e.a;

public class u {
    final int layoutRes;

    public u(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
