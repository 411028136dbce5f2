package unnamed;

/**
 * Whether the user applied the auto-reset permission change from its popup (TaskKind's applyAutoReset and
 * applyAutoResetAgain set it). A holder: it keeps the value and hands it back.
 */
public final class AutoResetState {
    public static final AutoResetState INSTANCE = new AutoResetState();

    private volatile boolean autoResetApplied;

    public boolean isAutoResetApplied() {
        return autoResetApplied;
    }

    public void setAutoResetApplied(boolean applied) {
        this.autoResetApplied = applied;
    }
}
