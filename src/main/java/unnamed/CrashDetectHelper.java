package unnamed;

/**
 * The CPU load recorder of a trip: its collector samples core frequencies every
 * sampleIntervalMs into a queue of queueSize entries, written to the trip's files under tripName.
 * The collector's sample store (its storage, reader and recording) is made here; writer is that store too, as the
 * recorder's stop sees it, and the collector's writing flag is the store's flushing flag.
 */
public final class CrashDetectHelper {
    public final StepDataCollector collector;
    public final int queueSize;
    public final int sampleIntervalMs;
    public final String tripName;
    public final TripDataExporter fileManager;
    public RecordingHandle writer;
    /** The collector, under the name the trip detector uses. */
    public final StepDataCollector session;

    public CrashDetectHelper(int queueSize, int sampleIntervalMs, String tripName, TripDataExporter fileManager) {
        this.queueSize = queueSize;
        this.sampleIntervalMs = sampleIntervalMs;
        this.tripName = tripName;
        this.fileManager = fileManager;
        this.collector = new StepDataCollector(sampleIntervalMs);
        this.session = collector;
        RecordingHandle store = new RecordingHandle(queueSize, tripName, fileManager);
        collector.storage = store;
        collector.reader = store;
        collector.recording = store;
        collector.writing = store.flushing;
        this.writer = store;
    }

    /** The sampling collector, under the name the trip recorder uses. */
    public final StepDataCollector getTask() {
        return collector;
    }
}
