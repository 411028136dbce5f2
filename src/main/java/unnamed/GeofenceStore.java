package unnamed;

/** GeofenceManager's Java store singleton (getStore): not the Kotlin Store typealias (GeoTripManager). */
public class GeofenceStore {
    public static GeofenceStore instance;

    public GeofenceStore() {
    }
}
