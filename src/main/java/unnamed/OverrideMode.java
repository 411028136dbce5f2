/*
 * Lists three override policies: always override, required, or optional.
 */
package unnamed;

public enum OverrideMode {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
