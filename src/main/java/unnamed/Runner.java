package unnamed;

/** Runs one measurement job on its own thread, chosen by kind: 3 registers the trigger manager's triggers. */
public final class Runner implements Runnable {
    public final int kind;
    public Object target;

    public Runner(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((TriggerManager) target).registerTriggers();
                return;
            default:
                throw new IllegalStateException("Unknown runner kind " + kind);
        }
    }
}
