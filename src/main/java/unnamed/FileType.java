package unnamed;

/**
 * The kinds of trip files; each file name starts with its kind's name, e.g. "PING_t_1234.zip".
 */
public enum FileType {
    TRIP_INFO,
    PING,
    HF,
    CRASH,
    RESEARCH,
    APPS_INFO,
    CPU_FREQ,
    EXT_DEVICE_TRIP,
    SENSORS_METADATA;

    /**
     * The prefix of this kind's file names.
     */
    public final String toName() {
        return name();
    }
}
