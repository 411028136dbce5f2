package com.google.android.gms.measurement.internal;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;

/**
 * Hands on package-private members of play-services-measurement 21.3.0's upload service (zzlh) and its database
 * (zzak) for SessionManager2's upload-callback role; one line each.
 */
public final class MeasurementBridge {
    private MeasurementBridge() {
    }

    /** The worker-thread check (zzgw.zzg) of the service's worker. */
    public static void checkOnWorkerThread(zzga worker) {
        worker.zzg();
    }

    /** The service's upload-state check (zzB). */
    public static void checkUploadState(zzlh service) {
        service.zzB();
    }

    /** Starts the next upload (zzX). */
    public static void startUpload(zzlh service) {
        service.zzX();
    }

    /** The database's worker-thread check. */
    public static void checkStorageOnWorkerThread(Object storage) {
        ((zzak) storage).zzg();
    }

    /** The database's initialised check (zzku.zzW). */
    public static void checkStorageInitialized(Object storage) {
        ((zzak) storage).zzW();
    }

    public static SQLiteDatabase database(Object storage) {
        return ((zzak) storage).zzh();
    }

    /** Marks a queued upload for retry (zzy: its retry count goes up). */
    public static void markForRetry(Object storage, long rowId) {
        ((zzak) storage).zzy(Collections.singletonList(rowId));
    }

    /** The measurement instance (zzgw.zzt) the database belongs to. */
    public static zzgd scion(Object storage) {
        return ((zzak) storage).zzt;
    }

    public static zzet logger(Object storage) {
        return ((zzak) storage).zzaA();
    }
}
