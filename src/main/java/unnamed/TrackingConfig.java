package unnamed;

/** The core config's tracking settings: the geofences' request options. */
@ProvidedBy
public final class TrackingConfig {
    public GeofenceTrackingConfig geofence = new GeofenceTrackingConfig();
}
