package unnamed;

/** The app's feature switches held in AppContainer.settings: whether the campaigns feature is on. */
public final class FeatureSettings {
    public boolean enabled;

    public FeatureSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
