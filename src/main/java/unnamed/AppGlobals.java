package unnamed;

/**
 * This package's own build number, version name and package name, as the app start read them
 * (AppCoordinator.initialize); ApiClient's version is the one reported to the server, which is
 * the host's when the core runs embedded.
 */
public final class AppGlobals {
    public static int appBuildNumber;
    public static String appVersionName;
    public static String packageName;

    private AppGlobals() {
    }
}
