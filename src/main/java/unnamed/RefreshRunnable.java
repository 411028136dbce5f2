package unnamed;

import com.privilia.core.driving.crash.CrashDetectionHelper;

/**
 * A main-thread post whose work its kind chooses. Kind 2: the crash detector's drop (deceleration) analysis ended
 * without a deceleration to process (CrashDecisionTask and CrashDataCollector post it). When the trip end was held
 * back for that analysis (the helper is running) and no crash is being sent, the held stop goes ahead now, as
 * CrashManager.endCrashProcessing does once a crash has been processed.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CrashDetectionHelper helper = (CrashDetectionHelper) this.target;
        synchronized (helper.lock) {
            if (helper.running.get() && !helper.crashDetectHelper.isSending()) {
                helper.configHolder.stopDrivingService();
            }
        }
    }
}
