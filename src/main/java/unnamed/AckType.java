package unnamed;

/** Which command of a driving tag an acknowledgement answers. */
public enum AckType {
    CAR_CRASH_DETECTION_MODE,
    DRIVING_EVENT_DETECTION_MODE,
    CLOCK_SYNC,
    CAR_CRASH_REQUEST_RAW_DATA,
    CAR_CRASH_CLEAN_RAW_DATA,
    UNKNOWN
}
