package unnamed;

/**
 * Where the permission flow stands: the first pending permission is asked for (Request), asked for
 * again after the user declined (Rationale), left to the app's system settings (Settings), or
 * every permission is granted (AllDone).
 */
public enum PermissionsStep {
    Request,
    Rationale,
    Settings,
    AllDone
}
