package unnamed;

/** The store that holds the remote app config (AppContainer.configStore); AppComponent hands its config out. */
public interface RemoteConfigStore {
    RemoteAppConfig getCameraConfig();
}
