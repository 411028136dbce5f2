package unnamed;

/**
 * What the core was doing when a device event was recorded: recording a trip, checking speed
 * before a trip, or idle. The wire value is the constant's name.
 */
public enum SessionType {
    trip("trip"),
    speed_check("speed_check"),
    idle("idle");

    private final String value;

    SessionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
