package unnamed;

/**
 * The image loader's default request options as LoaderConfig sets them up: a flag value (a WifiDetails holding a
 * Boolean, false by default) and the feature flags. kind is the role number the code gives it (11).
 */
public final class ImageRequestOptions {
    public final int kind;
    public WifiDetails wifiDetails;
    public FeatureFlags2 featureFlags;

    public ImageRequestOptions(int kind) {
        this.kind = kind;
    }
}
