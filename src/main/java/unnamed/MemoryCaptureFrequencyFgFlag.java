/*
 * Names the foreground memory-capture frequency setting, in milliseconds, under two keys: one for
 * the device cache and one for remote config.
 */
package unnamed;

public final class MemoryCaptureFrequencyFgFlag extends BaseConfigFlag {
    public static MemoryCaptureFrequencyFgFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
