/*
 * Enum of three access policy constants with a no-argument private constructor.
 */
package unnamed;

public enum AccessPolicy {

    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT;

    private AccessPolicy() {
    }
}
