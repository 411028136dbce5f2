package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Logger;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.Future;

/**
 * Work posted to a handler, by kind. Kind 13: the service-binding report of a Google API connection
 * (TripDataExporter.onReportServiceBinding posts it on the API manager's handler), handed to the connection of
 * the exporter's key. Kind 11: the foreground update of an expedited work (WorkForegroundRunnable adds it as the
 * listener of the worker's foreground info, target the runnable, arg that pending info).
 */
public final class ScheduledTaskTwo implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ScheduledTaskTwo(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 4: a font request's typeface (arg) handed to its FontsContractCompat callback (target) on the callback's
     * handler (CoreRepository.postResult).
     */
    public ScheduledTaskTwo(Object target, int kind, Object arg) {
        this(kind, target, arg, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                updateForeground();
                return;
            case 4:
                ((FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) arg);
                return;
            case 13:
                ((TripDataExporter) target).dispatchEvent((ConnectionResult) arg);
                return;
        }
    }

    /**
     * Kind 11 (WorkManager's foreground update): unless the work's future was cancelled, the worker's foreground
     * info goes to the notification updater, whose result completes the work's future; a worker marked important
     * that gave no info, or any failure, fails the future. The pending result may hold the worker's info future
     * itself (TaskRunnable hands it on as it is), which is then waited for.
     */
    public void updateForeground() {
        WorkForegroundRunnable runnable = (WorkForegroundRunnable) target;
        if (runnable.future.isCancelled()) {
            return;
        }
        try {
            Object info = ((PendingResult) arg).get();
            if (info instanceof Future) {
                info = ((Future) info).get();
            }
            if (info == null) {
                throw new IllegalStateException("Worker was marked important (" + runnable.workSpec.workerClassName + ") but did not provide ForegroundInfo");
            }
            Logger.get().debug(WorkForegroundRunnable.TAG, "Updating notification for " + runnable.workSpec.workerClassName);
            ListenableWorker worker = (ListenableWorker) runnable.foregroundUpdater.owner;
            runnable.future.setResult(runnable.notificationUpdater.setForegroundAsync(runnable.context, worker.getId(), (ForegroundInfo) info));
        } catch (Throwable throwable) {
            runnable.future.setException(throwable);
        }
    }
}
