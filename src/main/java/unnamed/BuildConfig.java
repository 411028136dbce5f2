package unnamed;

/**
 * Build flags of the SDK core: the release build, so debug-only tracing is off.
 */
public final class BuildConfig {
    public static final boolean debug = false;
}
