/*
 * Binds a CoreWorker to a ModeHandler task built with 18 and overrides getThreadType to the main
 * thread. Its tag is the full class name, unlike PostponedGeofenceUpdateWorker, whose tag is
 * shortened.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.ExecutionThread;
import unnamed.ModeHandler;
import unnamed.WorkerTask;

public class PeriodicExecutionWorker extends CoreWorker {

    public PeriodicExecutionWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "PeriodicExecutionWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new ModeHandler(18);
    }

    @NonNull
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
