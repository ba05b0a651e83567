// Stand-in for the Android support library's FragmentPagerAdapter over framework fragments (support-v13; called members only); hands on to the framework's android.app.FragmentManager (through ViewPager).
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;

public abstract class FragmentPagerAdapter {

    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /** Page count. */
    public abstract int getCount();

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    /** Page title. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Item position: unchanged. */
    public int getItemPosition(Object object) {
        return -1;
    }
}
