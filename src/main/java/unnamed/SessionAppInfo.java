package unnamed;

/**
 * The app's identity that the settings fetch (SharedHolder2.buildSettingsUrl) puts into its URL:
 * the app id and the installed build's version name and number.
 */
public final class SessionAppInfo {
    public final String appId;
    public final AndroidInfo androidInfo;

    public SessionAppInfo(String appId, AndroidInfo androidInfo) {
        this.appId = appId;
        this.androidInfo = androidInfo;
    }

    /** The installed build's versionName and version code (as a string). */
    public static final class AndroidInfo {
        public final String versionName;
        public final String appBuildVersion;

        public AndroidInfo(String versionName, String appBuildVersion) {
            this.versionName = versionName;
            this.appBuildVersion = appBuildVersion;
        }
    }
}
