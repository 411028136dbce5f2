package unnamed;

/**
 * The measurement service's trigger manager: registers the app's triggers once the app is eligible (TaskRunnable3's
 * default kind starts it on its own thread).
 */
public class TriggerManager extends MeasurementPart {
    public volatile boolean triggersRegistered;

    public TriggerManager(ScreenComponent component) {
        super(component);
    }

    public void registerTriggers() {
        triggersRegistered = true;
        getLogger().triggerLog.info("Triggers registered");
    }

    /**
     * Logs one measurement event (origin, name, parameters, whether it came from the app and whether
     * it may be sent at once, with its timestamp) to the service's debug log.
     */
    public void logEventInternal(String origin, String name, android.os.Bundle params, boolean fromApp, boolean sendNow, long timestampMillis) {
        getLogger().debug.logTwo(origin + "/" + name, timestampMillis, "Logging event (app: " + fromApp + ", now: " + sendNow + ", params: " + params + ")");
    }
}
