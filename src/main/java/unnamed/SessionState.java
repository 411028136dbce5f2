package unnamed;

public enum SessionState {

    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
