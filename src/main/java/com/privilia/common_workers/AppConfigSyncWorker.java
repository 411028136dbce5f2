package com.privilia.common_workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.privilia.core.common.wrk.CoreWorker;

import unnamed.WorkPolicyHelper;
import unnamed.WorkerTask;

public class AppConfigSyncWorker extends CoreWorker {
    /**
     * The name given to the base class is this class's own simple name.
     */
    public AppConfigSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, "AppConfigSyncWorker", params);
    }

    /**
     * Returns a new task on each call; FcmTokenUploadWorker uses the same task type with a
     * different argument.
     */
    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new WorkPolicyHelper(5);
    }

}
