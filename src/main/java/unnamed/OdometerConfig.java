package unnamed;

/**
 * The odometer reminder settings read by TripEndedListener and OdometerPromptViewModel: whether
 * reminders are on, and the two windows in seconds around the plan's next odometer submission
 * (after it: the earliest reminder; before: the latest, or the first-login window).
 */
public class OdometerConfig {
    public boolean enabled;
    public int afterWindow;
    public int beforeWindow;

    /**
     * Takes the settings from an app config's odometer reminder block: on or off, its notification window's start
     * offset (afterWindow) and end offset (beforeWindow). No config leaves them as they are.
     */
    public OdometerConfig follow(RemoteAppConfig config) {
        if (config != null) {
            enabled = config.settings.odometerReading.enabled;
            afterWindow = config.settings.odometerReading.startOffset;
            beforeWindow = config.settings.odometerReading.endOffset;
        }
        return this;
    }
}
