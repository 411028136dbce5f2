package unnamed;

import com.google.android.gms.common.util.Clock;

import java.io.IOException;
import java.util.Map;

/**
 * The measurement service's root under the name its network callbacks and timed labels use: the
 * same root as ScreenComponent.
 */
public class TimedContext extends ScreenComponent {

    public static void validate(Object component) {
        checkInitialized(component);
    }

    public Clock getClock() {
        return this.clock;
    }

    /**
     * A network reply of the root: a failed request (an exception, or a code other than 200, 204 and 304) is logged as
     * a warning, an empty reply as verbose.
     */
    public void handleResponse(String url, int code, IOException exception, byte[] body, Map headers) {
        checkInitialized(logger);
        if (exception != null || (code != 200 && code != 204 && code != 304)) {
            logger.warning.log("Network request failed. url, code, exception: " + url + ", " + code + ", " + exception);
            return;
        }
        if (body == null || body.length == 0) {
            logger.verbose.log("Network response empty. url: " + url);
        }
    }
}
