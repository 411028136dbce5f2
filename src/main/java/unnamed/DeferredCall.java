package unnamed;

import android.os.Bundle;

/**
 * A call queued on the measurement service's worker thread (ScreenScheduler.enqueue). Kind 6 is
 * TypedComponentListener.logEvent's event for a known app id: on the worker thread it is logged
 * through the service's TriggerManager with origin "auto" at the service clock's time.
 */
public final class DeferredCall implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;

    public DeferredCall(Object owner, String appId, String name, Bundle params, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalStateException("Unknown deferred call kind " + kind);
        }
        AppComponents2 components = (AppComponents2) ((TypedComponentListener) owner).target;
        ScreenComponent screen = components.screen;
        long now = screen.clock != null ? screen.clock.currentTimeMillis() : System.currentTimeMillis();
        screen.triggerManager.logEventInternal("auto", name, params, false, true, now);
    }
}
