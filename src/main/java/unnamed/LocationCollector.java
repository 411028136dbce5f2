package unnamed;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The platform location source of a trip recording: a LocationUpdater on the chosen provider (GPS,
 * or passive for manual and simulated drives) feeds a LocationChangeListener, which hands each new
 * fix to the subscribers as a DrvLocation.
 */
public final class LocationCollector implements LocationProvider2 {
    public final Context context;
    public final AppConfig config;
    public final List locationSubscribers = Collections.synchronizedList(new ArrayList());
    public Location lastLocation;
    public WakeLockManager lockManager;
    public LocationProvider provider = LocationProvider.GPS_PROVIDER;
    public LocationUpdater updater;

    public LocationCollector(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Takes effect on the next start; a running updater keeps its provider.
     */
    public void setProvider(LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void addListener(LocationListener3 listener) {
        synchronized (locationSubscribers) {
            if (!locationSubscribers.contains(listener)) {
                locationSubscribers.add(listener);
            }
        }
    }

    @Override
    public void removeListener(LocationListener3 listener) {
        synchronized (locationSubscribers) {
            locationSubscribers.remove(listener);
        }
    }

    @Override
    public void clearListeners() {
        synchronized (locationSubscribers) {
            locationSubscribers.clear();
        }
    }

    @Override
    public synchronized void start() {
        if (updater == null) {
            updater = new LocationUpdater(context, isPassive(), new LocationChangeListener(this));
        }
        updater.start();
    }

    @Override
    public synchronized void stop() {
        if (updater != null) {
            updater.stop();
            updater = null;
        }
        lastLocation = null;
    }

    @Override
    public boolean isPassive() {
        return provider == LocationProvider.PASSIVE_PROVIDER;
    }
}
