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
}
