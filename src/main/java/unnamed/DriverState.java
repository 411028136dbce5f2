package unnamed;

/**
 * A driver's score state in the renewal preview: "active", "qualified", else inactive.
 */
public enum DriverState {
    ACTIVE,
    QUALIFIED,
    INACTIVE
}
