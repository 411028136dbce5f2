package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A timed stretch of the trip's route (a phone-use event's span, TripMapHandler): the route points whose fix times
 * lie from startTime to endTime, from locations and, past those, from sourceLocations (the same route unless two
 * stretches were joined); refreshPoints rebuilds points after either end moved.
 */
public final class MapSegment {
    public List locations;
    public List sourceLocations;
    public long startTime;
    public long endTime;
    public LatLng[] points;

    public MapSegment(List locations, long startTime, long duration) {
        this.locations = locations;
        this.sourceLocations = locations;
        this.startTime = startTime;
        this.endTime = startTime + duration;
        refreshPoints();
    }

    public final void refreshPoints() {
        List<LatLng> inside = new ArrayList<>();
        long last = Long.MIN_VALUE;
        for (Object item : locations) {
            DrvLocation location = (DrvLocation) item;
            if (location.timestamp >= startTime && location.timestamp <= endTime) {
                inside.add(new LatLng(location.lat, location.lon));
                last = location.timestamp;
            }
        }
        // A stretch joined to a later one goes on along that one's route past the last point taken.
        if (sourceLocations != locations) {
            for (Object item : sourceLocations) {
                DrvLocation location = (DrvLocation) item;
                if (location.timestamp > last && location.timestamp >= startTime && location.timestamp <= endTime) {
                    inside.add(new LatLng(location.lat, location.lon));
                }
            }
        }
        points = inside.toArray(new LatLng[0]);
    }
}
