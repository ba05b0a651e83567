/*
 * Checks the side-drawer screens under Robolectric. Each test starts an activity with
 * TestSupport's start helper and then asserts on what it renders or launches. The drawer test
 * opens every menu entry in turn and checks the intent each one starts. The tab screens share one
 * routine that checks the tab titles and then switches pages. The about screen is checked first
 * against the server and then offline, using what the first run stored.
 */
package pitb.gov.labore.ralbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.viewholder.PartnerListViewHolder;
import pitb.gov.labore.ralbevia.activities.AboutActivity;
import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.activities.ItuArtActivity;
import pitb.gov.labore.ralbevia.activities.OurTeamActivity;
import pitb.gov.labore.ralbevia.activities.PartnerActivity;
import pitb.gov.labore.ralbevia.activities.TabsActivity;
import pitb.gov.labore.ralbevia.activities.WebViewActivity;
import pitb.gov.labore.ralbevia.dto.Artists;
import pitb.gov.labore.ralbevia.fragments.OurTeamFragment;
import pitb.gov.labore.ralbevia.fragments.SupportersFragment;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest extends TestSupport {

    /**
     * Returns the view that holds a list's rows, two levels below the RecyclerView: its first
     * child, then that child's first child. The tests count this view's children as the number of
     * rows.
     */
    private static ViewGroup rows(RecyclerView recycler) {
        return (ViewGroup) ((ViewGroup) recycler.getChildAt(0)).getChildAt(0);
    }

    /** Checks the tabs' titles, then taps the second tab and checks its page alone is shown. */
    private static void switchesToSecondTab(TabsActivity screen, String... titles) {
        assertEquals(Arrays.asList(titles), texts(screen.tabLayout));
        assertEquals(0, screen.viewPager.getCurrentItem());
        screen.tabLayout.getTabAt(1).view.performClick();
        assertEquals(1, screen.viewPager.getCurrentItem());
        // Only the selected page may stay visible. Once page 1 is chosen, page 0 must be GONE, so
        // a pager that keeps both pages shown fails here.
        assertEquals(View.GONE, screen.viewPager.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, screen.viewPager.getChildAt(1).getVisibility());
        // Links the shown page to the adapter: the second fragment's root view must have pager
        // child 1 as its parent.
        assertSame(screen.viewPager.getChildAt(1), screen.pagerAdapter.getItem(1).getView().getParent());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        grantLocation();
        useServer();
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        DrawerLayout drawer = (DrawerLayout) dashboard.findViewById(R.id.drawer_layout);
        ViewGroup toolbar = (ViewGroup) dashboard.findViewById(R.id.toolbar);
        // The drawer toggle is found by type, not by id. The loop keeps the last ImageButton in
        // the toolbar, and a toolbar with none leaves null, which fails at the first click.
        View menuButton = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                menuButton = toolbar.getChildAt(i);
            }
        }
        // These are parallel arrays: entry i is expected to start screens[i]. A null screen means
        // that entry must start no activity at all.
        int[] entries = {R.id.our_team, R.id.partners, R.id.about, R.id.contact, R.id.itu_art_bazar, R.id.find_ralbevia_sites};
        Class<?>[] screens = {OurTeamActivity.class, PartnerActivity.class, AboutActivity.class, WebViewActivity.class,
                ItuArtActivity.class, null};
        for (int i = 0; i < entries.length; i++) {
            // The drawer is reopened on every pass because each entry click is expected to close
            // it, which the check after the launch confirms.
            menuButton.performClick();
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
            dashboard.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own click started.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(next);
            } else {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            }
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
            // The contact entry reuses the web view screen, so it is told apart by its URL and
            // title extras rather than by its class.
            if (screens[i] == WebViewActivity.class) {
                assertEquals("https://portal.example/contact_us", next.getStringExtra(WebViewActivity.urlExtraKey));
                assertEquals("Contact Us", next.getStringExtra(WebViewActivity.titleExtraKey));
            }
        }
    }

    @Test
    public void ourTeamSwitchesToSupporters() {
        OurTeamActivity team = start(OurTeamActivity.class, new Intent());
        assertTrue(team.pagerAdapter.getItem(0) instanceof OurTeamFragment);
        assertTrue(team.pagerAdapter.getItem(1) instanceof SupportersFragment);
        switchesToSecondTab(team, "OUR TEAM", "SUPPORTERS");
    }

    @Test
    public void partnersListsFiveLogoGroupsAndSwitches() {
        PartnerActivity partners = start(PartnerActivity.class, new Intent());
        // The outer list has one row per partner group, and each group row holds its own nested
        // logo list.
        ViewGroup groups = rows((RecyclerView) partners.findViewById(R.id.rv_partners));
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            counts.add(rows((RecyclerView) groups.getChildAt(i).findViewById(R.id.rv_partner_logos)).getChildCount());
        }
        // There are five groups with 11, 3, 8, 9 and 41 logos, so both the group order and each
        // group's size are fixed.
        assertEquals(Arrays.asList(11, 3, 8, 9, 41), counts);
        switchesToSecondTab(partners, "PARTNERS", "NEW PARTNERS");
    }

    @Test
    public void aboutFetchesAndStoresArtistsAndListsStoredOnesOffline() throws Exception {
        useServer();
        AboutActivity about = start(AboutActivity.class, new Intent());
        assertEquals(Arrays.asList("INTRO", "ARTISTS"), texts(about.tabLayout));
        about.tabLayout.getTabAt(1).view.performClick();
        RecyclerView list = about.artistsFragment.artistsRecyclerView;
        // The artist list fills from a network fetch, so the test waits until the list is visible
        // and holds three rows.
        waitFor(() -> list.getVisibility() == View.VISIBLE && rows(list).getChildCount() == 3);
        List<String> names = Arrays.asList("Ayesha Malik", "Bilal Hussain", "Sana Qureshi");
        List<String> stored = new ArrayList<>();
        // The fetched artists must also be stored locally in the server's order, because the
        // offline runs below read only from the store.
        for (Artists artist : SugarRecord.listAll(Artists.class)) {
            stored.add(artist.getArtistName());
        }
        assertEquals(names, stored);
        assertTrue(texts(list).containsAll(names));

        // Offline, with one stored artist removed, a fresh screen must show the remaining two and
        // raise no toast. A store that is not empty is therefore enough to show the list.
        setOffline();
        SugarRecord.listAll(Artists.class).get(0).delete();
        about = start(AboutActivity.class, new Intent());
        RecyclerView offline = about.artistsFragment.artistsRecyclerView;
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals(2, rows(offline).getChildCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the store emptied as well, the list stays empty and a toast asks for a network
        // connection.
        SugarRecord.deleteAll(Artists.class);
        about = start(AboutActivity.class, new Intent());
        assertEquals(0, rows(about.artistsFragment.artistsRecyclerView).getChildCount());
        assertEquals("Please connect to network connection to fetch data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactLoadsItsUrlUnderItsTitle() {
        Intent intent = new Intent().putExtra(WebViewActivity.urlExtraKey, "https://portal.example/contact_us")
                .putExtra(WebViewActivity.titleExtraKey, "Contact Us");
        WebViewActivity web = start(WebViewActivity.class, intent);
        assertEquals("https://portal.example/contact_us", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Contact Us", web.toolbar.getTitle().toString());
    }
}
