package unnamed;

import android.location.LocationListener;

/**
 * Holds the location listener that ComponentListener (as a consumer of holders) hands a location to; listener is
 * set before use.
 */
public class LocationListenerHolder {
    public LocationListener listener;
}
