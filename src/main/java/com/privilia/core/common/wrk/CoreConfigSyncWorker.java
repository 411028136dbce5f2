/*
 * Binds a CoreWorker to a ParserFactory task built with 9. It keeps the inherited thread type, so
 * unlike ChargingStateWorker it does not ask for the main thread.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.ParserFactory;
import unnamed.WorkerTask;

public class CoreConfigSyncWorker extends CoreWorker {
    public CoreConfigSyncWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "CoreConfigSyncWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new ParserFactory(9);
    }
}
