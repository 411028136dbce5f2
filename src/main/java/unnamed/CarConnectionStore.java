package unnamed;

/** The research collector's store (TripRecorder2 reads it as CarConnectionStore): its periodic upload task. */
public final class CarConnectionStore {
    public Object uploadTask;
}
