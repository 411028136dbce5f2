package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

/**
 * Receives every new location fix of a trip's location provider.
 */
public interface LocationListener3 {
    void onLocationChanged(DrvLocation location);
}
