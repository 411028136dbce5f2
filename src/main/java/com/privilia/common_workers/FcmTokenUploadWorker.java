package com.privilia.common_workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.privilia.core.common.wrk.CoreWorker;

import unnamed.ExecutionThread;
import unnamed.WorkPolicyHelper;
import unnamed.WorkerTask;

public class FcmTokenUploadWorker extends CoreWorker {
    public FcmTokenUploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, "FcmTokenUploadWorker", params);
    }

    /**
     * Returns a new task on each call; AppConfigSyncWorker uses the same task type with a
     * different argument.
     */
    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new WorkPolicyHelper(12);
    }

    /**
     * Declares MAIN_THREAD as this worker's thread, so any long blocking work in the task would
     * hold up the main thread.
     */
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
