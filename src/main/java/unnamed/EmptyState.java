package unnamed;

/**
 * The state of a job with no completion handlers yet; ValidationUtils.EMPTY_NEW and EMPTY_ACTIVE are the two.
 */
public final class EmptyState implements IncompleteState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
