/*
 * Mutable holder for one map marker, identified only by its key. Location, camera position,
 * vehicle data, details, history and events all start null.
 */
package unnamed;

import android.location.Location;

import com.privilia.bestdriver.data.model.VehicleData;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class MapMarkerData {
    public Location location;
    public CameraPosition cameraPosition;
    public VehicleData vehicleData;
    public AccidentItem details;
    public ArrayList history;
    public ArrayList events;
    public final String key;
    public Date timestamp;

    public MapMarkerData(String key, Date timestamp) {
        this.key = key;
        this.timestamp = timestamp;
        this.location = null;
        this.cameraPosition = null;
        this.vehicleData = null;
        this.details = null;
        this.history = null;
        this.events = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof MapMarkerData) && ((MapMarkerData) obj).key.equals(this.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the key alone keeps hashCode consistent with equals.
        return Objects.hash(this.key);
    }
}
