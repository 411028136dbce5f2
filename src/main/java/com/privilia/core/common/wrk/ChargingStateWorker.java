/*
 * Binds a CoreWorker to a ParserFactory task built with the value 8, and overrides the thread type
 * so the task runs on the main thread instead of the inherited default.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.ExecutionThread;
import unnamed.ParserFactory;
import unnamed.WorkerTask;

public class ChargingStateWorker extends CoreWorker {
    public ChargingStateWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "ChargingStateWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new ParserFactory(8);
    }

    @NonNull
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
