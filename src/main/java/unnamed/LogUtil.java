package unnamed;

import android.util.Log;

/** Error log lines with their exception. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
