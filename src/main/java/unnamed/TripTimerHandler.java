/*
 * Feeds step sensor events into a StepDataCollector, or ends its session on an error, depending on
 * kind. For kind 0, START opens a new snapshot, stopping any open one first, and records matching
 * elapsed-realtime and wall-clock start points. UPDATE appends a timestamped sample to the open
 * snapshot, and STOP ends the session. Any other kind treats the input as a Throwable and stops
 * the session if a snapshot is open. Each path returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.os.SystemClock;

import kotlin.NoWhenBranchMatchedException;

public final class TripTimerHandler implements Transformer {
    public final int kind;
    public final StepDataCollector source;

    public TripTimerHandler(StepDataCollector source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0: {
                StepSensorEvent event = (StepSensorEvent) obj;
                StepDataCollector source = this.source;
                Intrinsics.checkNotNullParameter(source, "this$0");
                Intrinsics.checkNotNull(event);
                switch (event.type) {
                    case START: {
                        // Starting while a snapshot is open first stops the old session.
                        if (((StepDataSnapshot) source.snapshot) != null) {
                            source.stopSession();
                        }
                        ((Clock) source.clock).getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        source.snapshot = new StepDataSnapshot(currentTimeMillis);
                        // The elapsed-realtime and wall-clock start points are taken together so
                        // later event times can be mapped onto wall-clock time.
                        source.startElapsedNanos = SystemClock.elapsedRealtimeNanos();
                        source.startTimeMillis = System.currentTimeMillis();
                        break;
                    }
                    case STOP:
                        source.stopSession();
                        break;
                    case UPDATE: {
                        StepDataSnapshot snapshot = (StepDataSnapshot) source.snapshot;
                        // An update that arrives with no open snapshot is dropped.
                        if (snapshot != null) {
                            long startElapsedNanos = source.startElapsedNanos;
                            // Converts the event's elapsed-realtime nanos into wall-clock millis.
                            long timestamp = (event.elapsedNanos - startElapsedNanos) / 1000000 + source.startTimeMillis;
                            StepSample sample = new StepSample();
                            sample.value = event.count;
                            sample.timestamp = timestamp;
                            snapshot.samples.add(sample);
                        }
                        break;
                    }
                    default:
                        // Not reached for the three listed types; any other event type throws
                        // here.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                StepDataCollector source = this.source;
                Intrinsics.checkNotNullParameter(source, "this$0");
                // An error in the stream ends any open session; the throwable itself is not used.
                if (((StepDataSnapshot) source.snapshot) != null) {
                    source.stopSession();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
