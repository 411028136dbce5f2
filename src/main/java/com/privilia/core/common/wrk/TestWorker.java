/*
 * Binds a CoreWorker to a SurveyTask built with 22 and asks for the main thread.
 * InfoCollectorWorker uses the same task class with 0 and the default thread type.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.ExecutionThread;
import unnamed.SurveyTask;
import unnamed.WorkerTask;

public class TestWorker extends CoreWorker {
    public TestWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "TestWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new SurveyTask(22);
    }

    @NonNull
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
