/*
 * Packs one deferred action into a Runnable. The constructor stores a target, three arguments and
 * a kind, and run casts them to the types that kind needs before acting. The actions cover camera
 * session teardown, capture-callback forwarding, transport event scheduling, GL renderer setup,
 * picture taking, car host call dispatch, work rescheduling and texture surface release. Any kind
 * outside 0 to 8 falls through to the surface-release branch, so the argument order given to the
 * constructor must match what the chosen branch casts.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.ListFutureBridge;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.view.ViewBridge;
import java.util.Map;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import androidx.car.app.utils.RemoteUtils.HostCall;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.EventInternal;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.SurfaceRequest;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.utils.RemoteUtils;
import androidx.work.impl.WorkDatabase;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DispatchTask3 implements Runnable {

    /**
     * Selects the branch in run; the meaning and type of target and of the three arguments depend
     * entirely on it.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchTask3(Object target, Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object owner = this.target;
        switch (kind) {
            // Kind 0 removes the session from the controller's pending set before closing it, then
            // closes the surface. It joins the close future with the surface termination future
            // and runs the third argument on the task executor once the combined future finishes.
            case 0: {
                CameraController controller = (CameraController) owner;
                controller.pendingContexts.remove((CaptureSession) first);
                ListenableFuture closeFuture = controller.close((CaptureSession) first);
                DeferrableSurface operation = (DeferrableSurface) second;
                operation.close();
                List futures = Arrays.asList(new ListenableFuture[]{
                        closeFuture,
                        CoroutineFailureHandler.wrap(operation.getTerminationFuture())
                });
                ListenableFuture combined = ListFutureBridge.newListFuture(new ArrayList(futures), false, DeviceUtils.getTaskExecutor());
                Runnable callback = (Runnable) third;
                TaskExecutor executor = DeviceUtils.getTaskExecutor();
                combined.addListener(callback, executor);
                return;
            }
            // Kinds 1 to 3 pass a completed, progressed or failed capture event unchanged to the
            // capture callback stored in the holder, on whichever thread runs this task.
            case 1: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) owner;
                CameraCaptureSession session = (CameraCaptureSession) first;
                CaptureRequest request = (CaptureRequest) second;
                TotalCaptureResult result = (TotalCaptureResult) third;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureCompleted(session, request, result);
                return;
            }
            case 2: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) owner;
                CameraCaptureSession session = (CameraCaptureSession) first;
                CaptureRequest request = (CaptureRequest) second;
                CaptureResult result = (CaptureResult) third;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureProgressed(session, request, result);
                return;
            }
            case 3: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) owner;
                CameraCaptureSession session = (CameraCaptureSession) first;
                CaptureRequest request = (CaptureRequest) second;
                CaptureFailure failure = (CaptureFailure) third;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureFailed(session, request, failure);
                return;
            }
            // Kind 4 takes a context, a schedule callback and an event. The target is the
            // scheduler, whose logger, backend registry and guard are obtained through
            // LibraryFields.
            case 4: {
                TransportContext transportContext = (TransportContext) first;
                TransportScheduleCallback callback = (TransportScheduleCallback) second;
                EventInternal event = (EventInternal) third;
                DefaultScheduler scheduler = (DefaultScheduler) owner;
                scheduler.getClass();
                Logger logger = (Logger) LibraryFields.get(DefaultScheduler.class, "LOGGER");
                try {
                    TransportBackend backend = ((BackendRegistry) LibraryFields.get(scheduler, "backendRegistry")).get(transportContext.getBackendName());
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException, and nothing is queued.
                    if (backend == null) {
                        String errMsg = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                        logger.warning(errMsg);
                        callback.onSchedule(new IllegalArgumentException(errMsg));
                        return;
                    }
                    // The backend decorates the event first, and the critical-section task
                    // receives the decorated event rather than the one passed in.
                    EventInternal transformed = backend.decorate(event);
                    SynchronizationGuard taskQueue = (SynchronizationGuard) LibraryFields.get(scheduler, "guard");
                    RemoveBleTagCallback task = new RemoveBleTagCallback(scheduler, transportContext, transformed, 4);
                    ((SynchronizationGuard) taskQueue).runCriticalSection(task);
                    callback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                    return;
                }
            }
            // Kind 5 initializes the renderer with the dynamic range and map. The completer gets
            // null on success or the RuntimeException on failure; other throwables are not caught
            // here.
            case 5: {
                DynamicRange range = (DynamicRange) first;
                Map taskKind = (Map) second;
                Completer callback = (Completer) third;
                DefaultSurfaceProcessor handler = (DefaultSurfaceProcessor) owner;
                handler.getClass();
                try {
                    ((OpenGlRenderer) LibraryFields.get(handler, "mGlRenderer")).init(range, taskKind);
                    callback.set(null);
                    return;
                } catch (RuntimeException e) {
                    callback.setException(e);
                    return;
                }
            }
            // Kind 6 takes a picture using the given output file options, with the executor and
            // the holder passed straight through to takePicture.
            case 6: {
                ImageCapture dispatcher = (ImageCapture) owner;
                ImageCapture.OutputFileOptions sessionCallback = (ImageCapture.OutputFileOptions) first;
                Executor executor = (Executor) second;
                ProxyHolder proxyHolder = (ProxyHolder) third;
                dispatcher.takePicture(sessionCallback, executor, proxyHolder);
                return;
            }
            // Kind 7 dispatches a host call only while the lifecycle exists and is at least
            // CREATED; otherwise the host gets a failure response that names the call.
            case 7: {
                Lifecycle lifecycle = (Lifecycle) owner;
                IOnDoneCallback completionCallback = (IOnDoneCallback) first;
                String methodName = (String) second;
                HostCall hostCall = (HostCall) third;
                if (lifecycle == null || !((LifecycleRegistry) lifecycle).getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    RemoteUtils.sendFailureResponseToHost(completionCallback, methodName, new IllegalStateException("Lifecycle is not at least created when dispatching " + hostCall));
                    return;
                }
                RemoteUtils.dispatchCallFromHost(completionCallback, methodName, hostCall);
                return;
            }
            // Kind 8 first cancels the work spec id on every scheduler in the list, then hands
            // that same list, the configuration and the database to Schedulers.schedule.
            case 8: {
                List schedulers = (List) owner;
                Iterator<Scheduler> iterator = schedulers.iterator();
                while (iterator.hasNext()) {
                    Scheduler scheduler = iterator.next();
                    scheduler.cancel(((WorkGenerationalId) first).getWorkSpecId());
                }
                Schedulers.schedule((Configuration) second, (WorkDatabase) third, schedulers);
                return;
            }
            // Default releases a texture surface; any kind not listed above also lands here.
            default: {
                Object holder = owner;
                holder.getClass();
                CameraLogger.debug("TextureViewImpl", "Safe to release surface.");
                // A pending not-in-use listener is notified and then cleared, so this path fires
                // it at most once.
                if (ViewBridge.notInUseListener(holder) != null) {
                    ViewBridge.surfaceNotInUse(ViewBridge.notInUseListener(holder));
                    ViewBridge.setNotInUseListener(holder, null);
                }
                ((Surface) first).release();
                // Each field is cleared only if it still holds, by identity, the future or request
                // captured by this task, so a newer one set in the meantime survives.
                if (ViewBridge.surfaceReleaseFuture(holder) == (ListenableFuture) second) {
                    ViewBridge.setSurfaceReleaseFuture(holder, null);
                }
                if (ViewBridge.surfaceRequest(holder) == (SurfaceRequest) third) {
                    ViewBridge.setSurfaceRequest(holder, null);
                    return;
                }
                return;
            }
        }
    }
}
