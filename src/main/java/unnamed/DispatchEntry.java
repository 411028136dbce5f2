package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;

/**
 * One geofence request of GeoTripManager.dispatchLocations: the fence type (1 end, 2 current,
 * 104 sos, 105 tail) and the locations to fence.
 */
public final class DispatchEntry {
    public final int type;
    public final ArrayList<DrvLocation> locations;

    public DispatchEntry(int type, ArrayList<DrvLocation> locations) {
        this.type = type;
        this.locations = locations;
    }
}
