package pitb.gov.labore.ralbevia.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.ralbevia.adapters.TitledPagerAdapter;

import pitb.gov.labore.ralbevia.BaseActivity;
import pitb.gov.labore.ralbevia.R;

/**
 * A titled screen of fragment tabs over one ViewPager. Subclasses give the title and add their
 * pages in tab order.
 */
public abstract class TabsActivity extends BaseActivity {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TitledPagerAdapter pagerAdapter;

    public abstract String getScreenTitle();

    public abstract void addPages(TitledPagerAdapter adapter);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        setupToolbar(toolbar, getScreenTitle());

        pagerAdapter = new TitledPagerAdapter(getFragmentManager());
        addPages(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their text from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
