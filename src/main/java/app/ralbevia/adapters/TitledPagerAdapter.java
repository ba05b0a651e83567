package app.ralbevia.adapters;

import a.b.h.a.f_2;
import a.b.h.a.j;
import a.b.h.a.n;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over fragments added in order, each with the title its tab shows.
 */
public class TitledPagerAdapter extends n {

    public final List<f_2> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TitledPagerAdapter(j fm) {
        super(fm);
    }

    public void addFragment(f_2 fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public f_2 c(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }
}
