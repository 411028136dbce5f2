/*
 * Names four output prefix kinds as constants: TINK, LEGACY, RAW and CRUNCHY.
 */
package unnamed;

public enum OutputPrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY;
}
