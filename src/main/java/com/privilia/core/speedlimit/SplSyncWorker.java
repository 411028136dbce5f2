/*
 * Supplies BaseWorker with the worker name "SplSyncWorker" and a BatteryUtils created with 20 as
 * its WorkerTask.
 */
package com.privilia.core.speedlimit;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.BatteryUtils;
import unnamed.ExecutionThread;
import unnamed.WorkerTask;

public class SplSyncWorker extends BaseWorker {
    public SplSyncWorker(Context context, WorkerParameters params) {
         super(context, "SplSyncWorker", params);
    }
    
    @Override
    public final WorkerTask createWorkerImpl() {
        return new BatteryUtils(20);
    }
    
    /**
     * Replaces the inherited thread choice so that this task asks for ExecutionThread.MAIN_THREAD.
     */
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
