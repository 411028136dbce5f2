package unnamed;

/**
 * The trip detection's speed check: how long, in seconds, a speed-started check waits without
 * speed (the Bluetooth start's own value and the default), the watchdog timeout of other starts,
 * and the window it counts fixes over.
 */
@ProvidedBy
public final class SpeedCheckSettings {
    public long defaultDropTimeout;
    public long btDropTimeout;
    public int watchdogTimeout;
    public SpeedCheckDetection detection = new SpeedCheckDetection();
}
