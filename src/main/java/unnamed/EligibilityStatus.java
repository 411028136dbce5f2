package unnamed;

/**
 * The constants that EligibilityStatusMappings switches on; declaration order fixes ordinal().
 */
public enum EligibilityStatus {
    NONE,
    ELIGIBLE,
    NOT_ELIGIBLE,
    NO_NETWORK,
    MORE_TRIPS
}
