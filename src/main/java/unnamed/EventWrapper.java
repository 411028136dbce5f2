package unnamed;

/** A device event read from a recorded trip session, held with the times it is replayed at. */
public final class EventWrapper extends EventBase {
    public final Object event;

    public EventWrapper(Object event) {
        this.event = event;
    }
}
