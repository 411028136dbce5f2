package unnamed;

/**
 * A driving event read from a recorded trip session: its kind, its time, and the two coordinate
 * pairs the session gives for it (start and end position, or the event's own measures).
 */
public final class TripEventEntry extends EventBase {
    public final TripEventKind kind;
    public double[] startCoordinates;
    public double[] endCoordinates;

    public TripEventEntry(TripEventKind kind) {
        this.kind = kind;
    }
}
