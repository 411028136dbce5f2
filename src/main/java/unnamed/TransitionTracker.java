/*
 * Tracks the end of a trip: it holds the trip start state, a clock, an analytics reporter and a
 * TimeoutState whose budget comes from the default timeout in the trip-end config. logTransition
 * reports the change of a time value as a termination_check analytics event, with the old and new
 * values in whole seconds plus a reason. Any failure while building or sending the event leaves
 * logTransition unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class TransitionTracker {
    public long lastTimestamp;
    public final TripConfig2 config;
    public final Clock clock;
    public final Analytics reporter;
    /**
     * Starts with no elapsed time, not exceeded, and a budget of timeoutDefSec in milliseconds, so
     * 120 seconds gives 120000.
     */
    public final TimeoutState counters;
    public final AtomicBoolean startedFlag = new AtomicBoolean(false);
    public final AtomicBoolean finishedFlag = new AtomicBoolean(false);
    public int retryCount = 0;
    /** The extra time the server granted with a prolong answer; the end-of-trip check applies it once. */
    public long extraMillis;
    public boolean isActive = false;
    public boolean isFinished = false;
    public final TripStartState state;
    public final TripEndConfig timeout;

    public TransitionTracker(TripStartState configHolder2, TripConfig2 batteryConfig, Clock clock, Analytics eventLogger) {
        Intrinsics.checkNotNullParameter(configHolder2, "startState");
        Intrinsics.checkNotNullParameter(clock, "clock");
        state = configHolder2;
        config = batteryConfig;
        this.clock = clock;
        reporter = eventLogger;
        TimeoutState timeoutState = new TimeoutState();
        timeoutState.budgetMillis = 0L;
        timeoutState.elapsedMillis = 0L;
        timeoutState.exceeded = false;
        counters = timeoutState;
        // batteryConfig is used right away, so a null config fails here with NullPointerException.
        TripEndConfig tripEndConfig = batteryConfig.detection.tripEndConfig;
        timeout = tripEndConfig;
        counters.budgetMillis = TimeUnit.SECONDS.toMillis(tripEndConfig.timeoutDefSec);
    }

    public final void logTransition(long j, long j2, String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // toSeconds truncates, so 90500 ms is logged as 90.
            jSONObject.put("old", timeUnit.toSeconds(j));
            jSONObject.put("new", timeUnit.toSeconds(j2));
            jSONObject.put("reason", str);
            AnalyticsEvent2 termination_check = AnalyticsEvent2.termination_check;
            String jSONObject2 = jSONObject.toString();
            reporter.log(termination_check, jSONObject2);
        } catch (Throwable th) {
            // JSONException from put reaches the caller as it is, without being declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
