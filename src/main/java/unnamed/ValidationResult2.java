/*
 * Outcomes of a possibility check: possible, or the reason for rejection.
 */
package unnamed;

public enum ValidationResult2
{
    IS_POSSIBLE,
    IS_POSSIBLE_LOCAL_ONLY,
    INVALID_COUNTRY_CODE,
    TOO_SHORT,
    INVALID_LENGTH,
    TOO_LONG;
}
