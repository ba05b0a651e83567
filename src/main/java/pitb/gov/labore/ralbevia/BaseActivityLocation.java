package pitb.gov.labore.ralbevia;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;

/**
 * A screen that follows the device's location: setupLocation starts the tracker, asking for the
 * location permissions first when they are missing, and every fix arrives in onLocationUpdated.
 */
public class BaseActivityLocation extends BaseActivity {

    public static final int LOCATION_PERMISSION_REQUEST = 501;

    public LocationTracker locationTracker;

    public void setupLocation(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
        locationTracker = new LocationTracker(activity, this);
        locationTracker.startLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST && locationTracker != null) {
            locationTracker.startLocationUpdates();
        }
    }

    /**
     * Keeps the newest fix for the screens and the map.
     */
    public void onLocationUpdated(Location fromLocation, Location toLocation, String updatedDistance, String updatedTime) {
        LaboreRalbeviaApplication.lastLocation = new Location(toLocation);
    }
}
