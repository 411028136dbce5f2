/*
 * Supplies BaseWorker with the worker name "S3UploadSyncWorker" and a MultiRoleAdapter created
 * with 3 as its WorkerTask; getThreadType is not overridden, so BaseWorker's thread choice
 * applies.
 */
package com.privilia.core.fileupload;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.MultiRoleAdapter;
import unnamed.WorkerTask;

public class S3UploadSyncWorker extends BaseWorker {
    public S3UploadSyncWorker(Context context, WorkerParameters params) {
         super(context, "S3UploadSyncWorker", params);
    }
    
    @Override
    public final WorkerTask createWorkerImpl() {
        return new MultiRoleAdapter(3);
    }
}
