package unnamed;

/**
 * Hands a trip detector what it needs from its trip recorder (kind 10): the recorder itself and
 * the step counter source, which the end-of-trip check restarts and stops.
 */
public final class TripEndDispatcher {
    public final int kind;
    public final Object recorder;

    public TripEndDispatcher(int kind, Object recorder) {
        this.kind = kind;
        this.recorder = recorder;
    }

    public final ComponentRuntime stepSource() {
        return ((TripRecorder3) recorder).stepCounterDataSource;
    }

    public final ComponentRuntime getDetector() {
        return stepSource();
    }
}
