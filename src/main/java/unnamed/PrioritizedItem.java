package unnamed;

/** An item of a prioritised list, as MultiModeHelper reads it: its priority and whether it is enabled. */
public final class PrioritizedItem {
    public final int priority;
    public final boolean enabled;

    public PrioritizedItem(int priority, boolean enabled) {
        this.priority = priority;
        this.enabled = enabled;
    }
}
