package unnamed;

/**
 * The constants that AppUpdateStatusSwitchMap switches on; declaration order fixes ordinal().
 */
public enum AppUpdateStatus {
    NONE,
    OPEN_CONFIRM_INSTALL_AND_RESTART,
    COMPLETE_INSTALL,
    START_FLEXIBLE_UPDATE_PROMPT,
    START_IMMEDIATE_UPDATE_PROMPT
}
