package com.privilia.common_workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.privilia.core.common.wrk.CoreWorker;

import unnamed.DialogHolder;
import unnamed.ExecutionThread;
import unnamed.WorkerTask;

public class DiscountNotifWorker extends CoreWorker {
    public DiscountNotifWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, "DiscountNotifWorker", params);
    }

    /**
     * Returns a new task on each call.
     */
    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new DialogHolder(17);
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
