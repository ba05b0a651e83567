/*
 * Tests the dashboard's map and site list with four sites loaded, starting each test from the
 * splash screen. The setup waits for the splash to finish, follows it to the dashboard and waits
 * for four map markers. tap, openSheet and listPage work through the static map and list fragments
 * that DashboardActivity exposes. Each test then reads texts or started intents from the site
 * sheet, the list, the search box or the screens they open.
 */
package pitb.gov.labore.ralbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppUtil;
import pitb.gov.labore.ralbevia.activities.ArtDetailActivity;
import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.activities.SplashActivity;
import pitb.gov.labore.ralbevia.activities.ZoomImageActivity;
import pitb.gov.labore.ralbevia.dto.ArtWork;
import pitb.gov.labore.ralbevia.dto.DBModel;
import pitb.gov.labore.ralbevia.dto.HotSpot;

@RunWith(RobolectricTestRunner.class)
public class SitesTest extends TestSupport {

    Location here;
    DashboardActivity dashboard;

    @Before
    public void openDashboard() throws Exception {
        useServer();
        // grantLocation returns the location used on the device. It is kept here so the list test
        // can compute the expected distances.
        here = grantLocation();
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitFor(splash::isFinishing);
        dashboard = follow(splash, DashboardActivity.class);
        waitFor(() -> markers() == 4);
    }

    int markers() {
        // Returns -1 while the map fragment or its map is not ready, so a wait for a marker count
        // cannot pass before the map exists.
        return DashboardActivity.mapFragment == null || DashboardActivity.mapFragment.googleMap == null
                ? -1 : DashboardActivity.mapFragment.googleMap.getMarkers().size();
    }

    View tap(View root, String text) {
        View view = viewWithText(root, text);
        // performClick returns false when the view has no click listener, and then the parent is
        // clicked instead. Idling the main looper afterwards runs work the click posted.
        assertTrue(text, view.performClick() || ((View) view.getParent()).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return view;
    }

    Dialog openSheet(String site) {
        // The site is tapped by its name inside the map fragment's view, and the newest dialog is
        // taken to be its sheet.
        tap(DashboardActivity.mapFragment.getView(), site);
        return ShadowDialog.getLatestDialog();
    }

    View listPage() {
        ((TabLayout) dashboard.findViewById(R.id.sliding_tabs)).getTabAt(1).view.performClick();
        return DashboardActivity.hotspotListFragment.getView();
    }

    @Test
    public void mapShowsOneMarkerPerSiteAndATapOpensItsSheet() {
        Dialog sheet = openSheet("Bagh-e-Jinnah");
        assertTrue(sheet.isShowing());
        assertEquals(Arrays.asList("Bagh-e-Jinnah", "Exhibition site #2", "3 Public Works\nPublic Park"),
                texts(sheet.findViewById(R.id.rl_site_info)));
        assertEquals(Arrays.asList("Garden Gate", "Listening Post", "Shade"), texts(sheet.findViewById(R.id.rv_art_works)));
    }

    @Test
    public void listShowsNamesNumbersAndDistances() {
        List<String> rows = texts(listPage());
        HotSpot museum = DBModel.getAllSites().get(0);
        double km = AppUtil.distanceKm(31.5682, 74.3080, here.getLatitude(), here.getLongitude());
        // Each row shows the site name, a number label and a distance. The distance is distanceKm
        // from the site to the test location, followed by km.
        assertEquals(Arrays.asList(museum.getSiteName(), "Ralbevia site #1", km + " km"), rows.subList(0, 3));
        // Four sites with three texts each give 12.
        assertEquals(12, rows.size());
    }

    @Test
    public void searchFiltersBothTabsAndSubmitSelectsTheFirstHit() {
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        View list = listPage();

        // Matching ignores case. One site matches, which leaves one marker and one list row of
        // three texts.
        search.setQuery("LIBERTY", false);
        waitFor(() -> markers() == 1);
        assertTrue(texts(list).contains("Liberty Market"));
        assertEquals(3, texts(list).size());

        // Submitting moves the map camera to the first matching site, so the wait watches the
        // camera's target latitude.
        search.setQuery("lib", true);
        waitFor(() -> DashboardActivity.mapFragment.googleMap.getCameraPosition().target.latitude == 31.5104);

        // Clearing the query brings back all four markers and all twelve list texts.
        search.setQuery("", false);
        waitFor(() -> markers() == 4);
        assertEquals(12, texts(list).size());
    }

    @Test
    public void sheetOpensArtworksOncePerResumeAndTogglesItsPanel() {
        Dialog sheet = openSheet("Bagh-e-Jinnah");
        View panel = sheet.findViewById(R.id.rl_bottom_view);
        // The artworks label toggles the bottom panel. The first click shows it, and the second
        // hides it after an animation that the two-second looper advance lets finish.
        sheet.findViewById(R.id.tv_art_works).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        sheet.findViewById(R.id.tv_art_works).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, panel.getVisibility());

        // Tapping a second artwork right after the first starts nothing, so only one detail screen
        // opens per resume.
        tap(sheet.findViewById(R.id.rv_art_works), "Listening Post");
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        tap(sheet.findViewById(R.id.rv_art_works), "Shade");
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // The chosen artwork travels in the serializable art extra. A work without a description
        // shows N/A under its heading.
        ArtDetailActivity art = start(ArtDetailActivity.class, detail);
        assertEquals("Listening Post", ((ArtWork) detail.getSerializableExtra("art")).getArtName());
        assertEquals(Arrays.asList("Listening Post", "Medium", "Sound installation", "Artist", "Hina Raza",
                "About the work", "N/A"), texts(art.getWindow().getDecorView()).subList(0, 7));
    }

    @Test
    public void sheetSendsDirectionsAndShares() {
        Dialog sheet = openSheet("Lahore Museum");
        // Directions go to the maps app's package, with a daddr query ending in the site's
        // coordinates, and the sheet closes.
        sheet.findViewById(R.id.iv_direction).performClick();
        Intent directions = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getComponent().getPackageName());
        assertTrue(directions.getDataString().endsWith("&daddr=31.5682,74.3080"));
        assertFalse(sheet.isShowing());

        // The sheet must be reopened because directions closed it. Sharing sends the site image
        // link and a line naming the site.
        sheet = openSheet("Lahore Museum");
        sheet.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/images/site1.png\nNow on display at Lahore Museum\n"));
    }

    @Test
    public void locationLineShowsSiteImagesAndOneOpensTheZoomScreen() {
        Dialog sheet = openSheet("Lahore Museum");
        // The location line opens a dialog of site images headed by the site name.
        sheet.findViewById(R.id.tv_location).performClick();
        Dialog images = DashboardActivity.getSiteImagesDialog(dashboard);
        assertTrue(images.isShowing());
        assertEquals("Lahore Museum", texts(images.findViewById(R.id.tv_label)).get(0));
        // Picks the second row inside the site image list's inner row container.
        View row = ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                images.findViewById(R.id.rv_site_map)).getChildAt(0)).getChildAt(0)).getChildAt(1);
        row.performClick();
        Intent zoom = shadowOf(dashboard).getNextStartedActivity();
        // A second click before a resume opens nothing more.
        row.performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(zoom.getStringExtra("url").endsWith("/images/view1b.png"));

        ZoomImageActivity screen = start(ZoomImageActivity.class, zoom);
        ImageView image = screen.findViewById(R.id.iv_img);
        // The zoom screen loads the url extra's image later, so the test waits until the image
        // view has a drawable.
        waitFor(() -> image.getDrawable() != null);
    }
}
