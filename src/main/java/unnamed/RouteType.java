package unnamed;

/**
 * The constants that RouteTypeSwitchMapping switches on; declaration order fixes ordinal().
 */
public enum RouteType {
    STRAIGHT,
    CUSTOM
}
