package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Ends a recorded trip from a broadcast. Kind 0 takes the app's own broadcasts: an immediate stop
 * (with its reason), an activity-transition exit and disabled background execution. Kind 1 takes
 * airplane mode being switched on.
 */
public final class LocationReceiver extends BroadcastReceiver {
    public final TripDetector2 detector;
    public final int kind;

    public LocationReceiver(TripDetector2 detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1) {
            if (intent.getBooleanExtra("state", false)) {
                detector.stop(StopReason.AIRPLANE);
            }
            return;
        }
        String action = intent.getAction();
        if ("stop_trp_immediate".equals(action)) {
            StopReason reason = (StopReason) intent.getSerializableExtra("stop_trp_immediate_rsn_key");
            detector.stop(reason != null ? reason : StopReason.MANUAL);
        } else if ("ACTIVITY_TRANSITION_EXIT".equals(action)) {
            detector.stop(StopReason.TRANSITION);
        } else if ("sdk_bg_exec_dis".equals(action)) {
            detector.stop(StopReason.BG_DISABLED);
        }
    }
}
