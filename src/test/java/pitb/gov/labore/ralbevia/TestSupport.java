/*
 * Test helpers that the test classes inherit. useServer starts stubs/server/ApiServer.java as a
 * child JVM on a free port, once per run. It keeps the server's base URL in the system property
 * test.server and points ApiConfig.apiBaseUrl at it, while useNoServer and setOffline create the
 * failure cases. start and follow bring activities up with Robolectric and chain from one activity
 * to the one it launched, and waitFor runs the main looper while polling a condition. texts and
 * viewWithText walk the view tree, and after each test the ImageLoader singleton is destroyed.
 */
package pitb.gov.labore.ralbevia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import app.config.ApiConfig;

/**
 * Shared by the tests: the stand-in server (one process for the whole run), waiting on the main
 * looper, and finding text on screen.
 */
public abstract class TestSupport {

    /**
     * Folder given to the server process as its second argument.
     */
    public static final File RECEIVED = new File("target/received");

    /** Starts stubs/server/ApiServer.java once per run and points the app at it. */
    public static void useServer() throws Exception {
        // A system property lasts for the whole JVM, so later tests and test classes reuse the
        // running server instead of starting another.
        String base = System.getProperty("test.server");
        if (base == null) {
            int port;
            // Port 0 makes the OS pick a free port, and the socket is closed again so the server
            // can bind that number.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // The child runs on the same Java installation as the tests, and passing a .java file
            // to the java launcher runs it from source.
            String java = System.getProperty("java.home") + "/bin/java";
            final Process process = new ProcessBuilder(java, "stubs/server/ApiServer.java", String.valueOf(port),
                    RECEIVED.getPath()).inheritIO().start();
            // Stops the child process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            base = "http://127.0.0.1:" + port + "/";
            // Polls every 200 ms for up to 30 s until a known image answers 200, which shows the
            // server is listening and serving files.
            long end = System.currentTimeMillis() + 30000;
            while (!reachable(base + "images/site1.png")) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("stand-in server did not start");
                }
                Thread.sleep(200);
            }
            System.setProperty("test.server", base);
        }
        ApiConfig.apiBaseUrl = base;
    }

    /** Points the app at a port where nothing listens. */
    public static void useNoServer() throws Exception {
        // The port is free while bound here and closed before use, so requests to this URL find
        // nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            ApiConfig.apiBaseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /**
     * Any exception, such as a refused connection, means not reachable, and so does any status
     * other than 200.
     */
    static boolean reachable(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With a null active network, ConnectivityManager reports no connection to the app.
     */
    public static void setOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** Grants the location permissions and gives the device a fix in Lahore. */
    public static Location grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.5204);
        here.setLongitude(74.3587);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled and hold a last known location, so
        // getLastKnownLocation(GPS_PROVIDER) returns this fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return here;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // Each pass first runs the tasks queued on the main looper, so results posted there from
        // other threads take effect before the condition is tested. The 20 ms sleep gives those
        // threads time to run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // Fails the test once 10 s have passed without the condition holding.
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the given one started last, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The intent comes from those the activity recorded through Robolectric's shadow.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or the started class is not the expected one, naming what
        // was found.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, and
        // the idle afterwards runs what those steps posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Every TextView's text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // A hidden view or group, whether INVISIBLE or GONE, is skipped along with everything
        // under it. The walk is depth-first in child order, giving a view's own text before its
        // children's.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The first visible view under root whose text is exactly the given one. */
    public static View viewWithText(View root, String text) {
        // contentEquals compares the text's characters, so a styled CharSequence matches as well.
        // The first match in depth-first order wins.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void releaseImageLoader() {
        // Destroying clears the singleton's configuration, so isInited() is false until something
        // initialises it again.
        ImageLoader.getInstance().destroy();
    }
}
