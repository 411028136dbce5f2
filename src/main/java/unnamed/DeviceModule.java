package unnamed;

/**
 * Holds the factory of the external (BLE tag) devices that a trip recording connects to.
 */
public final class DeviceModule {
    private static DeviceModule instance;
    public final PromptFactory deviceFactory = new DeviceFactory();

    public static synchronized DeviceModule getInstance() {
        if (instance == null) {
            instance = new DeviceModule();
        }
        return instance;
    }
}
