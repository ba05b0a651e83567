// Stand-in for the Android support library's FragmentPagerAdapter (called members only); hands on to the framework's android.app.FragmentManager (through ViewPager).
package a.b.h.a;

public abstract class n {

    public final j fragmentManager;

    public n(j fm) {
        this.fragmentManager = fm;
    }

    /** Page count. */
    public abstract int a();

    /** The fragment of a page. */
    public abstract f_2 c(int position);

    /** Page title. */
    public CharSequence a(int position) {
        return null;
    }

    /** Item position: unchanged. */
    public int a(Object object) {
        return -1;
    }
}
