package unnamed;

/**
 * The device-state helpers as AdPolicyRule and LifecycleCallbackObserver reach them (the Kotlin object's instance):
 * the battery helper, BatteryInfoProvider.
 */
public final class DeviceServices {
    public static final BatteryInfoProvider batteryInfoProvider = BatteryInfoProvider.INSTANCE;

    private DeviceServices() {
    }
}
