package unnamed;

/**
 * A view model's pending-update state (OdometerPromptViewModel's pendingUpdate, created with kind 2): the kind-2
 * MultiModeLiveData, a one-shot event; setEvent hands the value (the vehicle to update) to one observer once.
 */
public final class PendingState extends MultiModeLiveData {
    public PendingState(int kind) {
        super(kind);
    }

    public void setEvent(Object value) {
        setValue(value);
    }
}
