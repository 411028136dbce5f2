/*
 * Enum with two choices, PERCENT and INDEX.
 */
package unnamed;

public enum ScoreDisplayMode {
    PERCENT,
    INDEX
}
