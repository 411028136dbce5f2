package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * The project's hand-on to the Worker's package-private result future, for the project's copy of the worker's
 * doWork runnable (TaskRunnable3 kind 5).
 */
public final class WorkerBridge {

    public static SettableFuture<ListenableWorker.Result> future(Worker worker) {
        return worker.mFuture;
    }
}
