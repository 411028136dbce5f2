package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CollectionTimer {
    public final TripStartState startState;
    public final Clock clock;
    public final TripConfig2 source;
    public final TripRecorder2 dataCollector;

    public final AtomicBoolean running;
    public StopReason status;
    public final AtomicBoolean finished;
    public long startTimeMillis;
    public long endTimeMillis;
    public long lastSampleTime;
    public long lastDistance;
    /** The miles driven since detection started, summed fix to fix by TripDetector2. */
    public float distanceMiles;
    public float speed;
    public final TransitionTracker stateMachine;
    public final Context context;
    /** running under the name the trip detector sets it by when a stop is requested. */
    public final AtomicBoolean stopRequested;
    /** Set while the walking detector sees the driver walking; the end-of-trip check then stops. */
    public final AtomicBoolean walking = new AtomicBoolean(false);
    /** The trip's running figures (the session's, which the trip summary reads), handed on to the trip's end state (TripDetector2). */
    public TripStats stats;
    /** stateMachine and dataCollector under the names the end-of-trip check reads. */
    public final TransitionTracker transitionTracker;
    public final TripRecorder2 tripData;
    /** Elapsed-realtime stamp of the last location; 0 (none stamped) skips the frequent-location check. */
    public long lastLocationElapsed;
    /** The frequent-location check's config, the one FrequencyFilter holds. */
    public final FrequencyFilterConfig batteryConfig = (FrequencyFilterConfig) FrequencyFilter.getInstance().config;

    public CollectionTimer(Context context, TripStartState startState, Clock clock, TripConfig2
            source, TripRecorder2 dataCollector, Analytics analytics) {
        super();
        Intrinsics.checkNotNullParameter(startState, "startState");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(dataCollector, "dataCollector");
        this.context = context;
        this.startState = startState;
        this.clock = clock;
        this.source = source;
        this.dataCollector = dataCollector;
        this.running = new AtomicBoolean();
        this.stopRequested = this.running;
        this.status = StopReason.UNDEF;
        this.finished = new AtomicBoolean(false);
        // Created before resetRange runs, because resetRange writes into its timing window.
        this.stateMachine = new TransitionTracker(startState, source, clock, analytics);
        this.transitionTracker = this.stateMachine;
        this.tripData = this.dataCollector;
        this.stats = dataCollector.tripDataSource.stats;
        // The initial window comes from the trip data source's start and end times.
        this.resetRange(dataCollector.tripDataSource.startTime,
                dataCollector.tripDataSource.endTime);
    }

    /**
     * Sets the collection window and returns the tracker to a fresh state from startTime.
     * Detection flags, the last transition time and the transition count are cleared. endTime is
     * only stored here.
     */
    public final void resetRange(long startTime, long endTime) {
        this.startTimeMillis = startTime;
        this.endTimeMillis = endTime;
        TransitionTracker tracker = this.stateMachine;
        TimeoutState window = tracker.counters;
        window.elapsedMillis = startTime;
        long windowSeconds = tracker.timeout.timeoutDefSec;
        // The window is configured in seconds; 30 becomes 30000 ms.
        window.budgetMillis = TimeUnit.SECONDS.toMillis(windowSeconds);
        tracker.isActive = false;
        tracker.startedFlag.set(false);
        tracker.isFinished = false;
        tracker.lastTimestamp = 0L;
        tracker.retryCount = 0;
        tracker.finishedFlag.set(false);
    }

    /**
     * A fix above the moving speed: the end-of-trip timeout is measured again from its
     * elapsed-realtime stamp. fixTime is the fix's own time.
     */
    public final void onMoving(long elapsedRealtime, long fixTime) {
        this.stateMachine.counters.elapsedMillis = elapsedRealtime;
    }
}
