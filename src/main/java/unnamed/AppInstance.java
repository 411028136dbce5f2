package unnamed;

/** The app instance id (kept under "pref_app_inc_id"), as SystemUtils.generateAppIncId last made or found it. */
public final class AppInstance {
    public static String instanceId;

    private AppInstance() {
    }
}
