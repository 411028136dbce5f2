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

    /**
     * The account store in use. AppServices installs the user data's store when it loads; until then no user data
     * exists and the id reads null.
     */
    public static AccountStore accountSource = () -> null;

    /** The signed-in account's store (the car-connection update and the tag connection read its id). */
    public static AccountStore accountStore() {
        return accountSource;
    }

    private AppGlobals() {
    }
}
