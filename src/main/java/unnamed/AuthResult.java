package unnamed;

/**
 * The outcome of a driver activation, as ConnectionNotifier.onAuthResult reads it. The activation's state callback
 * (ActionDispatcher.onStateChanged) reports it as SUCCESS or FAILED: the same outcomes as APPROVED and
 * REGISTRATION_FAILED.
 */
public enum AuthResult {
    APPROVED,
    NOT_ELIGIBLE,
    REGISTRATION_FAILED;

    public static final AuthResult SUCCESS = APPROVED;
    public static final AuthResult FAILED = REGISTRATION_FAILED;
}
