/*
 * Tracks the device location for a BaseActivityLocation screen through the framework
 * LocationManager. startLocationUpdates first seeds the current fix from the newest last-known
 * location among the enabled providers. It then registers this listener with each of those
 * providers on the main looper. Every fix passes through keep, which sets this tracker's field and
 * a copy in the app-wide static. onLocationChanged reports the previous and new fix to the screen
 * until disconnect unregisters the listener and clears the screen.
 */
package pitb.gov.labore.ralbevia;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the framework's LocationManager for BaseActivityLocation. Each fix is kept in
 * LaboreRalbeviaApplication.lastLocation and handed to the screen's onLocationUpdated.
 */
public class LocationTracker implements LocationListener {

    /**
     * These are passed as the minimum time and minimum distance of each provider's registration,
     * so updates come no more often than every ten seconds or ten metres as the provider applies
     * them.
     */
    public static final long MIN_TIME_MS = 10000;
    public static final float MIN_DISTANCE_M = 10;

    public Context context;
    public BaseActivityLocation screen;
    public LocationManager locationManager;
    /**
     * The newest fix seen so far; it is null until a last-known location or the first update
     * arrives.
     */
    public Location location;

    public LocationTracker(Context context, BaseActivityLocation screen) {
        this.context = context;
        this.screen = screen;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Either the fine or the coarse grant is enough to count as permitted.
     */
    public boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks GPS before network, so the list keeps that order; it is empty when both providers are
     * off.
     */
    public List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    public boolean canGetLocation() {
        // The null check comes first so the permission and provider checks never run without a
        // manager.
        return locationManager != null && hasPermission() && !enabledProviders().isEmpty();
    }

    public void startLocationUpdates() {
        // When this check fails the method returns silently, and the screen gets neither updates
        // nor an error.
        if (!canGetLocation()) {
            return;
        }
        try {
            for (String provider : enabledProviders()) {
                Location known = locationManager.getLastKnownLocation(provider);
                // The newer fix by time wins: a GPS fix at time 1000 and a network fix at 2000
                // leave the network fix kept.
                if (known != null && (location == null || known.getTime() > location.getTime())) {
                    keep(known);
                }
                // The same listener is registered for each provider, so one removeUpdates(this)
                // call unregisters all of them.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // A permission revoked between the check and the call lands here and is only logged.
            e.printStackTrace();
        }
    }

    public void keep(Location fix) {
        location = fix;
        // The static gets its own copy made by the Location copy constructor.
        LaboreRalbeviaApplication.lastLocation = new Location(fix);
    }

    public Location getLocation() {
        return location;
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public void disconnect() {
        stopLocationUpdates();
        // Clearing the screen stops the callbacks, even for a fix that is already queued.
        screen = null;
    }

    @Override
    public void onLocationChanged(Location fix) {
        // The previous fix is read before keep overwrites it, so it can be passed as the starting
        // point.
        Location from = location;
        keep(fix);
        if (screen != null) {
            // The first fix reports "0"; later fixes report the distance in metres from
            // distanceTo, as text.
            String distance = from == null ? "0" : String.valueOf(from.distanceTo(fix));
            screen.onLocationUpdated(from, fix, distance, String.valueOf(fix.getTime()));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
