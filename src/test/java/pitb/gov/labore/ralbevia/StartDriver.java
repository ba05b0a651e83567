package pitb.gov.labore.ralbevia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.activities.SplashActivity;

/**
 * Not a test: the README's start (mvn -Pstart test). Starts the launcher against the server at
 * ralbevia.apiBaseUrl, follows it to the dashboard, prints what the screen shows and saves a
 * screenshot as target/dashboard.png (with native graphics, which the pom turns on on x86_64).
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver extends TestSupport {

    @Test
    public void start() throws Exception {
        grantLocation();
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(splash::isFinishing);
        DashboardActivity dashboard = follow(splash, DashboardActivity.class);
        waitFor(() -> DashboardActivity.mapFragment != null && DashboardActivity.mapFragment.googleMap != null);
        waitFor(() -> !DashboardActivity.mapFragment.googleMap.getMarkers().isEmpty());
        View screen = dashboard.getWindow().getDecorView();
        System.out.println("Screen: " + String.join(" | ", texts(screen)));
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("Screenshot: needs Robolectric's native graphics (x86_64 only)");
            return;
        }
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/dashboard.png");
    }
}
