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
