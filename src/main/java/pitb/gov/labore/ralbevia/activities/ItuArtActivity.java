/*
 * Gives the tab screen its title and adds two pages. Page 0 is the gallery, which ArtBazarTest
 * reaches through pagerAdapter.getItem(0).
 */
package pitb.gov.labore.ralbevia.activities;

import app.ralbevia.adapters.TitledPagerAdapter;

import pitb.gov.labore.ralbevia.fragments.ArtBazarFragment;
import pitb.gov.labore.ralbevia.fragments.LiveFeedsFragment;

/**
 * Tabs ART BAZAR (the gallery) and LIVE FEED.
 */
public class ItuArtActivity extends TabsActivity {

    @Override
    public String getScreenTitle() {
        return "ITU Art Bazar";
    }

    @Override
    public void addPages(TitledPagerAdapter adapter) {
        // The order of these calls is the tab order, and the strings are the tab labels.
        adapter.addFragment(new ArtBazarFragment(), "ART BAZAR");
        adapter.addFragment(new LiveFeedsFragment(), "LIVE FEED");
    }
}
