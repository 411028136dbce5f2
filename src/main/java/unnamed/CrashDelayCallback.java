package unnamed;

import com.privilia.core.driving.crash.CrashDetectionHelper;

/**
 * Runs when the delay a trip recorder grants a pending crash validation has passed: the recorder
 * (target, kind 17) then stops as after a trip without a shortened stop.
 */
public final class CrashDelayCallback implements Runnable {
    public final int kind;
    public final Object target;

    public CrashDelayCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        TripRecorder3 recorder = (TripRecorder3) target;
        CrashDetectionHelper helper = recorder.getCrashDetectionHelper();
        if (helper != null) {
            helper.stopListening();
        }
        recorder.stopSensorCollectors();
        recorder.stopEndHandler();
        recorder.stopRecordingService();
    }
}
