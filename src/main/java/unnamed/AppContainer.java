package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's shared container: DriverApplication.onCreate fills it, and screens, workers and
 * receivers read its members through getInstance().
 */
public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();
    private static final List registered = new ArrayList();

    public Context context;
    public Object appModule;
    public Object notifier;
    public Object storage;
    public Object configStore;
    public Object sdkHelper;
    public Object localeManager;
    public Object storeAdapter;
    public Object tracker;
    public Object appComponent = new AppComponent(Analytics.getInstance());
    public FeatureFlags featureFlags;
    public Object settings;
    public Object coordinator;
    public Object services;
    public Object componentsPrioritiesManager;
    public Object fileSystemManager;
    public Object trackingController;
    public Object database;
    public Object accountState;
    public Object events;
    public Object resourceManager;
    public Object odometerService;
    public Object workService;
    public Object plansHolder;
    public VehicleImageUploadService uploadService;
    public Object authService;
    public Object commandFilter = new CommandFilter();
    public Object configManager;
    public Object container;
    public Object deviceContext;
    public Object dispatcher;
    public Object graph;
    public Object localeHelper;
    public Object logManager;
    public Object messagingModule = new MessagingModule();
    public Object syncManager;
    public Object tipBinding;
    public Gson gson = new Gson();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    /** Keeps an object (such as the app's VersionTag) for the life of the process. */
    public static void register(Object item) {
        synchronized (registered) {
            registered.add(item);
        }
    }

    /**
     * The SDK's start (DriverApplication.onCreate, once the core is set up): the licence check (sdk/connect), whose
     * reply goes to the session's SDK state listener; a refused licence ends the session.
     */
    public void startServices() {
        new SessionManager2(8).checkLicense(context, new ActionDispatcher(20, ObservableBase.getSessionManager2()));
    }

    /** Reads the stored launch-screen state back into the car-awareness manager (CarConnectionManager.refreshState). */
    public void refresh() {
        CarConnectionManager.refreshState();
    }
}
