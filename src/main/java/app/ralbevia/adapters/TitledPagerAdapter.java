/*
 * Keeps two parallel lists, fragments and titles, that addFragment fills together, so index i
 * always pairs a page with its tab title. The pager reads the count, the pages and the titles from
 * these lists by position.
 */
package app.ralbevia.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over fragments added in order, each with the title its tab shows.
 */
public class TitledPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TitledPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem, which stays valid because both lists only ever grow
        // together.
        return titles.get(position);
    }
}
