/*
 * Runs as a WorkManager worker under the name "OdometerSyncWorker" and delegates its work to the
 * task returned by createWorkerImpl.
 */
package com.privilia.odometer;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.AddressUtils;
import unnamed.WorkerTask;

public class OdometerSyncWorker extends BaseWorker {

    public OdometerSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, "OdometerSyncWorker", workerParams);
    }

    @Override
    public final WorkerTask createWorkerImpl() {
        // The returned WorkerTask does the actual work.
        return new AddressUtils(17);
    }
}
