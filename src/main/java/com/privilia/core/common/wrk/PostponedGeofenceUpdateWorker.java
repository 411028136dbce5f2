/*
 * Binds a CoreWorker to a GeofenceUpdateTask built with 18 and keeps the inherited thread type.
 */
package com.privilia.core.common.wrk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import unnamed.GeofenceUpdateTask;
import unnamed.WorkerTask;

public class PostponedGeofenceUpdateWorker extends CoreWorker {
    public PostponedGeofenceUpdateWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        // Unlike its sibling workers, this one passes an abbreviation as its tag rather than its
        // class name.
        super(context, "PstGeoUpdWrk", workerParams);
    }

    @NonNull
    @Override
    public final WorkerTask createWorkerImpl() {
        return new GeofenceUpdateTask(18);
    }
}
