/*
 * Supplies BaseWorker with the worker name "StatsUpdateWorker" and a ParserFactory created with 21
 * as its WorkerTask, and asks for ExecutionThread.MAIN_THREAD as its thread.
 */
package com.privilia.core.stats;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.ExecutionThread;
import unnamed.ParserFactory;
import unnamed.WorkerTask;

public class StatsUpdateWorker extends BaseWorker {
    public StatsUpdateWorker(Context context, WorkerParameters params) {
        super(context, "StatsUpdateWorker", params);
    }

    @Override
    public final WorkerTask createWorkerImpl() {
        return new ParserFactory(21);
    }
    
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
