/*
 * Static holders shared across the process: two volatile providers that start null, a fixed
 * AUTOMATIC feature mode and one GeofenceManager instance.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static volatile Dispatcher defaultProvider = null;
    public static volatile CacheHolder fallbackProvider = null;
    public static final FeatureMode mode = FeatureMode.AUTOMATIC;
    public static final GeofenceManager lock = new GeofenceManager(21);
}
