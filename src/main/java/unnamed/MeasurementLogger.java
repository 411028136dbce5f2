package unnamed;

import android.util.Log;

/**
 * The measurement service's logger component: whether a level is logged is the platform's
 * Log.isLoggable for its tag.
 */
public class MeasurementLogger extends InitializableHandler {
    public final String tag;

    public MeasurementLogger(ScreenComponent component, String tag) {
        super(component);
        this.tag = tag;
    }

    @Override
    public boolean canInitialize() {
        return false;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(this.tag, level);
    }
}
