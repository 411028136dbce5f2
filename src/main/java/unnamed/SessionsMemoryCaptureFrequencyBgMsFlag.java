/*
 * Config flag that names two keys for the background memory-capture frequency of sessions: one for
 * the device cache and one for remote config.
 */
package unnamed;

public final class SessionsMemoryCaptureFrequencyBgMsFlag extends BaseConfigFlag {
    public static SessionsMemoryCaptureFrequencyBgMsFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
