/*
 * Three replacement modes: soft replace, hard replace, or keep.
 */
package unnamed;

public enum ReplaceMode {
    SOFT_REPLACE,
    HARD_REPLACE,
    KEEP
}
