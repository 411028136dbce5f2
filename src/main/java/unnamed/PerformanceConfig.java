package unnamed;

public final class PerformanceConfig extends PathParser {

    /**
     * Never assigned in this class, so it stays null until set from outside.
     */
    public static PerformanceConfig INSTANCE;

    @Override
    public final String getKey() {
        return "isEnabled";
    }

    @Override
    public final String getFirebaseKey() {
        return "firebase_performance_collection_enabled";
    }
}
