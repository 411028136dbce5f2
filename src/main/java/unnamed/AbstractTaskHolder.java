package unnamed;

/**
 * Holds the action that a dispatcher runs once it is idle again (MultiCallback2 kind 25 runs it after clearing the
 * dispatcher's busy flag); null means nothing to run.
 */
public abstract class AbstractTaskHolder {
    public CheckedRunnable action;
}
