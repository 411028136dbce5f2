package unnamed;

public enum SessionState {

    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED,
    // The capture session's states (SwitchMapHolder, SessionReleaser, CoreHelper) beside the camera's above.
    UNINITIALIZED,
    INITIALIZED,
    GET_SURFACE,
    OPENED,
    RELEASING,
    RELEASED
}
