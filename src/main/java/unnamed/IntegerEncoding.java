/*
 * Lists the three integer encoding choices: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED,
}
