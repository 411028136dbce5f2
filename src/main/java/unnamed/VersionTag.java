package unnamed;

/**
 * The app version a session runs under (version name and code, and the version of the config in
 * use), built in DriverApplication.onCreate: one is registered in the AppContainer, one is tracked
 * by the local config. kind tells which record it is (8 for the app start).
 */
public final class VersionTag {
    public final String versionName;
    public final int versionCode;
    public final Integer configVersion;
    public final int kind;

    public VersionTag(String versionName, int versionCode, Integer configVersion, int kind) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.configVersion = configVersion;
        this.kind = kind;
    }
}
