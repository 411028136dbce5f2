package unnamed;

/** The image loader's cache policy (LoaderConfig's default, AUTO). */
public enum CachePolicy {
    AUTO
}
