package unnamed;

/** A Performance Monitoring setting: its name in the device cache and its key in remote config. */
public abstract class BaseConfigFlag {
    public String getDeviceCacheFlag() {
        return null;
    }

    public String getRemoteConfigFlag() {
        return null;
    }
}
