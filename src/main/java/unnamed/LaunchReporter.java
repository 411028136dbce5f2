package unnamed;

import com.privilia.intsdk.SdkConfigManager;

/**
 * Reports how the app was launched (DispatchTask5 kind 3): the event source names the launch
 * reason, and the report carries the app, core (SDK) and OS versions.
 */
public final class LaunchReporter {
    public final Object eventSource;

    public LaunchReporter(Object eventSource) {
        this.eventSource = eventSource;
    }

    /** The SDK core's version and build, e.g. "2.1.37". */
    public static String getCoreVersion() {
        SdkConfigManager config = SdkConfigManager.getInstance();
        return config.sdkVersion + "." + config.sdkBuild;
    }
}
