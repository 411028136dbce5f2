/*
 * Three plain modes, qualified, unqualified and stabilized, carrying no data.
 */
package unnamed;

public enum QualifierMode {
    QUALIFIED,
    UNQUALIFIED,
    STABILIZED
}
