/*
 * Enumerates the lifecycle stages of a device session, from initialization to release.
 */
package unnamed;

public enum DeviceSessionState {
    INITIALIZED,
    PENDING_OPEN,
    OPENING,
    OPENED,
    CONFIGURED,
    CLOSING,
    REOPENING,
    RELEASING,
    RELEASED,;
}
