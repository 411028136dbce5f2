package unnamed;

/**
 * Why a signed-in session ended, or that there is none.
 */
public enum SessionEndReason {
    NO_ACTIVE_SESSION,
    ENDED_INVALID_LICENSE_OR_NOT_ELIGIBLE,
    ENDED_BY_APP,
    ENDED_BY_LOGGED_IN_ELSEWHERE,
    ENDED_USER_ACCOUNT_CLOSED,
    ENDED_SESSION_EXPIRED
}
