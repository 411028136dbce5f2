package unnamed;

/**
 * Lists five phone number error kinds, such as an invalid country code.
 */
public enum PhoneNumberError {
    INVALID_COUNTRY_CODE,
    NOT_A_NUMBER,
    TOO_SHORT_AFTER_IDD,
    TOO_SHORT_NSN,
    TOO_LONG,
}
