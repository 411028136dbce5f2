package unnamed;

/** The geofence requests' options: the notification responsiveness in ms (0, the platform's default, if not given). */
@ProvidedBy
public final class GeofenceTrackingConfig {
    public int options;
}
