package unnamed;

/**
 * Turns the compliance monitor back on a moment after the app resumes (DispatchTask case 8, posted on resume);
 * notifierHolder is the app container whose notifier is the compliance notifier.
 */
public final class ComplianceRefresher {
    public final AppContainer notifierHolder;

    public ComplianceRefresher(AppContainer notifierHolder) {
        this.notifierHolder = notifierHolder;
    }
}
