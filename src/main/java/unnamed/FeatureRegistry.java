package unnamed;

/**
 * The app-wide holder of the feature status that every crash report carries ("feature_status" in
 * CrashData). It hands back the status it holds; nothing in the first commit sets one, so reports
 * leave the field out.
 */
public final class FeatureRegistry {

    private static final FeatureRegistry INSTANCE = new FeatureRegistry();

    private volatile Boolean featureStatus;

    public static FeatureRegistry getInstance() {
        return INSTANCE;
    }

    public Boolean getFeatureStatus() {
        return featureStatus;
    }
}
