/*
 * Gives the tab screen its title and adds its two fragment pages, the current partners first and
 * the new partners second.
 */
package pitb.gov.labore.ralbevia.activities;

import app.ralbevia.adapters.TitledPagerAdapter;

import pitb.gov.labore.ralbevia.fragments.NewPartnerFragment;
import pitb.gov.labore.ralbevia.fragments.PartnerFragment;

/**
 * Tabs PARTNERS (the logo groups) and NEW PARTNERS.
 */
public class PartnerActivity extends TabsActivity {

    @Override
    public String getScreenTitle() {
        return "Partners";
    }

    @Override
    public void addPages(TitledPagerAdapter adapter) {
        // The order of these calls is the tab order, and the strings become the tab labels.
        adapter.addFragment(new PartnerFragment(), "PARTNERS");
        adapter.addFragment(new NewPartnerFragment(), "NEW PARTNERS");
    }
}
