/*
 * A Runnable that packs many small deferred jobs into one class. kind picks a switch branch, and
 * target and payload are cast to whatever types that branch needs. Callers post an instance to a
 * thread, handler or executor, and run() performs that kind's work. Several branches chain further
 * tasks. For example, kind 13 processes an image and posts kind 14, 15 or 16 to the main thread,
 * and 15 and 16 then hand kind 24 or 23 to a capture callback executor. Any kind without its own
 * case falls to the default branch.
 */
package unnamed;
import androidx.camera.view.ViewBridge;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraInfoInternal;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceRequest;
import androidx.core.os.HandlerCompat;
import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.job.JobParameters;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.view.PreviewView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.privilia.core.fileupload.FileUrlRequestItem;
import com.privilia.odometer.OdometerCaptureActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.EnhancedIntentService;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * kind is never range-checked. A target or payload of the wrong type for its kind fails with
 * ClassCastException inside run().
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target, payload;
    /**
     * The argument order is target, kind, payload, which differs from the field declaration order.
     */
    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The case labels are not in numeric order; case 6 comes after case 25.
        switch (kind) {
            case 0:
                // Kind 0 passes the GATT object to its connection's handleGatt.
                BaseBleConnection gattHandler = (BaseBleConnection) target;
                BluetoothGatt gatt = (BluetoothGatt) payload;
                Intrinsics.checkNotNullParameter(gattHandler, "this$0");
                Intrinsics.checkNotNullParameter(gatt, "$gatt");
                gattHandler.handleGatt(gatt);
                break;
            case 1:
                BaseBleConnection gattHandler1 = (BaseBleConnection) target;
                BleCommand bleCommand = (BleCommand) payload;
                Intrinsics.checkNotNullParameter(gattHandler1, "this$0");
                Intrinsics.checkNotNullParameter(bleCommand, "$it");
                // The command is handed to onCommandSent first. After that, its UTF-8 bytes are
                // written straight to the characteristic.
                gattHandler1.onCommandSent(bleCommand);
                // The gatt is read before the lock is taken. The service lookup and the write then
                // run while holding the connection's monitor.
                BluetoothGatt gatt1 = gattHandler1.gatt;
                String command = bleCommand.commandString;
                synchronized (gattHandler1) {
                    Intrinsics.checkNotNullParameter(command, "command");
                    BluetoothGatt gatt2 = gatt1;
                    // A null gatt, a missing service or a missing characteristic each ends the
                    // branch with nothing written.
                    if (gatt2 != null) {
                        BluetoothGattService gattService = gatt2.getService(UUID.fromString("4880c12c-fdcb-4077-8920-a450d7f9b907"));

                        if (gattService != null) {
                            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString("0a390c59-47b9-4b84-904a-853f93252f19"));
                            if (characteristic != null) {
                                // From API 33 the bytes go through BleWriteHelper. Older releases
                                // store the bytes on the characteristic first and then call
                                // writeCharacteristic.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    byte[] bytes = command.getBytes(TextCharsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    BleWriteHelper.writeCharacteristic(gatt2, characteristic, bytes);
                                } else {
                                    byte[] bytes = command.getBytes(TextCharsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    characteristic.setValue(bytes);
                                    gatt2.writeCharacteristic(characteristic);
                                }
                            }
                        }
                    }
                }
                break;
            // Kind 2 hands the intent to the messaging service's handleIntent.
            case 2:
                ((EnhancedIntentService) target).handleIntent((Intent) payload);
                break;
            // Kind 3 sets the bitmap on the image view, on whatever thread runs this task.
            case 3:
                ((ImageView) target).setImageBitmap((Bitmap) payload);
                break;
            // Kind 4 evaluates the supplier and reports either its value or the Exception it
            // throws. An Exception thrown by onSuccess itself is also caught here and reaches
            // onFailure.
            case 4:
                try {
                    ((ResultCallback4) payload).onSuccess(((ResultSupplier) target).get());
                    break;
                } catch (Exception exception) {
                    ((ResultCallback4) payload).onFailure(exception);
                    break;
                }
            // Kind 5 tells the scheduler that the job is finished; false asks for no rescheduling.
            case 5: {
                Class<?> i = JobInfoSchedulerService.class;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
            }
            break;
            // Kind 7 reacts to a camera state change only while the task's active flag is set. The
            // encrypted field works as a "chain started" flag, so the exporter owns at most one
            // future chain at a time.
            case 7:
                StateMachineTask stateMachineTask = (StateMachineTask) target;
                if (stateMachineTask.active.get()) {
                    StateHolder stateHolder = (StateHolder) payload;
                    TripDataExporter tripDataExporter = stateMachineTask.exporter;
                    tripDataExporter.getClass();
                    CameraInternal.State connectionState = (CameraInternal.State) stateHolder.state;
                    // Closing and released states reset the exporter to IDLE. If a chain was
                    // started, it is cancelled without interrupting and the reference is dropped,
                    // so a later open can start a new chain.
                    if (connectionState == CameraInternal.State.CLOSING || connectionState == CameraInternal.State.CLOSED || connectionState == CameraInternal.State.RELEASING || connectionState == CameraInternal.State.RELEASED) {
                        tripDataExporter.setState(StateValue.IDLE);
                        if (tripDataExporter.encrypted) {
                            tripDataExporter.encrypted = false;
                            Future future = (ForwardingFuture) tripDataExporter.owner;
                            if (future != null) {
                                future.cancel(false);
                                tripDataExporter.owner = null;
                            }
                        }
                    } else if (connectionState == CameraInternal.State.OPENING || connectionState == CameraInternal.State.OPEN || connectionState == CameraInternal.State.PENDING_OPEN) {
                        if (!tripDataExporter.encrypted) {
                            tripDataExporter.setState(StateValue.IDLE);
                            ArrayList arrayList = new ArrayList<>();
                            CameraInfoInternal streamConfig = (CameraInfoInternal) tripDataExporter.cache;
                            // The chain wraps the RemoveBleTagCallback work as a future and adds
                            // two catching stages built from StateHandler. All stages and the
                            // listener run on the direct executor, meaning on whichever thread
                            // completes each step.
                            ForwardingFuture forwardingFuture = ForwardingFuture.wrap(ActionBar2.toFuture(new RemoveBleTagCallback(tripDataExporter, streamConfig, arrayList, 9)));
                            ForwardingFuture catching = CoroutineFailureHandler.catching(forwardingFuture, new StateHandler(tripDataExporter), CameraXExecutors.directExecutor());
                            ForwardingFuture wrap = CoroutineFailureHandler.catching(catching, new ArityFunction(21, new StateHandler(tripDataExporter)), CameraXExecutors.directExecutor());
                            // owner is set before the listener is added, and encrypted is set
                            // last. A close state seen by a later run therefore finds a future to
                            // cancel.
                            tripDataExporter.owner = wrap;
                            wrap.addListener(new ListenerTask(wrap, 0, new SessionManager2(tripDataExporter, arrayList, streamConfig)), CameraXExecutors.directExecutor());
                            tripDataExporter.encrypted = true;
                        }
                    }
                }
                break;
            // Kind 8 passes the request to its handler.
            case 8:
                SyncRequest syncRequest = (SyncRequest) target;
                ((SyncRequestHandler) payload).handle(syncRequest);
                break;
            // Kind 9 appends a timestamped line to the log view and scrolls to the end. A null
            // message does nothing.
            case 9:
                LogView logView = (LogView) payload;
                Intrinsics.checkNotNullParameter(logView, "this$0");
                String message = (String) target;
                if (message != null) {
                    logView.host.logText.append(TimeFormats.TIME_FORMAT.format(new Date(System.currentTimeMillis())) + " - " + message + "\n");
                    // Scrolling is skipped until the view has a layout and is attached to a
                    // window.
                    if (logView.host.logText.getLayout() != null && logView.host.logText.isAttachedToWindow()) {
                        // getLineTop(lineCount) is the bottom of the last line, so this value is
                        // content height minus view height. For example, 1200 px of text in a 400
                        // px view scrolls to 800. Text shorter than the view gives a negative
                        // value, and the view resets to 0.
                        int scrollAmount = logView.host.logText.getLayout().getLineTop(logView.host.logText.getLineCount()) - logView.host.logText.getHeight();
                        if (scrollAmount > 0) {
                            logView.host.logText.scrollTo(0, scrollAmount);
                        } else {
                            logView.host.logText.scrollTo(0, 0);
                        }
                    }
                }
                break;
            // Kind 10 installs the surface listener on its host.
            case 10:
                ((SurfaceListenerHost) target).setListener((SurfaceListener) payload);
                break;
            // Kind 11 stores the listener in the preview view's active stream state observer,
            // reached through ViewBridge.
            case 11:
                ViewBridge.activeStreamStateObserver((PreviewView) ((CaptureSetting) target).view).set((SurfaceListener) payload);
                break;
            // Kind 12 runs the wrapped runnable at background priority 10. A failure to change
            // priority is swallowed, so the runnable still runs.
            case 12:
                ThreadBinder threadBinder = (ThreadBinder) target;
                Runnable runnable = (Runnable) payload;
                Intrinsics.checkNotNullParameter(threadBinder, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                try {
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable t) { /* Discard */ }
                runnable.run();
                break;
            // Kind 13 processes a capture and posts exactly one result task to the main thread: 14
            // for an in-memory image, 15 for saved file results, or 16 for a failure.
            case 13:
                CaptureProcessor imageProcessor = (CaptureProcessor) target;
                imageProcessor.getClass();
                ProcessRequest imageRequest = (ProcessRequest) payload;
                TransformedRegion transformedRegion = imageRequest.region;
                try {
                    // lets the compiler accept the ImageCaptureException handler below
                    if (false) {
                        throw (ImageCaptureException) null;
                    }
                    // A null key selects in-memory processing; any non-null key selects
                    // output-file processing.
                    if (transformedRegion.key == null) {
                        ProcessedImage processedImage = imageProcessor.createProcessedImage(imageRequest);
                        CameraXExecutors.mainThreadExecutor().execute(new TaskRunnable(transformedRegion, 14, processedImage));
                    } else {
                        ImageCapture.OutputFileResults addressUtils = imageProcessor.createOutputResult(imageRequest);
                        CameraXExecutors.mainThreadExecutor().execute(new TaskRunnable(transformedRegion, 15, addressUtils));
                    }
                } catch (ImageCaptureException e) {
                    CameraXExecutors.mainThreadExecutor().execute(new TaskRunnable(transformedRegion, 16, e));
                } catch (OutOfMemoryError e2) {
                    // Low-memory errors and unexpected runtime failures are wrapped as
                    // ERROR_UNKNOWN, so the result path always receives an ImageCaptureException.
                    ImageCaptureException imageCaptureException = new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Processing failed due to low memory.", e2);
                    CameraXExecutors.mainThreadExecutor().execute(new TaskRunnable(transformedRegion, 16, imageCaptureException));
                } catch (RuntimeException e3) {
                    ImageCaptureException imageCaptureException2 = new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Processing failed.", e3);
                    CameraXExecutors.mainThreadExecutor().execute(new TaskRunnable(transformedRegion, 16, imageCaptureException2));
                }
                break;
            // Kinds 14 to 16 must run on the main thread and act once per capture. The completed
            // flag turns repeats into no-ops, and checkState throws if the image-captured stage
            // has not finished first.
            case 14:
                CompletionCallback2 renderCompletionLatch = ((TransformedRegion) target).options;
                ProcessedImage capturedImage = (ProcessedImage) payload;
                renderCompletionLatch.getClass();
                Threads.checkMainThread();
                if (!renderCompletionLatch.completed) {
                    Preconditions.checkState(renderCompletionLatch.resultValue.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    renderCompletionLatch.complete();
                    CaptureResultDispatcher captureSession = renderCompletionLatch.owner;
                    captureSession.getClass();
                    // The processed image is delivered on the dispatcher's own executor, not on
                    // the main thread.
                    captureSession.executor.execute(new DispatchTask(captureSession, capturedImage));
                }
                break;
            case 15:
                CompletionCallback2 renderCompletionLatch1 = ((TransformedRegion) target).options;
                ImageCapture.OutputFileResults capturedAddress = (ImageCapture.OutputFileResults) payload;
                renderCompletionLatch1.getClass();
                Threads.checkMainThread();
                if (!renderCompletionLatch1.completed) {
                    Preconditions.checkState(renderCompletionLatch1.resultValue.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    renderCompletionLatch1.complete();
                    CaptureResultDispatcher captureSession1 = renderCompletionLatch1.owner;
                    captureSession1.getClass();
                    // Saved-file results reach the capture callback as kind 24, on the
                    // dispatcher's executor.
                    captureSession1.executor.execute(new TaskRunnable(captureSession1.callback, 24, capturedAddress));
                }
                break;
            case 16:
                CompletionCallback2 renderCompletionLatch2 = ((TransformedRegion) target).options;
                ImageCaptureException exception = (ImageCaptureException) payload;
                renderCompletionLatch2.getClass();
                Threads.checkMainThread();
                if (!renderCompletionLatch2.completed) {
                    Preconditions.checkState(renderCompletionLatch2.resultValue.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    renderCompletionLatch2.complete();
                    Threads.checkMainThread();
                    CaptureResultDispatcher captureSession2 = renderCompletionLatch2.owner;
                    captureSession2.getClass();
                    // Failures reach the capture callback as kind 23, on the dispatcher's
                    // executor.
                    captureSession2.executor.execute(new TaskRunnable(captureSession2.callback, 23, exception));
                }
                break;
            // Kind 17 schedules DelayedTask on the main looper after a jittered delay. From API 28
            // it uses an async handler.
            case 17: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context appContext = (Context) payload;
                profileInstallerInitializer.getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ?
                        HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int max = Math.max(1000, 1);
                Random random = new Random();
                int nextInt = random.nextInt(max);
                DelayedTask runnable2 = new DelayedTask(appContext, 1);
                // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 ms; a draw of 250,
                // for example, gives 5250 ms.
                long j = 5000 + nextInt;
                handler.postDelayed(runnable2, j);
            }
            break;
            // Kind 18 applies the typeface through the camera photo helper.
            case 18:
                ((CameraPhotoHelper) target).applyTypeface((Typeface) payload);
                break;
            // Kind 19 reports a sync failure to analytics only when analytics is set, and always
            // to the application API log.
            case 19:
                String errorMessage = (String) target;
                NetworkManager networkManager = (NetworkManager) payload;
                Intrinsics.checkNotNullParameter(errorMessage, "$log");
                Intrinsics.checkNotNullParameter(networkManager, "this$0");
                Analytics analytics = (Analytics) networkManager.analytics;
                if (analytics != null) {
                    analytics.log(AnalyticsEvent2.sync_data_fail, errorMessage);
                }
                AppServices appServices = AppServices.INSTANCE;
                AppServices.getApplicationApi().log(errorMessage);
                break;
            // Kind 20 uploads a zipped file and reports exactly one result to the callback.
            // Failures that never reach the server get code 0.
            case 20:
                FileMetaDataRecord request = (FileMetaDataRecord) target;
                FileUploadCallback callback = (FileUploadCallback) payload;
                try {
                    String path = request.fileName;
                    InputStream inputStream = AppServices.tripDataExporter.openZipStream(path);
                    if (inputStream != null) {
                        int contentLength;
                        try {
                            // available() returns the count the stream reports as readable without
                            // blocking. If it throws, the error is logged and the upload proceeds
                            // with length 0.
                            contentLength = inputStream.available();
                        } catch (IOException e) {
                            Analytics analytics1 = Analytics.getInstance();
                            AnalyticsEvent2 analyticsEvent = AnalyticsEvent2.file_upload_failed;
                            String str = "err getting size: " + e.getMessage();
                            analytics1.log(analyticsEvent, str);
                            contentLength = 0;
                        }
                        ApiClient2 request1 = AppServices.getNetworkManager().getClient(RequestType2.FILE_UPLOAD);
                        UploadResult result3 = new UploadResponseParser(request1, 3).uploadZip(request, inputStream, contentLength, FileUrlRequestItem.fromUploadData(request, AppServices.userData));
                        int errorCode = result3.code;
                        // Code 200 maps to "ok"; any other code uses the response data as the
                        // status text.
                        String status = errorCode == 200 ? "ok" : (String) result3.data;
                        DialogBuilder meta = new DialogBuilder(errorCode, status, 10);
                        callback.handleUploadResult(meta, request);
                    } else {
                        callback.handleUploadResult(new DialogBuilder(0, "no file stream", 10), request);
                    }
                } catch (Exception exception2) {
                    // Any exception while opening or uploading is logged and passed on with code 0
                    // and its localized message, which can be null.
                    Analytics analytics2 = Analytics.getInstance();
                    AnalyticsEvent2 analyticsEvent2 = AnalyticsEvent2.file_upload_failed;
                    String str = "err sending: " + exception2.getMessage();
                    analytics2.log(analyticsEvent2, str);
                    String localizedMessage = exception2.getLocalizedMessage();
                    callback.handleUploadResult(new DialogBuilder(0, localizedMessage, 10), request);
                }
                break;
            // Kind 21 reads the consumer from the AtomicReference only when it runs, so whichever
            // consumer was stored last receives the click event.
            case 21:
                ClickListenerHolder clickListenerHolder = (ClickListenerHolder) target;
                clickListenerHolder.getClass();
                ((ClickCallbackConsumer) ((AtomicReference) payload).get()).accept(new ClickEvent(clickListenerHolder));
                break;
            // Kind 22 removes the finished callback from the registry's items.
            case 22:
                ((TaskRegistry) target).items.remove((CompletionCallback2) payload);
                break;
            // Kind 23 delivers a capture failure. A null holder throws IllegalStateException.
            case 23: {
                ImageCaptureException failure = (ImageCaptureException) payload;
                ProxyHolder captureHolderProxy = (ProxyHolder) target;
                if (captureHolderProxy == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                captureHolderProxy.onCaptureFailed(failure);
            }
            break;
            // Kind 24 handles a saved capture. It marks the host fragment's capture as done, then,
            // if a listener is set, opens a crop screen for the saved file.
            case 24: {
                Object addressUtils = payload;
                ProxyHolder captureHolderProxy2 = (ProxyHolder) target;
                Objects.requireNonNull(captureHolderProxy2);
                Objects.requireNonNull(addressUtils);
                HostFragment host = (HostFragment) captureHolderProxy2.primary;
                host.captureDone.set(true);
                CameraCaptureListener captureListener = host.captureListener;
                if (captureListener != null) {
                    // The holder's secondary field holds the saved File, and the listener is cast
                    // to OdometerCaptureActivity.
                    Uri imageUri = Uri.fromFile((File) captureHolderProxy2.secondary);
                    OdometerCaptureActivity odometerCaptureActivity = (OdometerCaptureActivity) captureListener;
                    if (imageUri != null) {
                        CropStyle imageType = CropStyle.SPECIAL;
                        CropSource src = CropSource.CAMERA;
                        Intrinsics.checkNotNullParameter(imageType, "style");
                        Intrinsics.checkNotNullParameter(src, "source");
                        CropFragment cropImageFragment = new CropFragment();
                        Bundle arguments = new Bundle();
                        // The crop fragment reads the image URI, crop style and crop source from
                        // these argument keys.
                        arguments.putParcelable("image_uri", imageUri);
                        arguments.putSerializable("crop_style", imageType);
                        arguments.putSerializable("crop_source", src);
                        cropImageFragment.setArguments(arguments);
                        odometerCaptureActivity.cropImageFragment = cropImageFragment;
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = odometerCaptureActivity.getSupportFragmentManager().beginTransaction();
                        CropFragment cropFragment = odometerCaptureActivity.cropImageFragment;
                        if (cropFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cropImageFragment");
                            throw null;
                        }
                        // Replacing with the tag crop_view swaps out whatever fragment occupied
                        // frag_container.
                        fragmentTransaction.replace(R.id.frag_container, cropFragment, "crop_view");
                        fragmentTransaction.commit();
                    } else {
                        // With no URI, a network error is posted through the view model if one is
                        // bound. The capture is then reported with a null result and the text
                        // "empty uri".
                        ActionBarScreenBinding metadataImageButton = (ActionBarScreenBinding) odometerCaptureActivity.getBinding();
                        OdometerSubmitViewModel hostFragmentVM = metadataImageButton.viewModel;
                        if (hostFragmentVM != null) {
                            NetworkStatus repository2 = hostFragmentVM.repository2;
                            String msg = repository2.getString(R.string.network_error_message_explanation_text);
                            hostFragmentVM.postError(repository2.getString(R.string.network_error_message_title), msg);
                        }
                        odometerCaptureActivity.sendOdometerCaptured(null, "empty uri", 0L);
                    }
                }
            }
            break;
            // Kind 25 releases a finished surface request. The holder's request and release future
            // are cleared only if the stored request is this same one. Any not-in-use listener is
            // then notified once and removed.
            case 25: {
                Object textureViewSurfaceHolder = target;
                SurfaceRequest surfaceListener = (SurfaceRequest) payload;
                SurfaceRequest surfaceListener1 = ViewBridge.surfaceRequest(textureViewSurfaceHolder);
                if (surfaceListener1 != null && surfaceListener1 == surfaceListener) {
                    ViewBridge.setSurfaceRequest(textureViewSurfaceHolder, null);
                    ViewBridge.setSurfaceReleaseFuture(textureViewSurfaceHolder, null);
                }
                Object removeBleTagCallback = ViewBridge.notInUseListener(textureViewSurfaceHolder);
                if (removeBleTagCallback != null) {
                    ViewBridge.surfaceNotInUse(removeBleTagCallback);
                    ViewBridge.setNotInUseListener(textureViewSurfaceHolder, null);
                }
            }
            break;
            // Kind 6 queues the state machine task on the holder's event buffer.
            case 6:
                ((EventBuffer) ((CameraMetadataHolder) target).payload).enqueue((StateMachineTask) payload);
                break;
            // Kind 26 forwards the token to the dispatcher's callback with the constant 3.
            case 26:
                ((Callback4) ((TokenDispatcher) target).callback).onToken((Token) payload, 3);
                break;
            // Kind 27 unpacks the pair into the handler's two arguments.
            case 27: {
                ValuePairHandler valuePairHandler = (ValuePairHandler) target;
                valuePairHandler.getClass();
                ValuePair pair = (ValuePair) payload;
                valuePairHandler.handle(pair.first, pair.second);
            }
            break;
            // Kind 28 focuses the field and asks the input method manager to show the keyboard for
            // it; flag 1 is SHOW_IMPLICIT.
            case 28:
                ((EditText) target).requestFocus();
                ((InputMethodManager) ((Activity) payload).getSystemService("input_method")).showSoftInput((EditText) target, 1);
                break;
            // Any other kind completes a foreground-work result. The updater's result is set
            // unless the future already holds a cancellation; in that case the pending result is
            // cancelled with interruption allowed.
            default:
                WorkForegroundRunnable foregroundTask = (WorkForegroundRunnable) target;
                PendingResult resultFuture = (PendingResult) payload;
                if (!(foregroundTask.future.value instanceof CancellationState)) {
                    resultFuture.setResult(foregroundTask.foregroundUpdater.createResult());
                } else {
                    resultFuture.cancel(true);
                }
                break;
        }
    }
}
