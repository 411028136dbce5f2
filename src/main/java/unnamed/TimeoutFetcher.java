/*
 * Completes a CallbackToFutureAdapter completer from a list of futures, with a 5000 ms timer
 * racing them. processRequest combines a copy of the futures into one future and schedules a
 * DispatchRunnable for the timeout on the scheduled executor. It then links cancellation of the
 * completer to the combined future and registers a listener that receives the completer, the timer
 * and cancelOnTimeout when the combined future finishes.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.ListFutureBridge;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFetcher implements RequestProcessor {
    public final boolean cancelOnTimeout;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final List tasks;
    public final long timeoutMs;

    public TimeoutFetcher(ArrayList arrayList, ScheduledExecutorService scheduledExecutorService, Executor executor) {
        this.tasks = arrayList;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
        this.timeoutMs = 5000L;
        this.cancelOnTimeout = false;
    }

    @Override
    public final Object processRequest(Completer completer) {
        // Copying the list keeps later changes to tasks out of this request.
        ArrayList arrayList = new ArrayList(this.tasks);
        ListenableFuture listenableJob = ListFutureBridge.newListFuture(arrayList, false, DeviceUtils.getBbSingleton());
        ScheduledFuture scheduledFutureSchedule = this.scheduler.schedule(new DispatchRunnable(this.executor, listenableJob, completer, this.timeoutMs), this.timeoutMs, TimeUnit.MILLISECONDS);
        TaskRunnable2 cancellationListener = new TaskRunnable2(27, listenableJob);
        completer.addCancellationListener(cancellationListener, this.executor);
        ViewRootState workBranch = new ViewRootState(completer, scheduledFutureSchedule, this.cancelOnTimeout);
        listenableJob.addListener(new ListenerRunnable(listenableJob, 0, workBranch), this.executor);
        // CallbackToFutureAdapter uses this returned object as a debug tag for the resulting
        // future.
        return "surfaceList";
    }
}
