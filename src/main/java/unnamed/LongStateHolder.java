package unnamed;

/**
 * Holder of the Long flag GeofenceManager reads in its switch's default case (LongStateHolder.flag.read()).
 * The caller shows only its type (Long); the name and the default value 0 are placeholders.
 */
public final class LongStateHolder {
    public static final FlagValue flag = new FlagValue("geofence_long_state", 0L);
}
