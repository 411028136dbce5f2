package unnamed;

/**
 * The constants that ComplianceSwitchMappings switches on; declaration order fixes ordinal().
 */
public enum ComplianceIssue {
    OS_VERSION_NOT_SUPPORTED,
    AIRPLANE_MODE,
    MOBILE_DATA_DISABLED,
    APP_LOCK_DISABLED,
    AUTOSTART_DISABLED
}
