package unnamed;

import android.os.PowerManager;

/** The power-save check PowerAndTwilightReceiver's battery mode makes (appcompat's AutoBatteryNightModeManager). */
public final class PowerUtils {
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }
}
