/*
 * Config flag whose device cache key is the fixed Firebase Performance string returned below.
 */
package unnamed;

public final class PerfSdkEnabledConfig extends BaseConfigFlag {

    /**
     * Starts as null.
     */
    public static PerfSdkEnabledConfig INSTANCE = null;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
