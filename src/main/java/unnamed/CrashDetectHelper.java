package unnamed;

/**
 * The CPU load recorder of a trip: its collector samples core frequencies every
 * sampleIntervalMs into a queue of queueSize entries, written to the trip's files under tripName.
 */
public final class CrashDetectHelper {
    public final StepDataCollector collector;
    public final int queueSize;
    public final int sampleIntervalMs;
    public final String tripName;
    public final TripDataExporter fileManager;
    public Object writer;

    public CrashDetectHelper(int queueSize, int sampleIntervalMs, String tripName, TripDataExporter fileManager) {
        this.queueSize = queueSize;
        this.sampleIntervalMs = sampleIntervalMs;
        this.tripName = tripName;
        this.fileManager = fileManager;
        this.collector = new StepDataCollector(sampleIntervalMs);
    }

    /** The sampling collector, under the name the trip recorder uses. */
    public final StepDataCollector getTask() {
        return collector;
    }
}
