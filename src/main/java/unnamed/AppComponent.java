package unnamed;

/**
 * The app-wide component the screens and workers reach through AppContainer.appComponent; it
 * hands out the app's event log.
 */
public final class AppComponent {
    public final Analytics analytics;
    /** The network manager that sync replies are posted through (CacheHolder.onResponse). */
    public Object channel;

    public AppComponent(Analytics analytics) {
        this.analytics = analytics;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    /** The app config, as the trip map reads it (its marked events, speed colours, driving mode). */
    public RemoteAppConfig configuration() {
        return getCameraConfig();
    }

    /** The remote app config that the container's config store holds (DrivewayViewModel reads its contact-us card). */
    public RemoteAppConfig getCameraConfig() {
        return ((RemoteConfigStore) AppContainer.getInstance().configStore).getCameraConfig();
    }

    /** The app's background threads, which workers, trip recording and uploads hand their jobs to. */
    public static BackgroundExecutor getInstance() {
        return BackgroundExecutor.getInstance();
    }

    /** The same background threads, under the name the simulated-403 steps (InterceptorRunnable) hand their next step to. */
    public static BackgroundExecutor getComponent() {
        return getInstance();
    }
}
