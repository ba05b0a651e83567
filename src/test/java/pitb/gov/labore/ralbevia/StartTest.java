package pitb.gov.labore.ralbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.activities.SplashActivity;
import pitb.gov.labore.ralbevia.dto.DBModel;
import pitb.gov.labore.ralbevia.dto.HotSpot;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

    @Test
    public void launcherStoresTheSitesAndOpensTheDashboard() throws Exception {
        useServer();
        grantLocation();
        // The application's start-up should already have made the storage folder and initialised
        // the image loader before any activity runs.
        assertNotNull(LaboreRalbeviaApplication.getStorageDir());
        assertTrue(ImageLoader.getInstance().isInited());

        SplashActivity splash = start(SplashActivity.class, new Intent());
        // The splash finishing marks the end of its work, so the sites are read only after that.
        waitFor(() -> splash.isFinishing());
        List<HotSpot> sites = DBModel.getAllSites();
        assertEquals(4, sites.size());

        follow(splash, DashboardActivity.class);
        // The map fragment and its map appear asynchronously, so all three parts are polled
        // together until the marker count matches the stored sites.
        waitFor(() -> DashboardActivity.mapFragment != null && DashboardActivity.mapFragment.googleMap != null
                && DashboardActivity.mapFragment.googleMap.getMarkers().size() == sites.size());
    }

    @Test
    public void withoutTheServerTheDashboardOpensOnTheStoredSites() throws Exception {
        useServer();
        SplashActivity first = start(SplashActivity.class, new Intent());
        waitFor(first::isFinishing);

        // A dead port makes the fetch fail, yet the splash still finishes and opens the dashboard
        // on the sites the first launch stored.
        useNoServer();
        SplashActivity failed = start(SplashActivity.class, new Intent());
        waitFor(failed::isFinishing);
        follow(failed, DashboardActivity.class);
        assertEquals(4, DBModel.getAllSites().size());

        // With no active network the splash is already finishing when start() returns, so no
        // waitFor is needed before the check.
        setOffline();
        SplashActivity offline = start(SplashActivity.class, new Intent());
        assertTrue(offline.isFinishing());
        follow(offline, DashboardActivity.class);
        assertEquals(4, DBModel.getAllSites().size());
    }
}
