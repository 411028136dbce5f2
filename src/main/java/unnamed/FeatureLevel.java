/*
 * Two feature levels: LEGACY, which is deprecated, and LATEST.
 */
package unnamed;

public enum FeatureLevel {
    @Deprecated
    LEGACY,
    LATEST
}
