/*
 * Runs one of many unrelated small jobs chosen by the integer id given at construction: camera
 * session and surface bookkeeping, camera binding, deferred providers, constraint tracking, crash,
 * trip and launch reporting, and thread setup. Each job casts the stored `second` object to the
 * thing that owns the work and the stored `first` object to its argument, then calls into that
 * owner. Ids 0 through 27 each have their own branch, and any other id falls to the default
 * branch, which runs a Callable. Several branches reach library internals through `LibraryFields`
 * by field or method name, so they depend on those names existing at run time. Any throwable
 * escaping a branch is rethrown unchanged, with checked exceptions passed through unwrapped.
 */
package unnamed;
import androidx.camera.core.impl.CameraImplBridge;
import androidx.camera.core.impl.UseCaseAttachState;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.SurfaceOutput;
import java.util.Map;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.util.GLUtils;
import androidx.camera.core.processing.ProcessingBridge;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.camera.core.impl.CameraCaptureResult;
import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred.DeferredHandler;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import android.app.ApplicationExitInfo;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.view.Surface;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.privilia.intsdk.model.data.ShortLocation;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable once built: all three fields are final and assigned only in the constructors, so one
 * instance always runs the same branch on the same pair of objects.
 */
public final class DispatchTask5 implements Runnable {
    /**
     * Branch selector for run(); values 0 to 27 pick a named case and every other value picks the
     * default Callable branch.
     */
    public final int id;
    /**
     * Receiver of the job, cast inside run() to the type that the chosen branch expects; a
     * mismatched id and object pair fails with ClassCastException when the task runs.
     */
    public final Object second;
    /**
     * Argument of the job, cast per branch in the same way as `second`.
     */
    public final Object first;

    /**
     * Parameter order differs from field order: the first parameter becomes `second` (the owner)
     * and the last becomes `first` (the argument).
     */
    public DispatchTask5(Object obj, int id, Object obj2) {
        this.id = id;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Fixes the id at 21, the branch that builds a report entry from the helper and the payload.
     */
    public DispatchTask5(SharedHelper sharedHelper, ReportPayload payload, ReportOptions options, ReportContext reportContext) {
        this.id = 21;
        this.second = sharedHelper;
        this.first = payload;
    }

    @Override
    public final void run() {
        // Locals named for their role, so each branch reads as owner.method(argument).
        Object owner = this.second;
        Object argument = this.first;
        // One try covers every branch so that any throwable, including checked ones from
        // Future.get or Callable.call, reaches the single rethrow at the end.
        try {
            switch (this.id) {
                case 0:
                    TripRecorder tripRecorder = (TripRecorder) owner;
                    // Kotlin null checks on captured values; they throw before any state is
                    // touched if the owner or listener is null.
                    Intrinsics.checkNotNullParameter(tripRecorder, "this$0");
                    MultiTaskHandler multiTaskHandler = (MultiTaskHandler) argument;
                    Intrinsics.checkNotNullParameter(multiTaskHandler, "$listener");
                    // Locking the counter makes the decrement and the queue processing one step
                    // relative to other holders of the same lock, so processQueue runs once, when
                    // the last pending item finishes; with a count of 3 only the third call
                    // reaches zero.
                    synchronized (tripRecorder.pendingCount) {
                        if (tripRecorder.pendingCount.decrementAndGet() == 0) {
                            ((ServiceHolder2) multiTaskHandler.target).processQueue();
                        }
                    }
                    return;
                case 1:
                    ImageReaderWrapper imageReaderWrapper = (ImageReaderWrapper) owner;
                    // getClass() serves as a null check, so a null owner fails here rather than
                    // inside the callback.
                    imageReaderWrapper.getClass();
                    ((ImageReaderCallback) argument).handle(imageReaderWrapper);
                    return;
                case 2:
                    Runnable runnable = (Runnable) argument;
                    SerialExecutor2 serialExecutor2 = (SerialExecutor2) owner;
                    // Null check on the executor before the task runs, so a null owner fails
                    // before the wrapped runnable starts.
                    serialExecutor2.getClass();
                    try {
                        runnable.run();
                        return;
                    } finally {
                        serialExecutor2.scheduleNext();
                    }
                case 3:
                    LaunchReporter launchReporter = (LaunchReporter) owner;
                    Intrinsics.checkNotNullParameter(launchReporter, "this$0");
                    Context context = (Context) argument;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Starts empty and stays empty if building the launch JSON fails, so the
                    // launch event is still tracked, with an empty body.
                    String launchInfo = "";
                    // ApplicationExitInfo exists only from API 30, so older devices skip the
                    // exit-reason event entirely and go straight to the launch event.
                    if (sdkInt >= 30) {
                        BatteryUtils.Companion deviceChecks = BatteryUtils.Companion;
                        List processExitReasons = BatteryUtils.getProcessExitReasons(context);
                        // No event is sent when the list is empty; otherwise only the entry at
                        // index 0 is reported.
                        if (!processExitReasons.isEmpty()) {
                            String exitInfo;
                            try {
                                ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) processExitReasons.get(0);
                                JSONObject jSONObject = new JSONObject();
                                // Time is formatted with an offset-bearing ISO-style pattern so
                                // the receiver can tell the device's time zone.
                                jSONObject.put("time", DateUtils.formatTimestamp(applicationExitInfo.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
                                String reason;
                                // Maps the platform exit-reason constants 0 to 12 to short labels;
                                // any other code, including reasons added in later platform
                                // versions, becomes "other".
                                switch (applicationExitInfo.getReason()) {
                                    case 0:
                                        reason = "undef";
                                        break;
                                    case 1:
                                        reason = "exit_self";
                                        break;
                                    case 2:
                                        reason = "signal";
                                        break;
                                    case 3:
                                        reason = "low_memory";
                                        break;
                                    case 4:
                                        reason = "Crash";
                                        break;
                                    case 5:
                                        reason = "Crash_native";
                                        break;
                                    case 6:
                                        reason = "Anr";
                                        break;
                                    case 7:
                                        reason = "Init_failed";
                                        break;
                                    case 8:
                                        reason = "Permission_changed";
                                        break;
                                    case 9:
                                        reason = "Excessive_use";
                                        break;
                                    case 10:
                                        reason = "User_request";
                                        break;
                                    case 11:
                                        reason = "User_stopped";
                                        break;
                                    case 12:
                                        reason = "Dependency_died";
                                        break;
                                    default:
                                        reason = "other";
                                        break;
                                }
                                jSONObject.put("reason", reason);
                                jSONObject.put("description", applicationExitInfo.getDescription());
                                jSONObject.put("status", applicationExitInfo.getStatus());
                                exitInfo = jSONObject.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A JSON failure still produces an app_exit_reason event, just
                                // with an empty string body.
                                exitInfo = "";
                            }
                            Analytics.getInstance().track(AnalyticsEvent2.app_exit_reason, exitInfo);
                        }
                    }
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        // Version string is name, dot, code; a version name "2.4" with code 31
                        // gives "2.4.31".
                        String appVersion = AddressUtils.getVersionName(context) + "." + AddressUtils.getVersionCode(context);
                        Intrinsics.checkNotNullExpressionValue(appVersion, "toString(...)");
                        jSONObject2.put("app_ver", appVersion);
                        jSONObject2.put("core_ver", LaunchReporter.getCoreVersion());
                        jSONObject2.put("os_ver", Build.VERSION.RELEASE);
                        // The launch reason is the name of the event source held by the reporter.
                        jSONObject2.put("reason", ((EventSource) launchReporter.eventSource).getName());
                        launchInfo = jSONObject2.toString();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    Analytics.getInstance().track(AnalyticsEvent2.app_launch, launchInfo);
                    // Created outside the try so that a partly filled object is still sent if one
                    // of the puts fails.
                    JSONObject jSONObject4 = new JSONObject();
                    try {
                        BatteryUtils.Companion deviceChecks2 = BatteryUtils.Companion;
                        // Each flag is sent as "yes" or "no" rather than a boolean.
                        jSONObject4.put("root", BatteryUtils.isDeviceRooted() ? "yes" : "no");
                        jSONObject4.put("emu", BatteryUtils.isEmulator() ? "yes" : "no");
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    Analytics.getInstance().track(AnalyticsEvent2.root, jSONObject4.toString());
                    return;
                case 4:
                    Timer startClock = (Timer) LibraryFields.get(AppStartTrace.class, "PERF_CLASS_LOAD_TIME");
                    AppStartTrace appStartTrace = (AppStartTrace) owner;
                    appStartTrace.getClass();
                    // Builds the accumulated trace metric and hands it to the transport manager,
                    // tagged with the FOREGROUND_BACKGROUND process state.
                    TraceMetric snapshot = ((TraceMetric.Builder) argument).build();
                    ApplicationProcessState processState = ApplicationProcessState.FOREGROUND_BACKGROUND;
                    ((TransportManager) LibraryFields.get(appStartTrace, "transportManager")).log(snapshot, processState);
                    return;
                case 5:
                    ConnectedDevicesScanner bluetoothDeviceScanner = (ConnectedDevicesScanner) owner;
                    Context context2 = (Context) argument;
                    Intrinsics.checkNotNullParameter(bluetoothDeviceScanner, "this$0");
                    Intrinsics.checkNotNullParameter(context2, "$context");
                    // All three collections are cleared and the scanning flag is raised before any
                    // proxy is requested, so results arriving through the listener land in fresh
                    // state.
                    bluetoothDeviceScanner.devices.clear();
                    bluetoothDeviceScanner.deviceAddresses.clear();
                    bluetoothDeviceScanner.handledConsumers.clear();
                    bluetoothDeviceScanner.scanning.set(true);
                    // One listener instance is shared by every profile request, so all profile
                    // connections report into the same scanner.
                    BluetoothServiceListener bluetoothServiceListener = new BluetoothServiceListener(bluetoothDeviceScanner);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(Integer.valueOf(2));
                    arrayList.add(Integer.valueOf(1));
                    arrayList.add(Integer.valueOf(7));
                    arrayList.add(Integer.valueOf(8));
                    // This extra profile id is requested only on API 29 and above.
                    if (Build.VERSION.SDK_INT >= 29) {
                        arrayList.add(Integer.valueOf(21));
                    }
                    synchronized (arrayList) {
                        Iterator it = arrayList.iterator();
                        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        while (it.hasNext()) {
                            Object next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            int profile = ((Number) next).intValue();
                            // Manager and adapter are looked up for each profile; when either is
                            // null that profile is skipped without error and the loop continues.
                            BluetoothManager bluetoothManager = (BluetoothManager) context2.getSystemService("bluetooth");
                            if (bluetoothManager != null) {
                                BluetoothAdapter adapter = bluetoothManager.getAdapter();
                                if (adapter != null) {
                                    adapter.getProfileProxy(context2, bluetoothServiceListener, profile);
                                }
                            }
                        }
                    }
                    // Posts a follow-up task for the scanner on its main-thread handler 4000 ms
                    // after the requests are sent, giving the proxy callbacks that long to arrive.
                    bluetoothDeviceScanner.mainHandler.postDelayed(new TaskRunnable2(4, bluetoothDeviceScanner), 4000L);
                    return;
                case 6:
                    // Reads the capture callback registry of the owner by field name.
                    Object callbackRegistry = LibraryFields.get(owner, "mCameraCaptureCallbackSet");
                    HashSet runners = (HashSet) Camera2InternalBridge.captureCallbacks(callbackRegistry);
                    WorkerTaskRunner workerTaskRunner = (WorkerTaskRunner) argument;
                    // The runner is removed from both the callback set and the executor map, so
                    // the two collections stay in step and the runner gets no further callbacks.
                    runners.remove(workerTaskRunner);
                    ((ArrayMap) Camera2InternalBridge.captureCallbackExecutors(callbackRegistry)).remove(workerTaskRunner);
                    return;
                case 7:
                    Camera2CameraControlImpl controller = (Camera2CameraControlImpl) owner;
                    // Applies the session config at once and gets the id of that update.
                    long requestId = Camera2InternalBridge.updateSessionConfigSynchronous(controller);
                    // The future from waitForSessionUpdateId completes once the session reaches
                    // the update id returned above.
                    ListenableFuture pendingResult = (ListenableFuture) LibraryFields.call(controller, "waitForSessionUpdateId", requestId);
                    Executor taskExecutor = CameraXExecutors.directExecutor();
                    // Copies the future's outcome, value, failure or cancellation, into the
                    // caller's completer.
                    Futures.propagate(pendingResult, (Completer) argument);
                    return;
                case 8:
                    ((WorkerTaskRunner) owner).onResult((CameraCaptureResult) argument);
                    return;
                case 9:
                    ((WorkerTaskRunner) owner).onFailure((TypedHolder) argument);
                    return;
                case 10:
                    CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) owner;
                    captureCallbackHolder.getClass();
                    // Matches are gathered in a separate set and removed afterwards, because
                    // removing from the HashSet while iterating it with its own iterator would
                    // throw ConcurrentModificationException.
                    HashSet hashSet = new HashSet();
                    HashSet matchers = (HashSet) captureCallbackHolder.matchers;
                    Iterator it2 = matchers.iterator();
                    while (it2.hasNext()) {
                        CaptureResultMatcher candidate = (CaptureResultMatcher) it2.next();
                        // Every matcher that accepts this capture result is removed, so each
                        // matcher is satisfied at most once.
                        if (candidate.matches((TotalCaptureResult) argument)) {
                            hashSet.add(candidate);
                        }
                    }
                    if (!hashSet.isEmpty()) {
                        matchers.removeAll(hashSet);
                    }
                    return;
                case 11:
                    Object cameraController = owner;
                    Object activeState = LibraryFields.get(cameraController, "mMeteringRepeatingSession");
                    Completer callback = (Completer) argument;
                    // With no metering repeating session the answer is false; otherwise it is
                    // whether that session's use case id is attached.
                    if (activeState == null) {
                        callback.set(Boolean.FALSE);
                    } else {
                        String useCaseId = Camera2InternalBridge.meteringRepeatingId(activeState);
                        callback.set(((UseCaseAttachState) LibraryFields.get(cameraController, "mUseCaseAttachState")).isUseCaseAttached(useCaseId));
                    }
                    return;
                case 12:
                    ((Surface) owner).release();
                    ((SurfaceTexture) argument).release();
                    return;
                // Marks a use case inactive and then refreshes the capture session config.
                case 13:
                    Object cameraController2 = owner;
                    cameraController2.getClass();
                    String str = (String) argument;
                    LibraryFields.call(cameraController2, "debugLog", "Use case " + str + " INACTIVE", null);
                    LinkedHashMap linkedHashMap = (LinkedHashMap) LibraryFields.get(LibraryFields.get(cameraController2, "mUseCaseAttachState"), "mAttachedUseCasesToInfoMap");
                    // An unknown id skips the map update, but the log line and the session update
                    // still happen.
                    if (linkedHashMap.containsKey(str)) {
                        UseCaseAttachState.UseCaseAttachInfo useCaseEntry = (UseCaseAttachState.UseCaseAttachInfo) linkedHashMap.get(str);
                        CameraImplBridge.setActive(useCaseEntry, false);
                        // The entry is dropped only when the use case is both inactive and no
                        // longer attached; an attached but inactive use case keeps its entry.
                        if (!CameraImplBridge.attached(useCaseEntry)) {
                            linkedHashMap.remove(str);
                        }
                    }
                    Camera2InternalBridge.updateCaptureSessionConfig(cameraController2);
                    return;
                case 14:
                    String[] permissions = HostFragment.REQUIRED_PERMISSIONS;
                    HostFragment hostFragment = (HostFragment) owner;
                    Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                    Future cameraProviderFuture = (Future) argument;
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    // Blocks until the provider future completes; a checked exception from get
                    // passes out of run() through the final rethrow.
                    hostFragment.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    // The preview is wired to the fragment's PreviewView before binding, so frames
                    // have a destination as soon as the camera opens.
                    Preview previewUseCase = new Preview.Builder().build();
                    previewUseCase.setSurfaceProvider(((PreviewView) hostFragment.getBinding().previewView).getSurfaceProvider());
                    try {
                        ProcessCameraProvider provider = hostFragment.cameraProvider;
                        if (provider != null) {
                            // Unbinding all use cases first lets a repeated call rebind without
                            // conflicting with an earlier binding.
                            provider.unbindAll();
                        }
                        ProcessCameraProvider provider2 = hostFragment.cameraProvider;
                        if (provider2 != null) {
                            CameraSelector lensSelector = hostFragment.lensSelector;
                            ImageCapture imageCapture = hostFragment.imageCapture;
                            // An unset imageCapture throws inside the try, so it is logged as a
                            // camera open failure rather than escaping run().
                            if (imageCapture == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                                throw null;
                            }
                            // Binds preview and still capture together to the fragment's lifecycle
                            // with the chosen lens.
                            provider2.bindToLifecycle(hostFragment, lensSelector, previewUseCase, imageCapture);
                        }
                    } catch (Exception e10) {
                        Analytics analytics = Analytics.getInstance();
                        AnalyticsEvent2 debugEvent = AnalyticsEvent2.debug;
                        // Any binding failure is reported as a debug analytics event with a fixed
                        // prefix before the exception message.
                        MessageFormatter.logWithPrefix("Camera open failed : ", e10.getMessage(), analytics, debugEvent);
                    }
                    return;
                case 15:
                    StateHolder stateHolder = (StateHolder) owner;
                    String str2 = (String) argument;
                    // The lookup and the chosen action run under the holder's primary lock, so
                    // they do not interleave with other work on the same lock.
                    synchronized (stateHolder.primary) {
                        // A non-null lookup result shows progress and starts waiting for a
                        // passcode with a callback bound to this holder; a null result resets the
                        // holder.
                        if (AppUtils.lookup(str2) != null) {
                            RequestCallback callback2 = new RequestCallback(stateHolder);
                            ((AccidentsScreen) (VerifyCodeFragment) stateHolder.quaternary).showProgress();
                            StateHolder.waitForPasscode(str2, callback2);
                        } else {
                            stateHolder.reset();
                        }
                    }
                    return;
                case 16:
                    DeferredProvider deferredProvider = (DeferredProvider) owner;
                    Provider instanceProvider = (Provider) argument;
                    // The delegate starts as the EMPTY sentinel, so a second provide finds it
                    // replaced and throws.
                    if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    DeferredHandler deferredHandler;
                    // The pending handler is taken and cleared and the delegate set in one locked
                    // step, so later readers see the real provider.
                    synchronized (deferredProvider) {
                        deferredHandler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = instanceProvider;
                    }
                    // The handler is called after the lock is released, so its code does not run
                    // while holding the provider's monitor.
                    deferredHandler.handle(instanceProvider);
                    return;
                case 17:
                    LazySetSupplier lazySetSupplier = (LazySetSupplier) owner;
                    Provider instanceProvider2 = (Provider) argument;
                    synchronized (lazySetSupplier) {
                        // While the instance set is still null, providers are queued in suppliers;
                        // once it exists, each new provider is resolved at once and its instance
                        // added.
                        if (lazySetSupplier.instances == null) {
                            lazySetSupplier.suppliers.add(instanceProvider2);
                        } else {
                            lazySetSupplier.instances.add(instanceProvider2.get());
                        }
                    }
                    return;
                case 18:
                    List list2 = (List) owner;
                    Intrinsics.checkNotNullParameter(list2, "$listenersList");
                    ConstraintTracker constraintStateTracker = (ConstraintTracker) argument;
                    Intrinsics.checkNotNullParameter(constraintStateTracker, "this$0");
                    Iterator it3 = list2.iterator();
                    while (it3.hasNext()) {
                        ((ConstraintListener) it3.next()).onConstraintChanged(constraintStateTracker.state);
                    }
                    return;
                case 19:
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) owner;
                    ListenableFuture innerFuture = (ListenableFuture) argument;
                    Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                    Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                    // Uses the worker's own lock, so the unmet-constraints flag and the result
                    // future are read and set together.
                    synchronized (LibraryFields.get(constraintTrackingWorker, "lock")) {
                        // With constraints unmet, the worker's future is completed with Retry;
                        // otherwise it follows the inner future and ends with that future's
                        // result.
                        if ((Boolean) LibraryFields.get(constraintTrackingWorker, "areConstraintsUnmet")) {
                            SettableFuture settableResult = (SettableFuture) LibraryFields.get(constraintTrackingWorker, "future");
                            Intrinsics.checkNotNullExpressionValue(settableResult, "future");
                            String tag = (String) LibraryFields.get(ConstraintTrackingWorkerKt.class, "TAG");
                            settableResult.set(new ListenableWorker.Result.Retry());
                        } else {
                            ((SettableFuture) LibraryFields.get(constraintTrackingWorker, "future")).setFuture(innerFuture);
                        }
                    }
                    return;
                case 20:
                    CrashDataCollector crashDataCollector = (CrashDataCollector) owner;
                    StateHolder stateHolder2 = (StateHolder) argument;
                    crashDataCollector.getClass();
                    try {
                        // Sensor data is collected around the timestamp of the location held by
                        // the state holder and passed to the listener with that holder.
                        crashDataCollector.listener.onCrashDetected(stateHolder2, crashDataCollector.collectSensorData(((ShortLocation) stateHolder2.quaternary).getTimestamp()));
                        // The deceleration state is reset under accelLock only after the listener
                        // returns; if the listener or the data collection throws, the reset is
                        // skipped.
                        synchronized (crashDataCollector.accelLock) {
                            crashDataCollector.decelState.reset();
                        }
                    } catch (Exception e5) {
                        StringWriter stringWriter = new StringWriter();
                        e5.printStackTrace(new PrintWriter(stringWriter));
                        try {
                            stringWriter.close();
                        } catch (IOException ignored) {
                        }
                        e5.printStackTrace();
                    }
                    return;
                case 21:
                    SharedHelper sharedHelper = (SharedHelper) owner;
                    // Nothing happens when the helper has no dialog target.
                    if (((DialogHolder) sharedHelper.target) != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("cr_");
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                        // The id is "cr_" plus the random UUID with dashes removed and uppercased:
                        // 36 characters become 32 hex digits, so the id is 35 characters long.
                        String compact = StringsKt.replace(uuid, "-", "", false);
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        String upperCase = compact.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        sb2.append(upperCase);
                        ReportEntry reportEntry = new ReportEntry(sb2.toString(), (ReportPayload) argument);
                        ((DialogHolder) sharedHelper.target).show(reportEntry);
                    }
                    return;
                case 22:
                    ThreadSettings threadSettings = (ThreadSettings) owner;
                    // Priority and StrictMode policy apply to the thread running this task and
                    // stay in force after the wrapped runnable returns.
                    android.os.Process.setThreadPriority(threadSettings.priority);
                    StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                    // A null policy leaves the thread's current StrictMode policy unchanged.
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    ((Runnable) argument).run();
                    return;
                case 23:
                    TripEndWatcher tripEndWatcher = (TripEndWatcher) owner;
                    Intrinsics.checkNotNullParameter(tripEndWatcher, "this$0");
                    MultiTaskHandler multiTaskHandler2 = (MultiTaskHandler) argument;
                    Intrinsics.checkNotNullParameter(multiTaskHandler2, "$listener");
                    TripDataExporter tripDataExporter = tripEndWatcher.scheduler;
                    TripConfig2 tripConfig2 = tripEndWatcher.callbacks;
                    DriveSession driveSession = tripEndWatcher.tripDataSource;
                    Analytics tripAnalytics = Analytics.getInstance();
                    AnalyticsEvent2 develop = AnalyticsEvent2.develop;
                    tripAnalytics.track(develop, "driving - strt data dmp");
                    Analytics.getInstance().track(develop, "driving - strt driving file dmp");
                    // The trip file is built as one JSON object in memory and then compressed and
                    // stored under the trip's detection time.
                    StringWriter stringWriter2 = new StringWriter();
                    JsonWriter jsonWriter = new JsonWriter(stringWriter2);
                    try {
                        jsonWriter.beginObject();
                        CommonUtils3.writeTripJson(jsonWriter, driveSession, tripConfig2);
                        jsonWriter.endObject();
                        jsonWriter.close();
                        String tripJson = stringWriter2.toString();
                        Intrinsics.checkNotNullExpressionValue(tripJson, "toString(...)");
                        tripDataExporter.compressAndStore(FileType.TRIP_INFO, driveSession.getTripSummary().detectionTime, tripJson);
                    } catch (IOException e6) {
                        Analytics.getInstance().track(AnalyticsEvent2.debug, "driving - trip file dmp failed, " + e6.getMessage());
                        e6.printStackTrace();
                    }
                    Analytics.getInstance().track(AnalyticsEvent2.develop, "driving - strt rsrch file dmp");
                    PlayCoreAdapter playCoreAdapter = driveSession.window;
                    // The research file is written only when the session has a non-empty window of
                    // activity entries.
                    if (playCoreAdapter != null && !((LinkedList) playCoreAdapter.target).isEmpty()) {
                        StringWriter stringWriter3 = new StringWriter();
                        JsonWriter jsonWriter2 = new JsonWriter(stringWriter3);
                        jsonWriter2.beginObject();
                        Intrinsics.checkNotNullParameter(driveSession, "dataSource");
                        Intrinsics.checkNotNullParameter(tripConfig2, "config");
                        try {
                            // Any IOException while writing the body is printed, and the object is
                            // still closed and stored with whatever was written before the
                            // failure.
                            jsonWriter2.name("trip_id").value(driveSession.sessionId);
                            DeviceJson.writeHeader(jsonWriter2);
                            jsonWriter2.name("summary");
                            jsonWriter2.beginObject();
                            jsonWriter2.name("detection_ts").value(driveSession.getTripSummary().detectionTime);
                            jsonWriter2.name("detection_dt").value(DateUtils.formatTimestamp(driveSession.getTripSummary().detectionTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
                            jsonWriter2.endObject();
                            PlayCoreAdapter playCoreAdapter2 = driveSession.window;
                            // The window is checked again through a fresh read before the activity
                            // data is written.
                            if (playCoreAdapter2 != null && !((LinkedList) playCoreAdapter2.target).isEmpty()) {
                                BaseObservable.writeActivityRecognition(jsonWriter2, playCoreAdapter2);
                            }
                        } catch (IOException e7) {
                            e7.printStackTrace();
                        }
                        try {
                            jsonWriter2.endObject();
                            jsonWriter2.close();
                            String researchJson = stringWriter3.toString();
                            Intrinsics.checkNotNullExpressionValue(researchJson, "toString(...)");
                            tripDataExporter.compressAndStore(FileType.RESEARCH, driveSession.getTripSummary().detectionTime, researchJson);
                        } catch (IOException e8) {
                            e8.printStackTrace();
                            Analytics researchAnalytics = Analytics.getInstance();
                            AnalyticsEvent2 debugEvent2 = AnalyticsEvent2.debug;
                            MessageFormatter.logWithPrefix("driving - rsch file dmp failed! ", e8.getMessage(), researchAnalytics, debugEvent2);
                        }
                    }
                    BatteryUtils.Companion deviceChecks3 = BatteryUtils.Companion;
                    // Holds used heap (total minus free), total heap and max heap in bytes;
                    // entries stay 0 if reading the runtime fails.
                    long[] memoryStatus = new long[3];
                    try {
                        Runtime runtime = Runtime.getRuntime();
                        memoryStatus[0] = runtime.totalMemory() - runtime.freeMemory();
                        memoryStatus[1] = runtime.totalMemory();
                        memoryStatus[2] = runtime.maxMemory();
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                    // For example, a total of 64 MiB with 16 MiB free gives "u:50331648,
                    // t:67108864, l:" followed by the max heap.
                    Analytics.getInstance().track(AnalyticsEvent2.memory_status, "u:" + memoryStatus[0] + ", t:" + memoryStatus[1] + ", l:" + memoryStatus[2]);
                    Analytics.getInstance().track(AnalyticsEvent2.develop, "driving - finish data dmp");
                    Looper mainLooper = Looper.getMainLooper();
                    // The listener's follow-up task is posted to the main looper, so completion
                    // runs on the main thread after every dump step.
                    new Handler(mainLooper).post(new TaskRunnable2(23, multiTaskHandler2));
                    return;
                case 24:
                    DefaultSurfaceProcessor backendHandler = (DefaultSurfaceProcessor) owner;
                    SurfaceOutput outputSurface = (SurfaceOutput) argument;
                    Executor callbackExecutor = (Executor) LibraryFields.get(backendHandler, "mGlExecutor");
                    CallbackTask closeTask = new CallbackTask(backendHandler, 2, outputSurface);
                    boolean closed;
                    // Executor and listener are installed under the output's own lock, and the
                    // pending-close flag is read in the same step, so a close request cannot slip
                    // in between.
                    synchronized (LibraryFields.get(outputSurface, "mLock")) {
                        LibraryFields.set(outputSurface, "mExecutor", callbackExecutor);
                        LibraryFields.set(outputSurface, "mEventListener", closeTask);
                        closed = (Boolean) LibraryFields.get(outputSurface, "mHasPendingCloseRequest");
                    }
                    // A close requested before the listener existed is replayed now, so the new
                    // listener still receives it.
                    if (closed) {
                        LibraryFields.call(outputSurface, "requestClose");
                    }
                    Surface surface = (Surface) LibraryFields.get(outputSurface, "mSurface");
                    OpenGlRenderer renderer = (OpenGlRenderer) LibraryFields.get(backendHandler, "mGlRenderer");
                    // Both checks throw unless the renderer is initialized and this code is on its
                    // GL thread.
                    GLUtils.checkInitializedOrThrow(ProcessingBridge.initialized(renderer), true);
                    GLUtils.checkGlThreadOrThrow(ProcessingBridge.glThread(renderer));
                    Map outputSurfaces = ProcessingBridge.outputSurfaceMap(renderer);
                    // A new surface is registered with the NO_OUTPUT_SURFACE placeholder; an
                    // existing entry is left untouched.
                    if (!outputSurfaces.containsKey(surface)) {
                        outputSurfaces.put(surface, GLUtils.NO_OUTPUT_SURFACE);
                    }
                    // The processor maps each output to its Surface so later work can find the
                    // Surface for that output.
                    ProcessingBridge.outputSurfaces(backendHandler).put(outputSurface, surface);
                    return;
                case 25:
                    ((List) LibraryFields.get(owner, "mPendingSnapshots")).add(argument);
                    return;
                case 26:
                    DefaultSurfaceProcessor backendHandler2 = (DefaultSurfaceProcessor) owner;
                    // Counts one more input surface before creating it; the counter is read and
                    // written by field name.
                    LibraryFields.set(backendHandler2, "mInputSurfaceCount", (Integer) LibraryFields.get(backendHandler2, "mInputSurfaceCount") + 1);
                    OpenGlRenderer renderer2 = (OpenGlRenderer) LibraryFields.get(backendHandler2, "mGlRenderer");
                    GLUtils.checkInitializedOrThrow(ProcessingBridge.initialized(renderer2), true);
                    GLUtils.checkGlThreadOrThrow(ProcessingBridge.glThread(renderer2));
                    // The SurfaceTexture feeds the renderer's existing texture, so camera frames
                    // written to it are drawn by this renderer.
                    SurfaceTexture texture = new SurfaceTexture(renderer2.getTextureName());
                    SurfaceRequest surfaceRequest = (SurfaceRequest) argument;
                    // The buffer takes the requested resolution, for example 1920 by 1080 for a
                    // 1080p request.
                    texture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
                    Surface surface2 = new Surface(texture);
                    SurfaceReleaseCallback releaseCallback = new SurfaceReleaseCallback(backendHandler2, texture, surface2);
                    // The release callback, run on the GL executor, receives the texture and
                    // Surface so it can free them once the requester is done.
                    surfaceRequest.provideSurface(surface2, (Executor) LibraryFields.get(backendHandler2, "mGlExecutor"), releaseCallback);
                    // Frame-available events arrive on the GL handler, on the same thread that
                    // owns the renderer.
                    texture.setOnFrameAvailableListener(backendHandler2, ProcessingBridge.glHandler(backendHandler2));
                    return;
                case 27:
                    DeferrableSurface trackedSurface = (DeferrableSurface) owner;
                    String stackTrace = (String) argument;
                    trackedSurface.getClass();
                    try {
                        ((ListenableFuture) LibraryFields.get(trackedSurface, "mTerminationFuture")).get();
                        // On normal termination the global surface count is decremented and logged
                        // alongside the current use count.
                        LibraryFields.call(trackedSurface, "printGlobalDebugCounts", "Surface terminated", ((AtomicInteger) LibraryFields.get(DeferrableSurface.class, "TOTAL_COUNT")).decrementAndGet(), ((AtomicInteger) LibraryFields.get(DeferrableSurface.class, "USED_COUNT")).get());
                        return;
                    } catch (Exception e11) {
                        // The stack trace passed in as the argument is logged so an unexpected
                        // termination can be traced back to where the surface came from.
                        CameraLog.error("DeferrableSurface", "Unexpected surface termination for " + trackedSurface + "\nStack Trace:\n" + stackTrace);
                        synchronized (LibraryFields.get(trackedSurface, "mLock")) {
                            String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    trackedSurface, LibraryFields.get(trackedSurface, "mClosed"), trackedSurface.getUseCount());
                            // The exception is thrown while the surface's lock is held; the outer
                            // catch rethrows it unchanged.
                            throw new IllegalArgumentException(message, e11);
                        }
                    }
                default:
                    // Any id outside 0 to 27 lands here, running the Callable and reporting to the
                    // sink bound to the store.
                    Callable callable = (Callable) owner;
                    DeviceStore deviceStore = (DeviceStore) argument;
                    try {
                        // A value goes to onSuccess and any Exception from the call goes to
                        // onError, so nothing from the Callable escapes run().
                        Object result = callable.call();
                        ((ResultSink) deviceStore.boundTo).onSuccess(result);
                    } catch (Exception e12) {
                        ((ResultSink) deviceStore.boundTo).onError(e12);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original throwable type even when it
            // is checked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable is thrown as-is
        // and the method never actually returns.
        throw (T) thrown;
    }
}
