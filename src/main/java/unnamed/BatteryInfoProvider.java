package unnamed;

import android.content.Context;

/**
 * BatteryUtils' device-state helpers under the name their Java callers give them (what Kotlin reaches through
 * BatteryUtils' companion): the battery level, whether the device is charging, whether the app is exempt from
 * battery optimizations, and the shared BatteryUtils instance.
 */
public final class BatteryInfoProvider {
    public static final BatteryUtils utils = BatteryUtils.VARIANT_FOUR;
    public static final BatteryUtils helper = utils;
    public static final BatteryUtils HELPER = utils;
    /** The one instance (DeviceServices.batteryInfoProvider). */
    public static final BatteryInfoProvider INSTANCE = new BatteryInfoProvider();

    private BatteryInfoProvider() {
    }

    public static float getBatteryLevel(Context context) {
        return BatteryUtils.getNativeBatteryLevel(context);
    }

    /** Whether the device is charging (or full on the charger). */
    public static boolean isActive(Context context) {
        return BatteryUtils.isBatteryCharging(context);
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        return BatteryUtils.isIgnoringBatteryOptimizations(context);
    }
}
