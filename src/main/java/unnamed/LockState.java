package unnamed;

/**
 * Whether a vendor app lock keeps the app from being killed, as stored under
 * "app_pn_lck_state_key" by its val.
 */
public enum LockState {
    NOT_APPLICABLE(-2),
    NO_DETECT(-1),
    APP_UNLOCKED(0),
    APP_LOCKED(1);

    private final int val;

    LockState(int val) {
        this.val = val;
    }

    public final int getVal() {
        return val;
    }
}
