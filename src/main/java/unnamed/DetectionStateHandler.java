/*
 * Callback dispatched by kind. Kind 0 feeds step sensor events into a step-rate detector kept on
 * the owner's SessionTimer and notifies the owner's DetectionListener when detection fires. The
 * other kind receives a Throwable and ignores it. The detector keeps a start sample of timestamp
 * and step count, plus a sliding list of per-second rates. A reset event clears both, and the next
 * count event becomes the new start sample.
 */
package unnamed;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final /* synthetic */ class DetectionStateHandler implements Transformer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ReportBuilder owner;

    public /* synthetic */ DetectionStateHandler(ReportBuilder reportBuilder, int kind) {
        this.kind = kind;
        this.owner = reportBuilder;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                StepSensorEvent stepSensorEvent = (StepSensorEvent) obj;
                ReportBuilder reportBuilder = this.owner;
                Intrinsics.checkNotNullParameter(reportBuilder, "this$0");
                Intrinsics.checkNotNull(stepSensorEvent);
                int ordinal = stepSensorEvent.type.ordinal();
                SessionTimer sessionTimer = (SessionTimer) reportBuilder.source;
                // Type ordinal 0 resets the detector: a timestamp of -1 marks the start sample as
                // empty, and the rate window is replaced with an empty list.
                if (ordinal == 0) {
                    sessionTimer.getClass();
                    sessionTimer.startSample = new kotlin.Pair(-1L, -1);
                    sessionTimer.samples = new ArrayList<>();
                } else if (ordinal != 1) {
                    if (ordinal == 2) {
                        sessionTimer.getClass();
                        DetectionState2 detectionState = DetectionState2.NotDetected;
                        long timestamp = stepSensorEvent.timestamp;
                        Long timestampValue = timestamp;
                        Integer count = stepSensorEvent.count;
                        kotlin.Pair currentSample = new kotlin.Pair(timestampValue, count);
                        kotlin.Pair startSample = (kotlin.Pair) sessionTimer.startSample;
                        Intrinsics.checkNotNullParameter(startSample, "<this>");
                        // The first count after a reset only becomes the start sample. No rate can
                        // be computed yet, so the state stays NotDetected.
                        if (((Number) startSample.getFirst()).longValue() == -1) {
                            sessionTimer.startSample = currentSample;
                        } else {
                            kotlin.Pair previousSample = (kotlin.Pair) sessionTimer.startSample;
                            Intrinsics.checkNotNullParameter(previousSample, "<this>");
                            // Integer division by 1000 turns the timestamp gap into whole seconds.
                            // A gap under 1000 gives 0 and leaves the start sample in place, so
                            // the gap keeps growing until it reaches 1000.
                            long elapsedSeconds = (timestampValue.longValue() - ((Number) previousSample.getFirst()).longValue()) / 1000;
                            if (elapsedSeconds > 0) {
                                kotlin.Pair baseSample = (kotlin.Pair) sessionTimer.startSample;
                                Intrinsics.checkNotNullParameter(baseSample, "<this>");
                                // Example: a start of (10000, 100) and an event of (13000, 106)
                                // give 3 seconds and a rate of 2.0, which is appended three times.
                                float rate = (float) (count.intValue() - ((Number) baseSample.getSecond()).intValue()) / elapsedSeconds;
                                // A rate of zero or less does not advance the start sample, so
                                // later counts are still measured against the same base.
                                if (rate > 0.0f) {
                                    sessionTimer.startSample = currentSample;
                                    // one sample per elapsed second, keeping at most windowSize samples
                                    for (long second = 0; second < elapsedSeconds; second++) {
                                        ((ArrayList) sessionTimer.samples).add(Float.valueOf(rate));
                                        if (((ArrayList) sessionTimer.samples).size() > sessionTimer.windowSize) {
                                            CollectionsKt.removeFirst((ArrayList) sessionTimer.samples);
                                        }
                                    }
                                    float f = 0.0f;
                                    ArrayList samples = (ArrayList) sessionTimer.samples;
                                    Intrinsics.checkNotNullParameter(samples, "<this>");
                                    for (Number number : (ArrayList<Number>) samples) {
                                        f += number.floatValue();
                                    }
                                    // The sum over the window, not the average, is compared with
                                    // the threshold: three samples of 2.0 sum to 6.0.
                                    if (f >= sessionTimer.threshold) {
                                        detectionState = DetectionState2.Detected;
                                    }
                                }
                            }
                        }
                        if (detectionState == DetectionState2.Detected) {
                            DetectionListener listener = (DetectionListener) reportBuilder.extra;
                            if (listener != null) {
                                listener.onDetected(timestamp);
                            }
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            default:
                // The Throwable is received and discarded; only the owner is null-checked.
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return Unit.INSTANCE;
        }
    }
}
