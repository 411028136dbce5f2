/*
 * Binds a CoreWorker to a WorkPolicyHelper task built with 20. Like the charging, periodic and
 * test workers, it overrides getThreadType to return the main thread.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.ExecutionThread;
import unnamed.WorkPolicyHelper;
import unnamed.WorkerTask;

public class StandbyWorker extends CoreWorker {
    public StandbyWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "StandbyWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new WorkPolicyHelper(20);
    }

    @NonNull
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
