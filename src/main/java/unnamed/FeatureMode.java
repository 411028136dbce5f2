/*
 * Lists three modes, AUTOMATIC, ENABLED and DISABLED, with no data or behavior attached.
 */
package unnamed;

public enum FeatureMode
{
    AUTOMATIC,
    ENABLED,
    DISABLED
}
