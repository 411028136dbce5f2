/*
 * Connects a WifiEventUploader to the BaseWorker framework: the constructor passes the context,
 * the name "WifiDataWorker" and the WorkManager parameters up, createWorkerImpl returns a new
 * uploader on each call, and getThreadType selects ExecutionThread.MAIN_THREAD.
 */
package com.privilia.core.data.device.wifi;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.ExecutionThread;
import unnamed.WifiEventUploader;
import unnamed.WorkerTask;

public class WifiDataWorker extends BaseWorker {
    public WifiDataWorker(Context context,
                          WorkerParameters workerParams) {
        super(context, "WifiDataWorker", workerParams);
    }

    @Override
    public final WorkerTask createWorkerImpl() {
        return new WifiEventUploader();
    }

    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
