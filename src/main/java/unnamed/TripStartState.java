package unnamed;

/**
 * One run of the trip recorder: the run configuration it was started with, and the wall-clock,
 * uptime and elapsed-realtime instants and trip id fixed when trip detection starts.
 */
public final class TripStartState {
    public final PersistedState persistedState;
    public long startTime;
    public long uptime;
    public long elapsedTime;
    public String tripId;
    /** The run configuration as trip settings. */
    public final TripSettings settings;

    public TripStartState(PersistedState persistedState) {
        this.persistedState = persistedState;
        this.settings = TripSettings.fromOptions(persistedState);
    }
}
