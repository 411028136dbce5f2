/*
 * Wraps a Runnable and chooses how to run it by kind. Kind 0 catches any Exception and logs it
 * through ObservableBase.logError. Kinds 1 and 2 run the delegate directly. Any other kind first
 * sets the calling thread's Android priority to 0 (the default) and then runs the delegate.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.delegate.run();
                    return;
                } catch (Exception e) {
                    ObservableBase.logError("Executor", "Background execution failure.", e);
                    return;
                }
            case 1:
                this.delegate.run();
                return;
            case 2:
                this.delegate.run();
                return;
            default:
                // setThreadPriority changes the thread that executes this wrapper, so on a pooled
                // thread the new priority stays for later tasks.
                android.os.Process.setThreadPriority(0);
                this.delegate.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 1 reports the delegate's string; every other kind uses Object's identity
        // string.
        switch (this.kind) {
            case 1:
                return this.delegate.toString();
            default:
                return super.toString();
        }
    }
}
