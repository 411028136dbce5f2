/*
 * Completion state that is never empty and always returns the CoroutineHandler it was created
 * with.
 */
package unnamed;

public final class FixedResultHolder implements JobCompletionState {
    public final CoroutineHandler value;

    public FixedResultHolder(CoroutineHandler value) {
        this.value = value;
    }

    @Override // unnamed.JobCompletionState
    public final boolean isEmpty() {
        return false;
    }

    @Override // unnamed.JobCompletionState
    public final CoroutineHandler getValue() {
        return value;
    }
}
