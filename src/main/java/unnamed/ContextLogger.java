package unnamed;

import android.util.Log;

/**
 * The log of a ContextHolder's users (SecureStore's persisted bundle): errors with the value or type they concern,
 * and warnings, to the Android log under the holder's tag.
 */
public final class ContextLogger {
    public final String tag;

    public ContextLogger(String tag) {
        this.tag = tag;
    }

    public void logError(Object detail, String message) {
        Log.e(tag, message + ": " + detail);
    }

    public void logWarning(String message) {
        Log.w(tag, message);
    }
}
