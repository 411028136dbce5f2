package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import android.location.Location;

/**
 * Fixes from the fused location provider, one a second: high accuracy for the GPS provider, passive (only fixes
 * other apps asked for) for the passive one, balanced for the network one.
 */
public final class FusedLocationSource implements LocationSource {
    public final FusedLocationProviderClient client;
    public LocationCallback callback;

    public FusedLocationSource(Context context) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    /** The fused provider serves every provider kind. */
    @Override
    public boolean isAvailable(LocationProvider provider) {
        return true;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocationUpdates(LocationProvider provider, LocationUpdater updater) {
        release();
        int priority;
        switch (provider) {
            case GPS_PROVIDER:
                priority = Priority.PRIORITY_HIGH_ACCURACY;
                break;
            case PASSIVE_PROVIDER:
                priority = Priority.PRIORITY_PASSIVE;
                break;
            default:
                priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
                break;
        }
        LocationRequest request = new LocationRequest.Builder(priority, LocationManagerSource.INTERVAL_MS).build();
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                for (Location location : result.getLocations()) {
                    updater.locationResult(location);
                }
            }
        };
        this.callback = locationCallback;
        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void release() {
        LocationCallback locationCallback = this.callback;
        if (locationCallback != null) {
            client.removeLocationUpdates(locationCallback);
            this.callback = null;
        }
    }
}
