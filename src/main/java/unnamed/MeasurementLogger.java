package unnamed;

import android.util.Log;

/**
 * The measurement service's logger component: whether a level is logged is the platform's
 * Log.isLoggable for its tag.
 */
public class MeasurementLogger extends InitializableHandler {
    public final String tag;
    /** Trigger registration notices. */
    public final LogChannel triggerLog = new LogChannel(this, Log.DEBUG);
    /** App lifecycle notices (going to the background). */
    public final LogChannel backgroundLog = new LogChannel(this, Log.INFO);
    /** Timestamps recorded along the way. */
    public final LogChannel timestampLog = new LogChannel(this, Log.VERBOSE);
    /** Failed consistency checks. */
    public final LogChannel checks = new LogChannel(this, Log.ERROR);
    /** Database housekeeping (stale rows removed). */
    public final LogChannel staleLog = new LogChannel(this, Log.VERBOSE);

    /** The levels the script log function (ComponentListener.sendEvent) routes to. */
    public final LogChannel debug = new LogChannel(this, Log.DEBUG);
    public final LogChannel error = new LogChannel(this, Log.ERROR);
    public final LogChannel errorInternal = new LogChannel(this, Log.ERROR);
    public final LogChannel errorMissing = new LogChannel(this, Log.ERROR);
    public final LogChannel warning = new LogChannel(this, Log.WARN);
    public final LogChannel warningInternal = new LogChannel(this, Log.WARN);
    public final LogChannel warningMissing = new LogChannel(this, Log.WARN);
    public final LogChannel verbose = new LogChannel(this, Log.VERBOSE);
    public final LogChannel info = new LogChannel(this, Log.INFO);
    /** Events dropped for want of an app id (TypedComponentListener.logEvent). */
    public final LogChannel errorLog = new LogChannel(this, Log.ERROR);
    /** Install-referrer compatibility problems (TypedComponentListener.hasPlayStoreVersion). */
    public final LogChannel warnLog = new LogChannel(this, Log.WARN);
    /** Database file and table problems (AppUtils.restrictDatabasePermissions / verifyTable). */
    public final LogChannel warningLog = new LogChannel(this, Log.WARN);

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
