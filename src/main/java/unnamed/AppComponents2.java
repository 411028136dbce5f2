package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The measurement service's upload components (TaskRunnable3 kind 14 builds them in order): database, service
 * helper, session owner, scheduler, upload handler and trip state holder, over the service's ScreenComponent.
 */
public class AppComponents2 extends MeasurementPart {
    public final ScreenComponent screen;
    public AppIdSource appId;
    public TypedComponentListener componentListener;
    public EventDatabase database;
    public ServiceHelper serviceHelper;
    public SessionOwner sessionOwner;
    public UploadScheduler scheduler;
    public UploadHandler uploadHandler;
    public TripStateHolder tripStateHolder;
    public int uploadComponentsInitialized;
    public int uploadComponentsExpected;
    public boolean componentsReady;
    public boolean servicesStarted;
    public Clock clock = DefaultClock.getInstance();
    /** The service's app context: the ScreenComponent the components log through. */
    public final ScreenComponent appContext;

    public AppComponents2(ScreenComponent screen) {
        super(screen);
        this.screen = screen;
        this.appContext = screen;
        initialized = true;
    }

    /** The part the components' checks run on: the components themselves. */
    public AppComponents2 getScope() {
        return this;
    }

    /** The service's worker-thread scheduler (the ScreenComponent's), where deferred calls are queued. */
    public ScreenScheduler scheduler() {
        return screen.scheduler;
    }

    public ConfigReader getConfig() {
        return screen.config;
    }

    public Clock getClock() {
        return clock;
    }

    public static void requireInit(MeasurementPart part) {
        if (part == null) {
            throw new IllegalStateException("Upload component not created");
        }
        part.refresh();
    }

    /** Starts the upload services once the components are ready. */
    public void startServices() {
        if (!componentsReady) {
            throw new IllegalStateException("Upload components not ready");
        }
        servicesStarted = true;
    }
}
