/*
 * Config flag whose device cache key names the SDK disabled versions setting.
 */
package unnamed;

public final class SdkDisabledVersionsConfig extends BaseConfigFlag {
    public static SdkDisabledVersionsConfig instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
