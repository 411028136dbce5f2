/*
 * Runs as a background worker named "TransitionApiRestartWorker" and hands its work to the
 * WorkerTask that createWorkerImpl supplies.
 */
package com.privilia.core.driving.detection.transition;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valrazo.infrastructure.workers.BaseWorker;

import unnamed.Authenticator;
import unnamed.WorkerTask;

public class TransitionApiRestartWorker extends BaseWorker
{
    public TransitionApiRestartWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, "TransitionApiRestartWorker", workerParameters);
    }

    /**
     * Each call supplies a new Authenticator built with 23.
     */
    @Override
    public final WorkerTask createWorkerImpl() {
        return new Authenticator(23);
    }
}
