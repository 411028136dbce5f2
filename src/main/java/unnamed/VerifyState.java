/*
 * Enum with four constants, ordinals 0 to 3 in declaration order.
 */
package unnamed;

public enum VerifyState {
    D,
    W,
    E,
    I
}
