package unnamed;

/**
 * Lists four phone number output formats: E164, INTERNATIONAL, NATIONAL and RFC3966.
 */
public enum PhoneNumberFormat {
    E164,
    INTERNATIONAL,
    NATIONAL,
    RFC3966,
}
