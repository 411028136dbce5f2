package unnamed;

/**
 * The host that the engineering panel's tab views are given and hand out through getHelper().
 */
public interface MainTabHelper {
}
