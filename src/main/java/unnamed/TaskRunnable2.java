/*
 * A single Runnable that picks one of many small deferred jobs by taskId and casts payload to the
 * type that case expects, so a mismatched id and payload fail with ClassCastException only when
 * run. The jobs include recreating an activity, tearing down BLE and request state, storing a
 * crash report, starting workers, camera open and close transitions, running pending or queued
 * callbacks, re-measuring a text viewer, and running the start step of WorkManager's
 * ConstraintTrackingWorker through reflective field access. Instances are posted to handlers or
 * executors or attached as future listeners. Case 20 itself builds a case 21 instance to cancel
 * its constraint monitor when the worker's future completes. Ids with no case fall to default.
 */
package unnamed;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.camera.core.impl.SessionConfig;
import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.AutoCompleteTextView;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.WorkerFactory;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

import com.valrazo.infrastructure.workers.BaseWorker;
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity;
import com.privilia.ui.activities.tools.ConfigMngr;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class TaskRunnable2 implements Runnable {
    /**
     * Chooses the case in run; payload must be the type that case casts to.
     */
    public final int taskId;
    public final Object payload;
    /** The session whose error listener kind 6 notifies. */
    public SessionConfig sessionConfig;

    public TaskRunnable2(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // Does nothing for a finishing activity. From API 28 on, the activity is recreated
            // directly.
            case 0: {
                Activity activity = (Activity) payload;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class activityThreadClass = RecreateHelper.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class activityThreadClass = RecreateHelper.activityThreadClass;
                        // On API 26 and 27 recreation goes through the reflected recreateMethod;
                        // on lower levels activity.recreate() is used, but with the lifecycle
                        // callback registered around it.
                        boolean needCallback = sdkInt == 26 || sdkInt == 27;
                        Method recreateMethod = RecreateHelper.recreateMethod;
                        // The reflective path is taken only if the reflected method exists
                        // whenever it is needed and at least one of the activity or proxy fields
                        // was resolved; otherwise control drops to the plain recreate below.
                        if ((!needCallback || recreateMethod != null)
                                && (RecreateHelper.mActivityField != null || RecreateHelper.mProxyField != null)) {
                            try {
                                Object mToken = RecreateHelper.tokenField.get(activity);
                                if (mToken != null) {
                                    Object mainThread = RecreateHelper.instanceField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallback callback = new RecreateCallback(activity);
                                        application.registerActivityLifecycleCallbacks(callback);
                                        Handler handler = RecreateHelper.handler;
                                        // The callback is registered and a task carrying the token
                                        // is posted before recreation starts, so both are in place
                                        // when the new instance appears.
                                        handler.post(new PostedTask(callback, 2, mToken));
                                        try {
                                            if (needCallback) {
                                                Integer zero = 0;
                                                Boolean bFalse = Boolean.FALSE;
                                                // Nine arguments in a fixed order: the token, then
                                                // null, null, 0, false, null, null, false, false.
                                                // The order must match the reflected signature
                                                // exactly.
                                                recreateMethod.invoke(mainThread, mToken, null, null, zero, bFalse, null, null, bFalse, bFalse);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so this follow-up task is queued
                                            // even when recreation throws.
                                            handler.post(new RecreateTask(application, 2, callback));
                                        }
                                        // Returning skips the fallback recreate. A null token, a
                                        // null main-thread object or any throwable from reflection
                                        // leads to the single plain recreate at the end instead.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // reflection failed; fall back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            // Stops all BLE activity, then reports a null result to the pending handler. The
            // handler and the active session are cleared afterwards, so a second run does not
            // notify again.
            case 1: {
                HttpRequest httpRequest = (HttpRequest) payload;
                Intrinsics.checkNotNullParameter(httpRequest, "");
                BleTagManager bleTagManager = (BleTagManager) httpRequest.bleManager;
                if (bleTagManager != null) {
                    bleTagManager.stopAll(true);
                }
                MultiTaskHandler taskHandler = (MultiTaskHandler) httpRequest.multiTaskHandler;
                if (taskHandler != null) {
                    taskHandler.notifyResult(null, null);
                }
                httpRequest.multiTaskHandler = null;
                httpRequest.activeSession = null;
                return;
            }
            // Stores a crash report JSON through the trip exporter, then schedules a refresh.
            case 2: {
                String reportJson = (String) payload;
                Intrinsics.checkNotNullParameter(reportJson, "$reportJson");
                AppServices components = AppServices.INSTANCE;
                TripDataExporter tripFileManager = AppServices.tripDataExporter;
                if (tripFileManager == null) {
                    // The exporter must be initialised before this task runs. This call always
                    // throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("tripFileManager");
                    throw null;
                }
                // The timestamp is taken when the task runs, not when it was created. The refresh
                // is enqueued only after the store call returns, using the KEEP mode.
                tripFileManager.compressAndStore(FileType.CRASH, System.currentTimeMillis(), reportJson);
                AppUtils3.enqueueRefresh(ReplaceMode.KEEP);
                return;
            }
            // Starts the worker's running operation with its application context and input data;
            // the PermissionHelper built with code 6 around the worker receives the outcome.
            // runningOperation must be non-null by then.
            case 3: {
                BaseWorker baseWorker = (BaseWorker) payload;
                WorkerTask workRunner = baseWorker.runningOperation;
                Data inputData = baseWorker.getInputData();
                workRunner.start(baseWorker.getApplicationContext(), inputData, new PermissionHelper(6, baseWorker));
                return;
            }
            case 4: {
                ConnectedDevicesScanner bluetoothScanner = (ConnectedDevicesScanner) payload;
                Intrinsics.checkNotNullParameter(bluetoothScanner, "");
                // Tells the scanner's consumers about the current state.
                bluetoothScanner.notifyConsumers();
                return;
            }
            // Runs the payload's task directly on whatever thread executes this runnable.
            case 5:
                ((WorkerTaskRunner) payload).runTask();
                return;
            case 6: {
                SessionError lx = SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
                ((SessionConfig.ErrorListener) payload).onError(sessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            }
            // Does nothing if the action was already handled. checkState throws
            // IllegalStateException unless the controller is REOPENING. The camera is then opened
            // if the owner reports it open and closed otherwise, with true in both cases.
            case 7: {
                DeferredAction deferredAction = (DeferredAction) payload;
                if (!deferredAction.handled) {
                    Preconditions.checkState(((CameraOwner) deferredAction.payload).controller.state == DeviceSessionState.REOPENING ? true : false, null);
                    if (((CameraOwner) deferredAction.payload).isOpen()) {
                        ((CameraOwner) deferredAction.payload).controller.openCamera(true);
                    } else {
                        ((CameraOwner) deferredAction.payload).controller.closeCamera(true);
                    }
                }
                return;
            }
            // Flushes the recording task.
            case 8:
                ((RecordingTask) payload).flush();
                return;
            case 9:
                // Forwards the holder's data to MainThreadUtils.post; the holder itself is not
                // passed on.
                MainThreadUtils.post(((PayloadHolder) payload).data);
                return;
            case 10: {
                PendingOpenState pendingOpenState = (PendingOpenState) (Holder) payload;
                // Closes only if the camera is still PENDING_OPEN, so a camera that has since
                // opened or closed is left alone.
                if (pendingOpenState.camera.state == DeviceSessionState.PENDING_OPEN) {
                    pendingOpenState.camera.closeCamera(false);
                }
                return;
            }
            case 11: {
                CaptureSetting captureSetting = (CaptureSetting) payload;
                // The session is closed only while the controller is OPENED; in any other state
                // the task is a no-op.
                if (((CameraController) captureSetting.cameraController).state == DeviceSessionState.OPENED) {
                    ((CameraController) captureSetting.cameraController).closeSession();
                }
                return;
            }
            case 12:
                // Walks the set in insertion order. getClass throws on a null element, which stops
                // the rest of the loop. Each callback receives itself as its argument. The set
                // must not change during the loop, or the iterator throws
                // ConcurrentModificationException.
                for (Callback callback : (LinkedHashSet<Callback>) payload) {
                    callback.getClass();
                    callback.invoke(callback);
                }
                return;
            case 13:
                // Calls a library method by name through LibraryFields, so a renamed method in
                // that library fails only at run time.
                LibraryFields.call((CarouselLayoutManager) payload, "refreshKeylineState");
                return;
            case 14:
                // Calls animateIcon(true) by name on the payload, whatever its type.
                LibraryFields.call(payload, "animateIcon", true);
                return;
            case 15: {
                StateHolder stateHolder = (StateHolder) payload;
                // The update is scheduled before onboarding moves to the TERMS step. The owner
                // must be a VerifyCodeFragment inside an OnboardingActivity, or the casts throw.
                stateHolder.scheduleUpdate();
                ((OnboardingActivity) ((VerifyCodeFragment) (OnboardingView) stateHolder.getOwner()).requireActivity()).dispatchAction(OnboardingStep.TERMS, null);
                return;
            }
            // Makes the activity rebuild its options menu.
            case 16:
                ((Activity) payload).invalidateOptionsMenu();
                return;
            case 17: {
                DrawListenerExecutor executor = (DrawListenerExecutor) payload;
                Runnable runnable = executor.pendingTask;
                if (runnable != null) {
                    // The task runs before the field is cleared, so a task that throws stays
                    // pending and would run again on the next run.
                    runnable.run();
                    executor.pendingTask = null;
                }
                return;
            }
            case 18:
                // Flushes the given dispatcher.
                Dispatcher.flush((Dispatcher) payload);
                return;
            case 19: {
                ConfigMngr configMngr = (ConfigMngr) payload;
                TextView configView = configMngr.configView;
                String text = configMngr.configText;
                // Builds one IntPair per segment between consecutive newline positions. Each pair
                // holds the segment's start offset and a running counter. The loop stops at length
                // - 1, so fewer than two positions give an empty list.
                ArrayList list = new ArrayList<>();
                int[] lineBreaks = ConfigMngr.findAll(text, "\n");
                int lines = -8;
                for (int i = 0; i < lineBreaks.length - 1; i++) {
                    String substring = text.substring(lineBreaks[i], lineBreaks[i + 1]);
                    float measureText = configView.getPaint().measureText(substring);
                    if (measureText >= configView.getMeasuredWidth()) {
                        // Only segments at least as wide as the view add to the counter. For
                        // example, a segment measuring 250 in a view 100 wide adds floor(2.5) = 2,
                        // while one measuring 90 adds nothing. The pair is recorded after this
                        // addition, so it includes its own segment.
                        lines += (int) Math.floor(measureText / configView.getMeasuredWidth());
                    }
                    int startIndex = lineBreaks[i];
                    IntPair pair = new IntPair();
                    pair.first = startIndex;
                    pair.second = lines;
                    list.add(pair);
                }
                configMngr.matchRanges = list;
                int[] matchPositions = configMngr.matchPositions;
                // The current match is re-highlighted against the new ranges. currentMatch must be
                // a valid index into matchPositions, and negative positions are skipped.
                if (matchPositions != null && matchPositions.length > 0) {
                    int matchPosition = matchPositions[configMngr.currentMatch];
                    if (matchPosition >= 0) {
                        configMngr.highlightMatch(matchPosition, configMngr.searchText);
                    }
                }
                return;
            }
            case 20: {
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) payload;
                Intrinsics.checkNotNullParameter(trackingWorker, "");
                // Once the worker's future is cancelled, none of the start logic runs.
                if (!((SettableFuture) LibraryFields.get(trackingWorker, "future")).isCancelled()) {
                    String className = null;
                    Object argument = trackingWorker.getInputData().getKeyValueMap().get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    if (argument instanceof String) {
                        className = (String) argument;
                    }
                    WorkerController logger = WorkerController.getInstance();
                    Intrinsics.checkNotNullExpressionValue(logger, "get()");
                    // A missing, non-string or empty class name logs an error and fails the work.
                    if (className != null && className.length() != 0) {
                        WorkerFactory delegateFactory = trackingWorker.getWorkerFactory();
                        Context context = trackingWorker.getApplicationContext();
                        WorkerParameters parameters = (WorkerParameters) LibraryFields.get(trackingWorker, "workerParameters");
                        delegateFactory.getClass();
                        // The delegate is made by the worker's factory, with the default fallback,
                        // and stored into the private field by reflection. A null delegate fails
                        // the work.
                        LibraryFields.set(trackingWorker, "delegate", delegateFactory.createWorkerWithDefaultFallback(context, className, parameters)); if (trackingWorker.getDelegate() == null) {
                            logger.logDebug(ConstraintTrackingLog.TAG, "No worker to delegate to.");
                            SettableFuture future = (SettableFuture) LibraryFields.get(trackingWorker, "future");
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new ListenableWorker.Result.Failure());
                        } else {
                            WorkManagerImpl workManager = WorkManagerImpl.getInstance(trackingWorker.getApplicationContext());
                            WorkSpecDao workSpecStore = workManager.getWorkDatabase().workSpecDao();
                            String id = trackingWorker.getId().toString();
                            Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                            WorkSpec workSpec = workSpecStore.getWorkSpec(id);
                            // A work id with no WorkSpec in the database fails the work without
                            // logging.
                            if (workSpec == null) {
                                SettableFuture future = (SettableFuture) LibraryFields.get(trackingWorker, "future");
                                Intrinsics.checkNotNullExpressionValue(future, "future");
                                String tag = ConstraintTrackingLog.TAG;
                                future.set(new ListenableWorker.Result.Failure());
                            } else {
                                Trackers trackers = workManager.getTrackers();
                                Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                                MultiRoleAdapter workConstraintsTracker = new MultiRoleAdapter(trackers);
                                CoroutineDispatcher coroutineDispatcher = ExecutorsKt.from(workManager.getWorkTaskExecutor().getSerialTaskExecutor());
                                Intrinsics.checkNotNullExpressionValue(coroutineDispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                                Job jobMonitor = ConstraintsHelper.createMonitor(workConstraintsTracker, workSpec, coroutineDispatcher, trackingWorker);
                                ((SettableFuture) LibraryFields.get(trackingWorker, "future")).addListener(new TaskRunnable2(21, jobMonitor), new TaskExecutor(6));
                                // If the spec has no unmet constraints, the delegate starts now
                                // and its result is forwarded by a DispatchTask5 with code 19 on
                                // the background executor. Otherwise the work asks for a retry at
                                // once.
                                if (workConstraintsTracker.isUnconstrained(workSpec)) {
                                    logger.logDebug(ConstraintTrackingLog.TAG, "Constraints met for delegate ".concat(className));
                                    try {
                                        ListenableWorker delegate = trackingWorker.getDelegate();
                                        Intrinsics.checkNotNull(delegate);
                                        com.google.common.util.concurrent.ListenableFuture startFuture = delegate.startWork();
                                        Intrinsics.checkNotNullExpressionValue(startFuture, "delegate!!.startWork()");
                                        startFuture.addListener(new DispatchTask5(trackingWorker, 19, startFuture), trackingWorker.getBackgroundExecutor());
                                    } catch (Throwable th) {
                                        String tag = ConstraintTrackingLog.TAG;
                                        String message = HashUtils.concat("Delegated worker ", className, " threw exception in startWork.");
                                        // Logged only at verbose or debug levels, since Log.DEBUG
                                        // is 3.
                                        if (logger.level <= 3) {
                                            Log.d(tag, message, th);
                                        }
                                        // Under the worker's lock, a startWork failure becomes
                                        // Retry if the constraints were flagged unmet in the
                                        // meantime, and Failure otherwise.
                                        synchronized (LibraryFields.get(trackingWorker, "lock")) {
                                            if ((Boolean) LibraryFields.get(trackingWorker, "areConstraintsUnmet")) {
                                                logger.logDebug(tag, "Constraints were unmet, Retrying.");
                                                SettableFuture future = (SettableFuture) LibraryFields.get(trackingWorker, "future");
                                                Intrinsics.checkNotNullExpressionValue(future, "future");
                                                future.set(new ListenableWorker.Result.Retry());
                                            } else {
                                                SettableFuture future = (SettableFuture) LibraryFields.get(trackingWorker, "future");
                                                Intrinsics.checkNotNullExpressionValue(future, "future");
                                                future.set(new ListenableWorker.Result.Failure());
                                            }
                                        }
                                    }
                                } else {
                                    logger.logDebug(ConstraintTrackingLog.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                                    SettableFuture future = (SettableFuture) LibraryFields.get(trackingWorker, "future");
                                    Intrinsics.checkNotNullExpressionValue(future, "future");
                                    future.set(new ListenableWorker.Result.Retry());
                                }
                            }
                        }
                    } else {
                        logger.logError(ConstraintTrackingLog.TAG, "No worker to delegate to.");
                        SettableFuture future = (SettableFuture) LibraryFields.get(trackingWorker, "future");
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.set(new ListenableWorker.Result.Failure());
                    }
                }
                return;
            }
            // Cancels the constraint monitor job that case 20 attached to the worker's future.
            case 21: {
                Job signal = (Job) payload;
                Intrinsics.checkNotNullParameter(signal, "");
                signal.cancel(null);
                return;
            }
            case 22: {
                CoroutineWorker coroutineWorker = (CoroutineWorker) payload;
                Intrinsics.checkNotNullParameter(coroutineWorker, "");
                // Only a cancelled future cancels the coroutine job; a completed or failed future
                // leaves it untouched.
                if (coroutineWorker.getFuture$work_runtime_ktx_release().isCancelled()) {
                    coroutineWorker.getJob$work_runtime_ktx_release().cancel(null);
                }
                return;
            }
            case 23: {
                MultiTaskHandler listener = (MultiTaskHandler) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                ((ServiceHolder2) listener.target).processQueue();
                return;
            }
            // Fails the completer's future with a fixed message instead of producing a snapshot.
            case 24: {
                Exception exception = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                ((CallbackToFutureAdapter.Completer) payload).setException(exception);
                return;
            }
            case 25:
                ((ResourceHolder) payload).close();
                return;
            case 26: {
                DefaultSurfaceProcessor backendHandler = (DefaultSurfaceProcessor) payload;
                // The released flag is set before the check, so checkReadyToRelease sees the
                // processor as released.
                LibraryFields.set(backendHandler, "mIsReleased", true);
                LibraryFields.call(backendHandler, "checkReadyToRelease");
                return;
            }
            case 27:
                ((ListenableFuture) payload).cancel(true);
                return;
            case 28: {
                BleTagDevice bleTagDevice = (BleTagDevice) payload;
                Intrinsics.checkNotNullParameter(bleTagDevice, "");
                // Disconnects first, then drops the callback, so callbacks that fire during the
                // disconnect can still reach it.
                bleTagDevice.disconnect(true);
                bleTagDevice.callback = null;
                return;
            }
            default: {
                Object popupState = payload;
                // Reached by any id without a case, including negatives and ids above 28. The
                // popup's current visibility is copied into both the end-icon checked state and
                // the dirty flag.
                boolean isPopupShowing = ((AutoCompleteTextView) LibraryFields.get(popupState, "autoCompleteTextView")).isPopupShowing();
                LibraryFields.call(popupState, "setEndIconChecked", isPopupShowing);
                LibraryFields.set(popupState, "dropdownPopupDirty", isPopupShowing);
                return;
            }
        }
    }

    /**
     * Fixes the id at 6 and fills sessionConfig, which case 6 passes to the listener along with
     * the surface-reset error.
     */
    public TaskRunnable2(SessionConfig.ErrorListener surfaceResetter, SessionConfig sessionConfig) {
        this.taskId = 6;
        this.payload = surfaceResetter;
        this.sessionConfig = sessionConfig;
    }
}
