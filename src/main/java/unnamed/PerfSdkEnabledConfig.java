package unnamed;

public final class PerfSdkEnabledConfig extends BaseConfigFlag {

    public static PerfSdkEnabledConfig INSTANCE = null;

    @Override
    public final String getConfigKey() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
