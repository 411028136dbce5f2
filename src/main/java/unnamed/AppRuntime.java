package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The measurement service's app runtime: the app lifecycle state (backgrounded), the upload timer and the
 * background executor its timed runnables post on.
 */
public class AppRuntime extends MeasurementPart {
    public boolean backgrounded;
    public TimeTracker timer;
    public TaskScheduler backgroundExecutor;
    /** The analytics state: stateFlag is set once the app has gone to the background. */
    public final AnalyticsState analytics = new AnalyticsState();

    public AppRuntime(ScreenComponent component) {
        super(component);
    }

    public TaskScheduler getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public AnalyticsState getAnalytics() {
        return analytics;
    }

    public TriggerManager getTriggerManager() {
        TriggerManager triggerManager = getComponent().triggerManager;
        ScreenComponent.requireInitialized(triggerManager);
        return triggerManager;
    }

    public static final class AnalyticsState {
        public final AtomicBoolean stateFlag = new AtomicBoolean(false);
    }
}
