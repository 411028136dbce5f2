package unnamed;

/**
 * The constants that OperatorSwitchMap switches on; declaration order fixes ordinal().
 */
public enum LogicalOperator {
    AND,
    NOT,
    OR
}
