package unnamed;

/**
 * The constants that CleanupResultSwitchMap switches on; declaration order fixes ordinal().
 */
public enum CleanupResult {
    SUCCESS,
    CLEAR_URL,
    DELETE_FILE,
    CLEAR_METADATA
}
