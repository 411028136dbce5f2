/*
 * Bundles many unrelated callback bodies into one class: each interface method casts the stored
 * target to the type it expects and acts on it, and several methods switch on kind to pick a
 * variant. The two final fields are the only state, and no method calls another. An instance only
 * makes sense for the callback and kind it was built for. Most methods cast target, so calling one
 * meant for a different target type fails with ClassCastException. The callbacks cover popups and
 * toggles, location and geofence analytics, trip finishing, CameraX capture steps, Firebase
 * component and messaging results, and background worker start-up.
 */
package unnamed;

import androidx.camera.core.imagecapture.ImageCaptureBridge;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import android.content.ClipData;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.valrazo.infrastructure.workers.BaseWorker;
import com.privilia.bestdriver.ui.view.home.CarAnimationView;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.services.fcm.DrvFirebaseMessagingService;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.targatelematics.targadrive.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* Shared callback implementation; "kind" selects which behaviour a switch runs on "target". */
public final class DelegatingAdapter implements RequestProcessor, Converter, ImageReaderProxy.OnImageAvailableListener, Transformer, ComponentFactory, PhotoLoadCallback, StateListener, DrvLocationListener, Deferred.DeferredHandler, ChainedTask, ErrorHandler, SuccessContinuation, ActionTarget {
    /**
     * Picks the variant in the methods that switch. The values handled here are 0, 2, 4, 6, 8, 11,
     * 19 and 24; any other value falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Receiver of the callback, cast inside each method; its expected type depends on both the
     * method called and kind.
     */
    public final Object target;

    /**
     * No checks happen here: a mismatched kind and target only shows up when a callback casts
     * target.
     */
    public DelegatingAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void perform() {
        Object target = this.target;
        // Kind 24 opens the discount explanation popup; every other kind shows the distraction
        // popup.
        switch (kind) {
            case 24: {
                HomeDiscountFragment homeDiscountFragment = (HomeDiscountFragment) target;
                Intrinsics.checkNotNullParameter(homeDiscountFragment, "this$0");
                ExplanationPopup dialogView = homeDiscountFragment.mPopUpExplanation;
                // The popup is a late-initialised property, so reaching this point before it is
                // assigned throws instead of skipping.
                if (dialogView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPopUpExplanation");
                    throw null;
                }
                dialogView.show();
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "policy_discount_info", "discount", "view", null);
                return;
            }
            default: {
                DistractionFragment distractionFragment = (DistractionFragment) target;
                Intrinsics.checkNotNullParameter(distractionFragment, "this$0");
                PopupHolder popupHolder = distractionFragment.distractionPopup;
                // A null popup makes this branch a no-op. 17 is Gravity.CENTER, so the window is
                // centred over the handler view with zero offset before the animation starts.
                if (popupHolder != null) {
                    ((PopupWindow) popupHolder.parent).showAtLocation((View) popupHolder.handler, 17, 0, 0);
                    ((CarAnimationView) popupHolder.constants).startAnimation(8);
                }
                return;
            }
        }
    }

    @Override
    public Object transform(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Encodes the session event to text with the Firebase sessions encoder, logs it at debug
        // level, and returns it as UTF-8 bytes.
        String str = SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(str, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(str));
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public void handle(Provider provider) {
        // Forwards the newly available provider to the proxy through LibraryFields.call, naming
        // the method to run.
        LibraryFields.call((CrashlyticsNativeComponentDeferredProxy) target, "lambda$new$0", provider);
    }

    @Override
    public void onStateChanged(int i, SdkState sdkState) {
        SdkState enabledState = SdkState.SDK_STATE_ENABLED;
        StateUpdater stateUpdater = (StateUpdater) this.target;
        // The enabled state resets the code to 0 with true and ignores i; any other state passes i
        // through with false. For example, onStateChanged(3, SDK_STATE_ENABLED) calls setState(0,
        // true).
        if (sdkState == enabledState) {
            stateUpdater.setState(0, true);
        } else {
            stateUpdater.setState(i, false);
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageSource) {
        Object stateHolder = this.target;
        try {
            // A null image and an IllegalStateException both end the capture with ERROR_UNKNOWN
            // instead of delivering an image.
            ImageProxy image = imageSource.acquireLatestImage();
            if (image != null) {
                ImageCaptureBridge.onImageProxyAvailable(stateHolder, image);
            } else {
                ImageCaptureBridge.sendCaptureError(stateHolder, new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to acquire latest image", null));
            }
        } catch (IllegalStateException e) {
            ImageCaptureBridge.sendCaptureError(stateHolder, new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to acquire latest image", e));
        }
    }

    /**
     * Plain pass-through, valid only when target is a CameraCharacteristicsCompat.
     */
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsCompat) target).get(key);
    }

    /**
     * Turns a commit from an input method into a ContentInfoCompat and offers it to the target
     * view. It returns true only when the view took the whole payload, because
     * performReceiveContent returns whatever it left unhandled.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and up, with flag bit 1 (INPUT_CONTENT_GRANT_READ_URI_PERMISSION) set, read
        // permission is requested first; if that throws, the content is refused with false.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // The caller's extras are copied, not changed, and the wrapped input content info is
            // stored in the copy under the extras key.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            bundle = bundle2;
        }
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD; the builder picks the platform-backed
        // form on API 31 and up.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(bundle);
        ContentInfoCompat payload = builder.build();
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public void onLocation(DrvLocation location) {
        Object target = this.target;
        // Kind 19 hands the location straight to Analytics with the application context; every
        // other kind logs a geofence event built from the target's trigger data.
        switch (this.kind) {
            case 19: {
                Context context = (DrvFirebaseMessagingService) target;
                Analytics.getInstance().handleLocation(context.getApplicationContext(), location, false);
                return;
            }
            default: {
                DrvLocation triggerDrvLocation = null;
                ThemeAttributes2 geofenceEvent = (ThemeAttributes2) target;
                // source holds the triggering Location, entries the Geofence list and secondResId
                // the transition code. Missing parts are written as empty objects, an empty array
                // or a zero distance.
                Location triggerLocation = (Location) geofenceEvent.source;
                if (triggerLocation != null) {
                    triggerDrvLocation = new DrvLocation(triggerLocation);
                }
                Analytics analytics = Analytics.getInstance();
                JSONObject object = new JSONObject();
                try {
                    object.put("cur_loc", location != null ? LocationJson.toJson(location) : new JSONObject());
                    object.put("trig_loc", triggerDrvLocation != null ? LocationJson.toJson(triggerDrvLocation) : new JSONObject());
                    int transition = geofenceEvent.secondResId;
                    // Transition 1 maps to in, 2 to out, and anything else to unk; a value of 4,
                    // for example, gives unk.
                    object.put("dir", transition != 1 ? transition != 2 ? "unk" : "out" : "in");
                    JSONArray array = new JSONArray();
                    List regions = (List) geofenceEvent.entries;
                    if (regions != null) {
                        for (Geofence region : (List<Geofence>) regions) {
                            JSONObject regionObject = new JSONObject();
                            regionObject.put("id", region.getRequestId());
                            // Each region records its id, rounded radius, a [latitude, longitude]
                            // center and its distance from the current location, or 0 when there
                            // is none.
                            regionObject.put("radius", UtilityParams.round(2, region.getRadius()));
                            JSONArray center = new JSONArray();
                            center.put(region.getLatitude());
                            center.put(region.getLongitude());
                            regionObject.put("center", center);
                            if (location != null) {
                                regionObject.put("dist",
                                        UtilityParams.round(ClientUtils.distanceBetween(location.lat, location.lon, region.getLatitude(), region.getLongitude()), 2));
                            } else {
                                regionObject.put("dist", 0);
                            }
                            array.put(regionObject);
                        }
                    }
                    object.put("regions", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                analytics.logEvent(AnalyticsEvent2.geofence_event, object.toString());
                return;
            }
        }
    }

    public void onCheckedChanged(boolean checked) {
        // Kind 0 copies the new state to the owner's first toggle and every other kind to the
        // second; the listener's owner must be a SettingsScreen.
        switch (kind) {
            case 0: {
                ToggleListener toggleListener = (ToggleListener) this.target;
                Intrinsics.checkNotNullParameter(toggleListener, "$listener");
                ((SettingsScreen) toggleListener.owner).firstToggle.setChecked(checked);
                return;
            }
            default: {
                SwitchListener switchListener = (SwitchListener) this.target;
                Intrinsics.checkNotNullParameter(switchListener, "$listener");
                ((SettingsScreen) switchListener.owner).secondToggle.setChecked(checked);
                return;
            }
        }
    }

    /**
     * Does nothing without a dump request. Otherwise the trip is finished whether or not the dump
     * failed; failed only adds a debug log.
     */
    public void finishTripDump(boolean failed) {
        ProxyHolder dumpRequest = (ProxyHolder) this.target;
        if (dumpRequest != null) {
            if (failed) {
                Analytics.getInstance().logEvent(AnalyticsEvent2.debug, "driving - driving data dump failed!");
            }
            DrivingManager drivingManager = (DrivingManager) dumpRequest.primary;
            TripDataSource tripDataSource = drivingManager.tripDataSource;
            // tripDataSource is late-initialised, so finishing before it is set throws.
            if (tripDataSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tripDataSource");
                throw null;
            }
            long tripId = tripDataSource.tripId;
            // Trip ids of 0 or below are not queued. A positive id joins the stored speed-limit
            // request list only if it is absent, so repeated dumps of trip 42 leave one entry.
            if (tripId > 0L) {
                Analytics.getInstance().logEvent(AnalyticsEvent2.debug, "sp limit add req:" + tripId);
                ArrayList list = Preferences.getSpeedLimitRequests();
                if (!list.contains(tripId)) {
                    list.add(Long.valueOf(tripId));
                    Preferences.setSpeedLimitRequests(list);
                }
            }
            drivingManager.finishTrip((TripInfo) dumpRequest.secondary, true);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 11 returns the stored instance as the component itself; other kinds build it with
        // the factory of the first component the registrar declares.
        switch (kind) {
            case 11:
                return target;
            default:
                return ((com.google.firebase.components.Component) ((CrashlyticsRegistrar) target).getComponents().get(0)).getFactory().create(container);
        }
    }

    @Override
    public void onError() {
        PhotoFragment photoFragment = (PhotoFragment) this.target;
        Intrinsics.checkNotNullParameter(photoFragment, "this$0");
        // Builds the photo-load error dialog with one OK button and stores it in errorDialog; the
        // dialog is not shown here.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(photoFragment.getHostContext());
        dialogBuilder.setTitle(R.string.error_loading_photo_popup_title);
        dialogBuilder.setMessage(R.string.error_loading_photo_popup_explanation_text);
        dialogBuilder.setPositiveButton(R.string.common_ok_button, new DismissListener(1, photoFragment));
        photoFragment.errorDialog = dialogBuilder.create();
    }

    @Override
    public Object then(Task task) throws IOException {
        // An incomplete task fails the state check, cancellation wins over a stored exception, an
        // IOException is rethrown unchanged, and any other exception is wrapped.
        Object result = ((Task<?>) task).getResult(IOException.class);
        Bundle bundle = (Bundle) result;
        // A null bundle means no reply and maps to SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order: registration_id first, then unregistered, and error only when
        // both are absent.
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String error = bundle.getString("error");
                // RST becomes INSTANCE_ID_RESET and any other error text is thrown as it is, so
                // {error=BAD} throws IOException("BAD"). A bundle with none of the three keys is
                // logged with a stack trace and treated as SERVICE_NOT_AVAILABLE.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    @Override
    public Object processRequest(CallbackToFutureAdapter.Completer completer) {
        // Each branch wires up the completer and returns a label, which CallbackToFutureAdapter
        // uses only to describe the future; the worker branch returns null.
        switch (this.kind) {
            case 2: {
                BaseWorker worker = (BaseWorker) this.target;
                // The completer is stored first so that every path below, including the skip path,
                // can complete it.
                worker.completer = completer;
                worker.prepare();
                String lockKey = worker.workName;
                Lock lock = null;
                // One lock per key, shared between worker instances
                synchronized (BaseWorker.class) {
                    Map locks = BaseWorker.mActiveWorkers;
                    // Looking up and inserting under the class monitor means two workers with the
                    // same workName never create separate locks.
                    if (locks.containsKey(lockKey)) {
                        lock = (Lock) locks.get(lockKey);
                    }
                    if (lock == null) {
                        lock = new ReentrantLock();
                        locks.put(lockKey, lock);
                    }
                }
                // tryLock never waits. If another worker with the same name holds the lock, this
                // run is reported as success with empty data and does no work.
                if (lock.tryLock()) {
                    try {
                        // A null implementation fails the work. With BG_THREAD the work goes to
                        // the app's background executor; with any other thread type it is started
                        // directly with the context, the input data and a callback.
                        if ((worker.runningOperation = worker.createWorkerImpl()) != null) {
                            worker.onBeforeWork();
                            if (worker.getThreadType() == ExecutionThread.BG_THREAD) {
                                AppComponent.getInstance().execute(new IndexedRunnable(3, worker));
                            } else {
                                Context context = worker.getApplicationContext();
                                worker.runningOperation.start(context, worker.getInputData(), new PermissionHelper(6, worker));
                            }
                        } else {
                            worker.completer.set(ListenableWorker.Result.failure());
                        }
                    } finally {
                        // The lock is released as soon as start-up returns, so it covers only
                        // start-up and not what the background runnable or the started operation
                        // does afterwards.
                        lock.unlock();
                    }
                } else {
                    worker.completer.set(ListenableWorker.Result.success(Data.EMPTY));
                }
                return null;
            }
            case 4: {
                Camera2CameraControlImpl updater = (Camera2CameraControlImpl) this.target;
                // The completer is passed to a runnable posted on the camera control's own
                // executor; nothing here completes it.
                ArgRunnable runnable = new ArgRunnable(updater, 7, completer);
                Camera2InternalBridge.executor(updater).execute(runnable);
                return "updateSessionConfigAsync";
            }
            case 6: {
                AePrecaptureStage precaptureTask = (AePrecaptureStage) this.target;
                CaptureControl captureControl = precaptureTask.cameraControl.focusMeteringControl;
                // An inactive camera fails the completer, yet the precapture flag (isAvailable) is set
                // below on both paths.
                if (!captureControl.isActive()) {
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    // Builds a one-off request on the repeating surface with the AE precapture
                    // trigger set to 1 (CONTROL_AE_PRECAPTURE_TRIGGER_START); the callback adapter
                    // receives the completer.
                    CaptureConfig.Builder configBuilder = new CaptureConfig.Builder();
                    configBuilder.setTemplateType(captureControl.templateType());
                    configBuilder.setUseRepeatingSurface(true);
                    MutableOptionsBundle options = MutableOptionsBundle.create();
                    CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    Integer value = 1;
                    options.insertOption(Camera2ImplConfig.createCaptureRequestOption(key), value);
                    configBuilder.addImplementationOptions(new Camera2ImplConfig(OptionsBundle.from(options)));
                    configBuilder.addCameraCaptureCallback(new CaptureCallbackAdapter(completer, 2));
                    captureControl.submitRequests(Collections.singletonList(configBuilder.build()));
                }
                precaptureTask.state.isAvailable = true;
                return "AePreCapture";
            }
            case 8:
                ((CaptureResultWaiter) this.target).completer = completer;
                // Only stores the completer in the waiter; nothing here completes it.
                return "waitFor3AResult";
            default: {
                // Default kind: target is a ListenableFuture, passed with the completer, the false
                // flag and a direct executor to FutureUtils.propagate; the label embeds the
                // future's string form.
                Executor executor = CameraXExecutors.directExecutor();
                ListenableFuture future = (ListenableFuture) this.target;
                FutureUtils.propagate(false, future, completer, executor);
                return "nonCancellationPropagating[" + future + "]";
            }
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        Boolean flag = (Boolean) obj;
        Object pipeline = this.target;
        ListenableFuture result;
        // Only Boolean.TRUE waits for a 3A result; false or null returns the already-completed
        // NULL_RESULT. The timeout and camera control are read from the pipeline's fields by name,
        // and the waiter's matches method is registered as a capture result listener before its
        // deferred result is wrapped.
        if (Boolean.TRUE.equals(flag)) {
            long timeout = (Long) LibraryFields.get(pipeline, "mTimeout3A");
            MultiTaskHandler2 checker = new MultiTaskHandler2(3);
            CaptureResultWaiter waiter = new CaptureResultWaiter(timeout, checker);
            Camera2InternalBridge.addCaptureResultListener(LibraryFields.get(pipeline, "mCameraControl"), waiter::matches);
            result = ListenableFuture.of(waiter.deferredResult);
        } else {
            result = CompletedFuture.NULL_RESULT;
        }
        return result;
    }

    @Override
    public Task then(Object obj) {
        // Ignores the input and returns an already-completed task holding target.
        return Tasks.forResult(target);
    }
}
