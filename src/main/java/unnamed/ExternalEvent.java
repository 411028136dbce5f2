package unnamed;

/**
 * Event of type EXTERNAL_EVENT carrying a name and a payload.
 */
public final class ExternalEvent extends EventBase {
    public final String name;
    public final Object payload;
    /** The tag's own event time, relative to the recording's reference time. */
    public long tagEventOffset;

    public ExternalEvent(String name, String detail, TagEvent payload) {
        this.name = name;
        this.payload = payload;

        // Every instance reports EXTERNAL_EVENT as its type.
        type = TripEventType.EXTERNAL_EVENT;
    }
}
