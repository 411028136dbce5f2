package unnamed;

import com.valrazo.infrastructure.workers.BaseWorker;

/**
 * A runnable whose work is chosen by kind. Kind 3 starts a worker's task on the app's background
 * executor (BaseWorker's BG_THREAD mode), with the same arguments as the main-thread start in
 * DelegatingAdapter. Kind 9 is posted on the EventLogger's handler by the engineering command "1";
 * nothing in the code shows what it runs, so it has no body here.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                BaseWorker worker = (BaseWorker) target;
                worker.runningOperation.start(worker.getApplicationContext(), worker.getInputData(), new PermissionHelper(6, worker));
                return;
            }
            default:
                return;
        }
    }
}
