/*
 * Background worker that gives BaseWorker three things: the name "TripTypesSyncWorker", a task
 * created as ParserFactory(24), and the MAIN_THREAD execution type. What the task does and how
 * BaseWorker runs it are decided in those classes.
 */
package com.privilia.core.triptype;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.ExecutionThread;
import unnamed.ParserFactory;
import unnamed.WorkerTask;

public class TripTypesSyncWorker extends BaseWorker
{
    public TripTypesSyncWorker(Context context, WorkerParameters workerParams)
    {
        super(context, "TripTypesSyncWorker", workerParams);
    }

    @Override
    public final WorkerTask createWorkerImpl()
    {
        return new ParserFactory(24);
    }

    @Override
    public final ExecutionThread getThreadType()
    {
        return ExecutionThread.MAIN_THREAD;
    }
}
