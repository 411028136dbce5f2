/*
 * Packages one deferred call as a Runnable so trigger or trace work can be run later. The
 * constructor that takes a TriggerManager sets mode 0, and the one that takes a TraceRecorder sets
 * mode 1. In mode 0, run() marks the first event pending, schedules it at the stored timestamp and
 * then reports it fired together with the second event. Any other mode passes both events, the
 * timestamp and the flag to TraceRecorder.record.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final long timestamp;
    public final boolean flag;
    public final DeferredTarget target;

    public DeferredRunnable(TriggerManager triggerManager, TriggerEvent triggerEvent, long timestamp, boolean flag, TriggerEvent triggerEvent2) {
        this.mode = 0;
        this.first = triggerEvent;
        this.timestamp = timestamp;
        this.flag = flag;
        this.second = triggerEvent2;
        this.target = triggerManager;
    }

    public DeferredRunnable(TraceRecorder traceRecorder, TraceEvent traceEvent, TraceEvent traceEvent2, long timestamp, boolean flag) {
        this.mode = 1;
        this.first = traceEvent;
        this.second = traceEvent2;
        this.timestamp = timestamp;
        this.flag = flag;
        this.target = traceRecorder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TriggerManager triggerManager = (TriggerManager) this.target;
                TriggerEvent triggerEvent = (TriggerEvent) this.first;
                triggerManager.markPending(triggerEvent);
                boolean flag = this.flag;
                // Scheduling always passes false before the stored flag, and it happens after the
                // event is marked pending.
                TriggerManager.scheduleTrigger((TriggerManager) this.target, (TriggerEvent) this.first, this.timestamp, false, flag);
                TriggerManager.onTriggerFired(triggerManager, triggerEvent, (TriggerEvent) this.second);
                return;
            }
            default:
                ((TraceRecorder) this.target).record((TraceEvent) this.first, (TraceEvent) this.second, this.timestamp, this.flag, null);
                return;
        }
    }
}
