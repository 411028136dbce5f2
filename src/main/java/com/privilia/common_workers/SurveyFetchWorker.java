package com.privilia.common_workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.privilia.core.common.wrk.CoreWorker;

import unnamed.GeoTripManager;
import unnamed.WorkerTask;

public class SurveyFetchWorker extends CoreWorker {
    public SurveyFetchWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, "SurveyFetchWorker", params);
    }

    /**
     * Returns a new task on each call; SurveyUpdateWorker passes the same argument to a different
     * task type.
     */
    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new GeoTripManager(21);
    }
}
