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
}
