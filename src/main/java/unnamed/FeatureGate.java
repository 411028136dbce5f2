package unnamed;

/**
 * Called before a measurement flag is read: marks the flag source as loaded. The flags live in
 * ConfigReader's in-memory values, so loading has nothing further to fetch.
 */
public final class FeatureGate {
    private static volatile boolean loaded;

    private FeatureGate() {
    }

    public static void ensureLoaded() {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
