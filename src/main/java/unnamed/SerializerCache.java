package unnamed;

import com.privilia.core.driving.detection.geo.GWrapper;

import java.util.ArrayList;

/**
 * Builds the geofence regions GeofenceManager registers around a point: circles centred on it, and rings of circles
 * around it. Every id starts with the reason, as the "cur"/"end"/"sos"/"tail" prefix checks of GeoTripManager expect.
 */
public final class SerializerCache {
    private static final double EARTH_RADIUS_M = 6371000.0;

    private SerializerCache() {
    }

    /**
     * One circle per radius, all centred on the point, so each is a root point. Ids are reason + "S" + index:
     * "sosS0", "sosS1".
     */
    public static ArrayList circles(double lat, double lon, String reason, float[] radii) {
        ArrayList regions = new ArrayList(radii.length);
        for (int i = 0; i < radii.length; i++) {
            regions.add(new GWrapper(reason + "S" + i, true, lat, lon, radii[i]));
        }
        return regions;
    }

    /**
     * With withRoot, first a circle of the radius centred on the point (the root point); then three circles of the
     * radius whose centres lie that far from the point, 120 degrees apart starting at the bearing (degrees clockwise
     * from north). Ids are reason + index, counted from firstIndex: a ring from 0 with its root uses 0 to 3, so the
     * next ring starts at 4.
     */
    public static ArrayList ring(double lat, double lon, float radius, String reason, int bearing, boolean withRoot,
            int firstIndex) {
        ArrayList regions = new ArrayList(4);
        int index = firstIndex;
        if (withRoot) {
            regions.add(new GWrapper(reason + index, true, lat, lon, radius));
            index++;
        }
        double angular = radius / EARTH_RADIUS_M;
        for (int i = 0; i < 3; i++) {
            double b = Math.toRadians(bearing + 120.0 * i);
            double centreLat = lat + Math.toDegrees(angular * Math.cos(b));
            double centreLon = lon + Math.toDegrees(angular * Math.sin(b) / Math.cos(Math.toRadians(lat)));
            regions.add(new GWrapper(reason + index, false, centreLat, centreLon, radius));
            index++;
        }
        return regions;
    }
}
