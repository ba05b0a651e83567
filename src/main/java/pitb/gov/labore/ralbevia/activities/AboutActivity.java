/*
 * Shows a two-tab about screen, with an intro page and an artists page. onCreate inflates the
 * layout and calls initViews. initViews builds a TitledPagerAdapter with both fragments, attaches
 * it to the ViewPager, links the TabLayout, then overwrites the tab text from tab_titles.
 * setupToolbar runs afterwards, sets the title and turns on Up navigation. The inner
 * TabPagerAdapter is a list-backed pager adapter, but the activity's own setup uses
 * TitledPagerAdapter instead.
 */
package pitb.gov.labore.ralbevia.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ralbevia.adapters.TitledPagerAdapter;

import pitb.gov.labore.ralbevia.BaseActivity;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.fragments.ArtistsFragment;
import pitb.gov.labore.ralbevia.fragments.IntroFragment;
import pitb.gov.labore.ralbevia.fragments.NewPartnerFragment;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * The order must match the addFragment calls, since setupTabs labels tab 0 and tab 1 from
     * these indexes.
     */
    public String[] tab_titles = {"INTRO", "ARTISTS"};
    public TitledPagerAdapter pagerAdapter = null;
    public Toolbar toolbar;
    public String title = "About Lahore Ralbevia 02";
    public IntroFragment introFragment;
    public ArtistsFragment artistsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initViews();
        // Must follow initViews, which assigns toolbar; if it ran earlier, the null toolbar would
        // throw inside the try and only be printed.
        setupToolbar(title);
    }


    public final void setupToolbar(String toolbarTile) {
        // Any failure here, such as a null action bar, is printed and the screen carries on
        // without toolbar setup.
        try {
            toolbar.setTitle(toolbarTile);
            toolbar.setTitleTextColor(Color.WHITE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        toolbar = findViewById(R.id.toolbar);

        // for fragment view pager
        viewPager = findViewById(R.id.viewpager);
        // Needs viewPager assigned on the line above, because the adapter is set on it.
        setupViewPager();
        // ViewPager treats limits below 1 as 1, so the neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        tabLayout = findViewById(R.id.tabs);
        // Creates one tab for each adapter page, so two tabs here.
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, so the tab text is tab_titles whatever the adapter's
        // page titles are.
        setupTabs();
    }




    @Override
    public void onClick(View v) {
        // No view ids are matched, so every click is ignored.
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setupTabs() {
        // Assumes the adapter has at least two pages; with fewer, getTabAt returns null and
        // setText throws.
        TabLayout.Tab intro = tabLayout.getTabAt(0);
        intro.setText(tab_titles[0]);

        TabLayout.Tab artists = tabLayout.getTabAt(1);
        artists.setText(tab_titles[1]);
    }

    public final void setupViewPager() {

        pagerAdapter = new TitledPagerAdapter(getFragmentManager());

        introFragment = new IntroFragment();
        artistsFragment = new ArtistsFragment();
        NewPartnerFragment newPartnerFragment = new NewPartnerFragment();

        // Insertion order sets page positions: intro is 0 and artists is 1.
        pagerAdapter.addFragment(introFragment, tab_titles[0]);
        pagerAdapter.addFragment(artistsFragment, tab_titles[1]);


        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing activity.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // Uses the default, POSITION_UNCHANGED, so existing pages are not rebuilt on
            // notifyDataSetChanged.
            return super.getItemPosition(object);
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
            // Always returns null, so the titles list is never exposed as page titles.
            return null;
        }

        /**
         * Keeps fragments and titles parallel: index i in each list refers to the same page.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }


}
