package unnamed;

import com.google.android.gms.common.util.Clock;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement service's root: it holds one of each component (scheduler, preferences, config,
 * logger, trigger manager...). Each InitializableHandler built over it counts itself in
 * pendingInitCount and, once initialized, in readyCount. A component is read through one of the
 * static checks, which throw while it is not created or not yet initialized.
 */
public class ScreenComponent {
    public String name;
    public ScreenScheduler scheduler;
    public ScreenPreferences preferences;
    public ConfigReader config;
    public MeasurementLogger logger;
    public TriggerManager triggerManager;
    public StateHolder stateHolder;
    public AppRuntime appRuntime;
    public EligibilityStore eligibilityStore;
    public DataHelper dataHelper;
    public Clock clock;
    /** The application context the service runs in (its package checks read it). */
    public Context androidContext;
    public boolean disabled;
    public int pendingInitCount;
    public final AtomicInteger readyCount = new AtomicInteger(0);

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof InitializableHandler && !((InitializableHandler) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void requireInitialized(Object component) {
        checkInitialized(component);
    }

    public static void checkRegistered(Object component) {
        checkInitialized(component);
    }

    public static void requireActive(Object component) {
        checkInitialized(component);
    }

    public static void checkActive(Object component) {
        checkInitialized(component);
    }

    public static void checkLogger(Object component) {
        checkInitialized(component);
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public DataHelper getDataHelper() {
        checkInitialized(this.dataHelper);
        return this.dataHelper;
    }
}
