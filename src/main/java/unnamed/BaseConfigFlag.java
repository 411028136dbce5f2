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

    /** A tag's on/off field: "1" is on, anything else off. */
    public static boolean parseFlag(String value) {
        return "1".equals(value);
    }
}
