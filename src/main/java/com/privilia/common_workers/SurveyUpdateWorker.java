package com.privilia.common_workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.privilia.core.common.wrk.CoreWorker;

import unnamed.TaskKind;
import unnamed.WorkerTask;

public class SurveyUpdateWorker extends CoreWorker {

    public SurveyUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, "SurveyUpdateWorker", params);
    }

    /**
     * Returns a new task on each call; EngCommandWorker uses the same task type with a different
     * argument.
     */
    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new TaskKind(21);
    }
}
