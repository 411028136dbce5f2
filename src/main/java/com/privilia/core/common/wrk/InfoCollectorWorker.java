/*
 * Binds a CoreWorker to a SurveyTask created with 0 and keeps the inherited thread type.
 * TestWorker uses the same task class with 22, but on the main thread.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.SurveyTask;
import unnamed.WorkerTask;

public class InfoCollectorWorker extends CoreWorker {
    public InfoCollectorWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "InfoCollectorWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new SurveyTask(0);
    }
}
