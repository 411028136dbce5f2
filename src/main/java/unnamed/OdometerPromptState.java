package unnamed;

/**
 * What the odometer prompt card on the home screen shows: nothing, the first-reading request of a
 * new plan, or the periodic reminder.
 */
public enum OdometerPromptState {
    HIDE,
    FIRST_LOGIN_UPDATE,
    PERIODIC_ODOMETER_UPDATE
}
