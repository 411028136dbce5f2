/*
 * Two user roles, driver and app, with no data attached.
 */
package unnamed;

public enum UserRole {
    DRIVER,
    APP
}
