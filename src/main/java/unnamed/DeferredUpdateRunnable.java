/*
 * Replays a trigger: it registers the source event with the owning TriggerManager, checks that it
 * runs on the main thread, may apply a delay, runs the trigger and then notifies about source and
 * target.
 */
package unnamed;

public final class DeferredUpdateRunnable implements Runnable {
    public final long delayMillis;
    public final long timestamp;
    public final boolean force;
    public final TriggerEvent source;
    public final TriggerEvent target;
    public final TriggerManager owner;


    /**
     * Arguments are stored by position, not by parameter name: the third fills delayMillis, the
     * fourth timestamp, the fifth force and the sixth target.
     */
    public DeferredUpdateRunnable(TriggerManager owner, TriggerEvent source, long timestamp, long force, boolean notifyListeners, TriggerEvent delayMillis) {
        super();
        this.source = source;
        this.delayMillis = timestamp;
        this.timestamp = force;
        this.force = notifyListeners;
        this.target = delayMillis;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.onTriggerRegistered(this.source);
        ThreadChecker.assertMainThread();
        // The delay is applied only when the screen config reports deferredUpdateFlag as not
        // enabled.
        if (!((ScreenComponent)this.owner.screen).config.isEnabled(null, Keys.deferredUpdateFlag)) {
            this.owner.applyDelay(false, this.delayMillis);
        }
        TriggerManager.runTrigger(this.owner, this.source, this.timestamp, true, this.force);
        TriggerManager.notifyTriggered(this.owner, this.source, this.target);
    }
}
