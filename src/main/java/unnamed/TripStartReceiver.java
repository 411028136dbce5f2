package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Broadcasts a speed check listens to. Kind 1 takes the app's own: a geofence entered again (a
 * false alarm once every triggering geofence is back), a manual stop, disabled background
 * execution and an activity-transition exit end the check without a trip; a car's Bluetooth
 * connecting re-arms the watchdog; a network change logs whether Wi-Fi is connected. Kind 0 takes the system's: airplane mode switched on ends the
 * check, and Wi-Fi being switched on or off is logged.
 */
public final class TripStartReceiver extends BroadcastReceiver {
    public final TripStartDetector detector;
    public final int kind;

    public TripStartReceiver(TripStartDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (kind == 0) {
            if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
                if (intent.getBooleanExtra("state", false)) {
                    detector.stopDetection(false, StopReason.AIRPLANE);
                }
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_DISABLED) {
                    TripStartDetector.sendWifiState(detector, state == WifiManager.WIFI_STATE_ENABLED, null);
                }
            }
            return;
        }
        switch (action) {
            case "ge_en_tr":
                if (TripStartDetector.isFalseAlarm(detector, detector.startState.persistedState.entries,
                        intent.getStringExtra("com.privilia.dt.TDGTrTriggeredIds"))) {
                    detector.stopDetection(false, StopReason.GEOFENCE_IN);
                }
                return;
            case "u_m_s_s_d":
                detector.stopDetection(false, StopReason.MANUAL);
                return;
            case "sdk_bg_exec_dis":
                detector.stopDetection(false, StopReason.BG_DISABLED);
                return;
            case "ACTIVITY_TRANSITION_EXIT":
                detector.stopDetection(false, StopReason.TRANSITION);
                return;
            case "car_bt_connected":
                TripStartDetector.checkWatchdog(detector);
                return;
            case "com.privilia.sdk.NETWORK_STATE": {
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                // A networkId of -1 means no network is associated.
                boolean connected = info != null && info.getNetworkId() != -1;
                TripStartDetector.sendWifiState(detector, connected, connected ? info.getSSID().replace("\"", "") : null);
                return;
            }
            default:
        }
    }
}
