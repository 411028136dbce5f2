package unnamed;

import androidx.camera.core.Logger;

/**
 * The camera code's log calls, written through CameraX's own Logger (which applies its minimum
 * log level and tag-length rules).
 */
public final class CameraLogger {
    private CameraLogger() {
    }

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.w(tag, message);
    }

    public static void error(String tag, String message) {
        Logger.e(tag, message);
    }
}
