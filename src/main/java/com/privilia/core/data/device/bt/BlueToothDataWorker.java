/*
 * Runs a BluetoothDataTask on the main thread. It extends BaseWorker directly rather than
 * CoreWorker, so CoreWorker's before and after hooks do not apply to it.
 */
package com.privilia.core.data.device.bt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.BluetoothDataTask;
import unnamed.ExecutionThread;
import unnamed.WorkerTask;

public class BlueToothDataWorker extends BaseWorker {

    public BlueToothDataWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, "BlueToothDataWorker", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new BluetoothDataTask();
    }

    @NonNull
    @Override
    public final ExecutionThread getThreadType() {
        return ExecutionThread.MAIN_THREAD;
    }
}
