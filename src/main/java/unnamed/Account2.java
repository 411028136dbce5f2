package unnamed;

/**
 * Why the geofences and the last location are updated; the name is what the logs and the geofence store record.
 */
public enum Account2 {
    ACTIVATION,
    AIRPLANE_MODE,
    APP_LAUNCH,
    CHARGING,
    END_POINT_COMMAND,
    LOCATION_SERVICES_ENABLED,
    PERIODIC,
    SPEED_DETECT_END,
    ENGINEERING,
    TRIP_END,
    CRASH_DETECTION_END,
    LOW_BATTERY;

    public final String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
