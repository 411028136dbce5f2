/*
 * Binds a CoreWorker to a BoundedCache task created with 13. It keeps the inherited thread type,
 * and the before and after hooks come unchanged from CoreWorker.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.BoundedCache;
import unnamed.WorkerTask;

public class FreqLocationSyncWorker extends CoreWorker {
    public FreqLocationSyncWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "FreqLocationSyncWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new BoundedCache(13);
    }
}
