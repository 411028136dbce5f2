/*
 * Supplies the key names for a performance-collection flag: "isEnabled" for the device cache and a
 * Firebase manifest metadata key.
 */
package unnamed;

public final class PerformanceConfig extends BaseConfigFlag {

    public static PerformanceConfig INSTANCE;

    @Override
    public final String getDeviceCacheFlag() {
        return "isEnabled";
    }

    @Override
    public final String getMetadataFlag() {
        return "firebase_performance_collection_enabled";
    }
}
