package unnamed;

/**
 * The constants that NodeTypeSwitchMap switches on; declaration order fixes ordinal().
 */
public enum NodeType {
    ASSIGN,
    CONST,
    CREATE_ARRAY,
    CREATE_OBJECT,
    EXPRESSION_LIST,
    GET,
    GET_INDEX,
    GET_PROPERTY,
    NULL,
    SET_PROPERTY,
    TYPEOF,
    UNDEFINED,
    VAR
}
