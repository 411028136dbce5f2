package unnamed;

import kotlin.Unit;

/**
 * The step collector's handlers on the trip's step stream (TripRecorder3 subscribes them through ResultConsumer2
 * kinds 14 and 15). Kind 0 takes each STEP_COUNT reading into the collector's current snapshot, started at the first
 * reading; START and STOP carry no count. Any other kind takes the stream's error and drops it, as the walking
 * detector's error handler does.
 */
public final class StepCallback implements Transformer {
    public final StepDataCollector collector;
    public final int kind;

    public StepCallback(StepDataCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public Object transform(Object obj) {
        if (kind == 0) {
            StepSensorEvent event = (StepSensorEvent) obj;
            if (event.type == StepSensorType.STEP_COUNT) {
                synchronized (collector) {
                    if (collector.latestSnapshot == null) {
                        collector.latestSnapshot = new StepDataSnapshot(event.timestamp);
                    }
                    StepSample sample = new StepSample();
                    sample.value = event.count;
                    sample.timestamp = event.timestamp;
                    ((StepDataSnapshot) collector.latestSnapshot).samples.add(sample);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
