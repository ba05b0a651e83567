/*
 * Gives the tab screen its title and adds its two fragment pages, the team first and the
 * supporters second.
 */
package pitb.gov.labore.ralbevia.activities;

import app.ralbevia.adapters.TitledPagerAdapter;

import pitb.gov.labore.ralbevia.fragments.OurTeamFragment;
import pitb.gov.labore.ralbevia.fragments.SupportersFragment;

/**
 * Tabs OUR TEAM and SUPPORTERS.
 */
public class OurTeamActivity extends TabsActivity {

    @Override
    public String getScreenTitle() {
        return "Our Team";
    }

    @Override
    public void addPages(TitledPagerAdapter adapter) {
        // The order of these calls is the tab order, and the strings become the tab labels.
        adapter.addFragment(new OurTeamFragment(), "OUR TEAM");
        adapter.addFragment(new SupportersFragment(), "SUPPORTERS");
    }
}
