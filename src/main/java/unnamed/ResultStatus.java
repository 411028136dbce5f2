/*
 * Outcome of an operation, telling expiry and permanent failure apart from ordinary errors.
 */
package unnamed;

public enum ResultStatus {
    OK,
    EXPIRED,
    ERROR,
    PERMANENT_ERROR
}
