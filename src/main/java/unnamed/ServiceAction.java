package unnamed;

/**
 * The constants that ActionSwitchMap switches on; declaration order fixes ordinal().
 */
public enum ServiceAction {
    START,
    STOP,
    UPDATE
}
