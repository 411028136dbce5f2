package unnamed;

/**
 * An action kept until what it needs exists, then run once: the deferred lifecycle helpers (AppCoordinator's map
 * delegate role, TypedComponentListener's delegate-created role) queue them until their delegate is created, and
 * StartActivityAction is one. run() performs execute(). state is the lifecycle state the action belongs to
 * (AppCoordinator.popAbove drops queued actions at or above a state); 0 for an action made without one.
 */
public abstract class PendingAction implements Runnable {
    public final int state;

    protected PendingAction() {
        this(0);
    }

    protected PendingAction(int state) {
        this.state = state;
    }

    public abstract void execute();

    public int getState() {
        return state;
    }

    @Override
    public void run() {
        execute();
    }
}
