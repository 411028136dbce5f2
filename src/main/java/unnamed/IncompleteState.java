package unnamed;

/**
 * A job state that is not final yet: new (not active) or running (active).
 */
public interface IncompleteState {
    boolean isActive();
}
