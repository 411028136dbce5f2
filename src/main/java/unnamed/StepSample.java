package unnamed;

/** One step-counter reading of a step session: the count and its wall-clock time in millis. */
public final class StepSample {
    public long value;
    public long timestamp;
}
