// Stand-in for the Android support library's ViewPager (called members only); hands on to the framework's FrameLayout and android.app.FragmentManager.
package android.support.v4.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private FragmentPagerAdapter adapter;
    private final List<Fragment> pages = new ArrayList<>();
    private int current;
    private OnPageChangeListener pageListener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds each page's fragment to a new container; replaces the pages of an earlier adapter. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        FragmentManager fm = adapter != null ? adapter.fragmentManager
                : this.adapter != null ? this.adapter.fragmentManager : null;
        if (fm != null && !pages.isEmpty()) {
            FragmentTransaction remove = fm.beginTransaction();
            for (Fragment page : pages) {
                remove.remove(page);
            }
            remove.commitNowAllowingStateLoss();
        }
        pages.clear();
        removeAllViews();
        this.adapter = adapter;
        current = 0;
        if (adapter == null) {
            return;
        }
        FragmentTransaction add = fm.beginTransaction();
        // Every page's fragment is created and attached at once, and switching only toggles
        // visibility; the library creates pages lazily within the offscreen limit.
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout container = new FrameLayout(getContext());
            container.setId(generateViewId());
            container.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Fragment page = adapter.getItem(i);
            pages.add(page);
            add.add(container.getId(), page);
        }
        add.commitNowAllowingStateLoss();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here; the library clamps it to the first or last page.
        if (item < 0 || item >= getChildCount()) {
            return;
        }
        current = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
        if (pageListener != null) {
            pageListener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOffscreenPageLimit(int limit) {
    }

    /** For TabLayout: told when the shown page changes. */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }
}
