package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

/**
 * The project's hand-on to the Worker's package-private result future, for the project's copy of the worker's
 * doWork runnable (TaskRunnable3 kind 5), and the WorkInfo of a work record (MultiModeHandler's default kind).
 */
public final class WorkerBridge {

    public static SettableFuture<ListenableWorker.Result> future(Worker worker) {
        return worker.mFuture;
    }

    /** CoroutineWorker's result future (internal to work-runtime-ktx), for the project's copy of its startWork block. */
    public static SettableFuture<ListenableWorker.Result> future(CoroutineWorker worker) {
        return worker.getFuture$work_runtime_ktx_release();
    }

    /** Completes CoroutineWorker's foreground-info future (JobListenableFuture, internal to work-runtime-ktx). */
    public static void complete(com.google.common.util.concurrent.ListenableFuture<ForegroundInfo> future, ForegroundInfo info) {
        ((JobListenableFuture<ForegroundInfo>) future).complete(info);
    }

    /**
     * The WorkInfo of a newer WorkManager's constructor, built as the served one's: its WorkInfo has no slot for the
     * constraints, initial delay, periodicity, next schedule time or stop reason, so those are dropped.
     */
    public static WorkInfo workInfo(UUID id, WorkInfo.State state, Set<String> tags, Data outputData, Data progress,
            int runAttemptCount, int generation, Constraints constraints, long initialDelayMillis, Object periodicityInfo,
            long nextScheduleTimeMillis, int stopReason) {
        return new WorkInfo(id, state, outputData, new ArrayList<>(tags), progress, runAttemptCount, generation);
    }
}
