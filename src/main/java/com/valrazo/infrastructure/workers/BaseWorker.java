package com.valrazo.infrastructure.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.StatusRunnable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import unnamed.AccountInfo;
import unnamed.CancelWorkRunnable;
import unnamed.DelegatingAdapter;
import unnamed.DialogHolder;
import unnamed.ExecutionThread;
import unnamed.ReplaceMode;
import unnamed.WorkerTask;

/**
 * Subclasses supply their operation through createWorkerImpl. prepare, onBeforeWork and onAfterWork
 * are optional hooks and do nothing here.
 */
public abstract class BaseWorker extends ListenableWorker
{
    public static final Map mActiveWorkers =
            Collections.synchronizedMap(new HashMap());
    public final String workName;
    public WorkerTask runningOperation;
    public DialogHolder workerDelegate;
    public CallbackToFutureAdapter.Completer completer;

    /**
     * Cancels both unique work names derived from serviceName. For example, "sync" gives
     * "sync_one_time" and "sync_periodic". A null serviceName throws before anything is cancelled.
     * Each cancellation is handed to the scheduler's task executor.
     */
    public static void cancelWorkByName(Context appCtx, String serviceName) {
        WorkManagerImpl scheduler = WorkManagerImpl.getInstance(appCtx);
        String oneTimeName = serviceName.concat("_one_time");
        CancelWorkRunnable cancelOneTime = new CancelWorkRunnable(scheduler, oneTimeName, 1);
        scheduler.getWorkTaskExecutor().executeOnTaskThread(cancelOneTime);
        WorkManagerImpl periodicScheduler = WorkManagerImpl.getInstance(appCtx);
        String periodicName = serviceName.concat("_periodic");
        CancelWorkRunnable cancelPeriodic = new CancelWorkRunnable(periodicScheduler, periodicName, 1);
        periodicScheduler.getWorkTaskExecutor().executeOnTaskThread(cancelPeriodic);
    }

    public BaseWorker(Context context, String workName, WorkerParameters workerParams) {
        super(context, workerParams);
        this.workName = workName;
    }

    /**
     * Runs first when the work starts, before the worker's lock is taken; like the other hooks it
     * does nothing here.
     */
    public void prepare() {
    }

    public void onBeforeWork() {
    }

    public void onAfterWork() {
    }

    public abstract WorkerTask createWorkerImpl();

    /**
     * Handle enqueuing worker. Policy to use in case of work already exists
     */
    public static void enqueueRequest(Context context, ReplaceMode enqueuePolicy, AccountInfo accountInfo)
    {
        // Without a repository there is no request to enqueue, so the call does nothing.
        if (accountInfo.getRepository() != null) {
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
            // id2 serves as the unique work name for the request.
            String id2 = accountInfo.getId2();
            // Only KEEP is kept. Every other ReplaceMode, including the soft and hard replace
            // modes, maps to REPLACE.
            boolean isKeepPolicy = enqueuePolicy == ReplaceMode.KEEP;

            ExistingPeriodicWorkPolicy validPolicy = isKeepPolicy ?
                    ExistingPeriodicWorkPolicy.KEEP : ExistingPeriodicWorkPolicy.REPLACE;

            PeriodicWorkRequest workRequest = accountInfo.getRepository();

            if (validPolicy == ExistingPeriodicWorkPolicy.UPDATE) {
                WorkerUpdater.enqueueUniquelyNamedPeriodic(workManager, id2, workRequest);
            } else {
                ExistingWorkPolicy existingPolicy = validPolicy == ExistingPeriodicWorkPolicy.KEEP ?
                        ExistingWorkPolicy.KEEP : ExistingWorkPolicy.REPLACE;
                // The request is enqueued as a single-item list under the unique name.
                new WorkContinuationImpl(
                        workManager,
                        id2,
                        existingPolicy,
                        Collections.singletonList(workRequest)).enqueue();
            }
        }
    }

    /**
     * Enqueues startParam's preferences under getName2(), choosing the policy from the state of
     * any work already under that name. Nothing happens when getPreferences() is null.
     */
    public static void enqueueWithPolicy(Context context, ReplaceMode preferHardReplace,
                                         AccountInfo startParam)
    {
        if (startParam.getPreferences() != null) {
            try {
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                StatusRunnable statusQuery = StatusRunnable.forUniqueWork(workManager, startParam.getName2());
                workManager.getWorkTaskExecutor().getSerialTaskExecutor().execute(statusQuery);
                // Waits for the status query. If it fails or is interrupted, the stack trace is
                // printed and nothing is enqueued.
                List workStatus = (List) statusQuery.getFuture().get();

                // When several records exist, only the first one's state is consulted.
                if (!workStatus.isEmpty()) {

                    if (preferHardReplace == ReplaceMode.HARD_REPLACE) {
                        // prefer with REPLACE all times
                        WorkManagerImpl.getInstance(context).enqueueUniqueWork(startParam.getName2(),
                                ExistingWorkPolicy.REPLACE, startParam.getPreferences());
                    } else if (preferHardReplace == ReplaceMode.SOFT_REPLACE) {

                        // replace only if work is not already running;
                        // keep otherwise
                        if (((WorkInfo) workStatus.get(0)).getState() != WorkInfo.State.RUNNING) {
                          WorkManagerImpl.getInstance(context).enqueueUniqueWork(startParam.getName2(),
                                  ExistingWorkPolicy.REPLACE, startParam.getPreferences());
                        }
                    } else {
                        // Default mode: blocked or cancelled work is replaced, running work is
                        // left untouched, and any other state is enqueued with KEEP.
                        if (((WorkInfo) workStatus.get(0)).getState() == WorkInfo.State.BLOCKED ||
                                ((WorkInfo) workStatus.get(0)).getState() == WorkInfo.State.CANCELLED) {
                            WorkManagerImpl.getInstance(context).enqueueUniqueWork(startParam.getName2(),
                                    ExistingWorkPolicy.REPLACE, startParam.getPreferences());
                        }
                        else if (((WorkInfo) workStatus.get(0)).getState() != WorkInfo.State.RUNNING) {
                            WorkManagerImpl.getInstance(context).enqueueUniqueWork(startParam.getName2(),
                                    ExistingWorkPolicy.KEEP, startParam.getPreferences());
                        }

                    }
                    // Existing work has been handled, so the first-time enqueue below is skipped.
                    return;
                }
                // No work exists under this name yet, so REPLACE just enqueues it.
                WorkManagerImpl.getInstance(context).enqueueUniqueWork(startParam.getName2(),
                        ExistingWorkPolicy.REPLACE, startParam.getPreferences());
                return;
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Perform cleanup in case job was stopped manually
     */
    @Override
    public final void onStopped() {
        // runningOperation may still be null, and then there is nothing to cancel.
        WorkerTask workerRunningOperation = this.runningOperation;
        if (workerRunningOperation != null) {
            workerRunningOperation.cancel();
        }
    }

    /**
     * @return future object of the work.
     */
    @Override
    public final ListenableFuture<Result> startWork()
    {
        ListenableFuture<Result> custom =
                CallbackToFutureAdapter.getFuture(new DelegatingAdapter(2, this));

        return custom;
    }

    /**
     * @return thread type information.
     */
    public ExecutionThread getThreadType() {
        // This is the default for every worker. Subclasses may override it to choose another
        // thread.
        return ExecutionThread.BG_THREAD;
    }

}
