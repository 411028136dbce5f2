package unnamed;

/** A Performance Monitoring setting: its name in the device cache, its key in remote config and in the app's manifest metadata. */
public abstract class BaseConfigFlag {
    public String getDeviceCacheFlag() {
        return null;
    }

    public String getRemoteConfigFlag() {
        return null;
    }

    public String getMetadataFlag() {
        return null;
    }
}
