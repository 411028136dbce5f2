package unnamed;

/**
 * Kinds of samples and events in a recorded trip file.
 */
public enum TripEventType {
    LOCATION_SAMPLE,
    EVENT_SAMPLE,
    ACCEL_SAMPLE,
    GYRO_SAMPLE,
    MAGNET_SAMPLE,
    BARO_SAMPLE,
    EXTERNAL_EVENT
}
