package unnamed;

/**
 * One sample or event of a recorded trip file: its kind, its timestamp and payload (device) time, both
 * also relative to the recording's reference time, and the absolute times rebuilt from those offsets
 * when the trip is played back.
 */
public abstract class EventBase {
    public TripEventType type;
    public long timestamp;
    public long payloadTime;
    public long relativeTs;
    public long relativeTime;
    public long time;
    public long systemTime;
}
