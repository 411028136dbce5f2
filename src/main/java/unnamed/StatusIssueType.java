package unnamed;

/**
 * The device statuses that the periodic app status report (AppStatusReporter.buildStatus) reads from the compliance
 * monitor's setting updates, one report field each.
 */
public enum StatusIssueType {
    POWER_MODE,
    SDK_STATE,
    GPS,
    NETWORK,
    BLUETOOTH,
    LOCATION,
    AIRPLANE_MODE,
    BACKGROUND_DATA,
    PROTECTED_APP,
    DATA_SELECTION
}
