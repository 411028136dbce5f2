package unnamed;

/**
 * The constants that OperationSwitchMap switches on; declaration order fixes ordinal().
 */
public enum OperationKind {
    ADD,
    INVERT
}
