package com.privilia.common_workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.privilia.core.common.wrk.CoreWorker;

import unnamed.TaskKind;
import unnamed.WorkerTask;

public class EngCommandWorker extends CoreWorker {

    public EngCommandWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, "EngCommandWorker", params);
    }

    /**
     * Returns a new task on each call; SurveyUpdateWorker uses the same task type with a different
     * argument.
     */
    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new TaskKind(11);
    }
}
