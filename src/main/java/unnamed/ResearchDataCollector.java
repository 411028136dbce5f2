package unnamed;

/**
 * A trip recorder's research data collector, built on the trip's data source and configuration; store is its
 * research store, whose upload task the recorder cancels when the trip's data collection stops.
 */
public final class ResearchDataCollector {
    public final DriveSession dataSource;
    public final TripConfig2 config;
    public final CarConnectionStore store = new CarConnectionStore();

    public ResearchDataCollector(DriveSession dataSource, TripConfig2 config) {
        this.dataSource = dataSource;
        this.config = config;
    }

    /**
     * Called where the recorder starts collecting: makes the store's upload task, which the recorder cancels when
     * the collection stops. Nothing shows what is uploaded while the trip runs (the research file is written and
     * uploaded with the trip's files at its end), so the task is not scheduled.
     */
    public void start() {
        store.uploadTask = new PeriodicTask(this::upload);
    }

    /**
     * The upload task's job: the research file goes up with the trip's files (written at the trip's end by
     * DispatchTask5, as a "research_data" file), so this queues the files' upload (S3UploadSyncWorker), keeping a run
     * already queued.
     */
    public void upload() {
        UploadScheduler.scheduleTrips(ReplaceMode.KEEP);
    }
}
