package unnamed;

/** A trip being finished: the end state it is finished with. */
public final class TripInfo {
    public final TripEndState endState;

    public TripInfo(TripEndState endState) {
        this.endState = endState;
    }
}
