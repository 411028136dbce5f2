package unnamed;

/**
 * What a DelayedAction runs: perform is called once each time the action runs.
 */
public interface ActionTarget {
    void perform();
}
