package unnamed;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Fixes from Android's LocationManager, one a second from the provider asked for, on the main looper. Only one
 * provider's updates run at a time: requesting again replaces the listener's earlier request.
 */
public final class LocationManagerSource implements LocationSource {
    /** One fix a second: LocationChangeListener logs a gap of 1.6 s or more as an extended lock event. */
    public static final long INTERVAL_MS = 1000L;

    public LocationManager locationManager;
    public LocationListener listener;

    /** True when the device has the provider at all (whether the user has it on is checked when updates start). */
    @Override
    public boolean isAvailable(LocationProvider provider) {
        return locationManager != null && locationManager.getAllProviders().contains(provider.getSystemName());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocationUpdates(LocationProvider provider, LocationUpdater updater) {
        release();
        LocationListener locationListener = (Location location) -> updater.locationResult(location);
        this.listener = locationListener;
        locationManager.requestLocationUpdates(provider.getSystemName(), INTERVAL_MS, 0f, locationListener, Looper.getMainLooper());
    }

    @Override
    public void release() {
        LocationListener locationListener = this.listener;
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            this.listener = null;
        }
    }
}
