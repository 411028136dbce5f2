package unnamed;

/**
 * Samples taken during a trip on a timer. The step role (built with the trip's session) keeps the
 * step counter, its open step session, its periodic task and the subscriptions in handle. The CPU
 * role (held by the CPU load recorder) samples core frequencies every periodMs while running,
 * keeps the sample times and hands the samples to storage.
 */
public final class StepDataCollector {
    public final DriveSession dataSource;
    public Object stepCounter;
    /** The step session open since the step detector's START (TripTimerHandler), or null. */
    public volatile Object snapshot;
    /** The clock the sessions' start times are read from. */
    public final Object clock = Clock.getInstance();
    /** The elapsed-realtime nanos and wall-clock millis of the open session's START, to stamp its readings by. */
    public long startElapsedNanos;
    public long startTimeMillis;
    public Object task;
    public Object handle;
    /** Set while the sampling timer runs; the sampling task records only then (getIsRecording). */
    public final Object running = new java.util.concurrent.atomic.AtomicBoolean(false);
    public final Object getIsRecording = running;
    public Object writing = new java.util.concurrent.atomic.AtomicBoolean(false);
    public java.util.List<Long> timestamps = new java.util.ArrayList<>();
    public Object storage;
    public Object reader;
    public Object recording;
    public long periodMs;
    public long startTime;

    public StepDataCollector(DriveSession dataSource) {
        this.dataSource = dataSource;
        this.handle = new io.reactivex.disposables.CompositeDisposable();
    }

    public StepDataCollector(long periodMs) {
        this.dataSource = null;
        this.periodMs = periodMs;
    }

    /**
     * Makes the periodic task that hands the snapshot taken so far to the trip's step sessions, run every windowSec
     * seconds; with no aggregation window in the step settings (0) it is made but not run.
     */
    public void startSnapshots(int windowSec) {
        PeriodicTask snapshots = new PeriodicTask(new ActionDispatcher(0, this));
        task = windowSec > 0 ? snapshots.start(windowSec * 1000L) : snapshots;
    }

    /** Ends the step subscriptions made at the trip's start and lets go of the step counter. */
    public synchronized void release() {
        ((io.reactivex.disposables.CompositeDisposable) handle).clear();
        stepCounter = null;
    }

    /** Closes the open step session, if any (a STOP comes also when none is open): it goes to the trip's step sessions. */
    public synchronized void stopSession() {
        if (snapshot != null) {
            dataSource.rawRecords.add(snapshot);
            snapshot = null;
        }
    }

    /**
     * Hands the open session's readings taken so far to the trip's step sessions (every aggregation window); the
     * session goes on in a new snapshot from now.
     */
    public synchronized void collectSnapshot() {
        if (snapshot != null) {
            stopSession();
            snapshot = new StepDataSnapshot(((Clock) clock).now());
        }
    }
}
