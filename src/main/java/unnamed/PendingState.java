package unnamed;

/**
 * A view model's pending-update state (OdometerPromptViewModel's pendingUpdate, created with kind 2). It holds
 * the kind it was created with; nothing in the tree reads more of it.
 */
public final class PendingState {
    public final int kind;

    public PendingState(int kind) {
        this.kind = kind;
    }
}
