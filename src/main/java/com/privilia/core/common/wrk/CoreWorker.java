/*
 * Shared base for the workers in this package, each of which passes its own tag up and overrides
 * createWorkerImpl with a concrete task. The onBeforeWork and onAfterWork hooks are final, so
 * every subclass gets the same enqueue check and the same worker-sourced geo update request.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.MultiModeHelper;
import unnamed.EventSource;
import unnamed.AppUtils3;
import unnamed.WorkerTask;

public class CoreWorker extends BaseWorker {
    public CoreWorker(@NonNull final Context context, @NonNull final String tag, @NonNull final WorkerParameters workerParams) {
        super(context, tag, workerParams);
    }

    @Nullable
    @Override
    public WorkerTask createWorkerImpl() {
        // Returns null only here; every subclass in this package overrides it to return a concrete
        // task.
        return null;
    }

    @Override
    public final void onBeforeWork() {
        AppUtils3.enqueueIfNeeded();
    }

    @Override
    public final void onAfterWork() {
        MultiModeHelper.onGeoUpdateRequested(EventSource.WORKER);
    }
}
