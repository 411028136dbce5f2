package unnamed;

/** The kinds of storage and data use a user consents to, in the order their codes are written. */
public enum ConsentStatus {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
