package unnamed;

/**
 * The constants that StateSwitchMap2 switches on; declaration order fixes ordinal().
 */
public enum AvailabilityState {
    ENABLED,
    DISABLED,
    SUSPENDED,
    NOT_APPLICABLE
}
