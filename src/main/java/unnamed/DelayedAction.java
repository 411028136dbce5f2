/*
 * Runnable that calls perform() on its target when run; both kind branches do the same thing, so
 * kind does not change what happens.
 */
package unnamed;

public final class DelayedAction implements Runnable {

    public final int kind;

    public final ActionTarget target;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.target.perform();
                return;
            default:
                this.target.perform();
                return;
        }
    }

    public DelayedAction(ActionTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
