package unnamed;

/**
 * The companion object of CrashTripState.
 */
public final class CrashTripStateCompanion {
}
