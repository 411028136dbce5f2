/*
 * Bundles many unrelated callback and helper roles in one class: the int type fixed at
 * construction picks the role, and the target field holds that role's collaborator, which each
 * method casts to what it needs. The roles include a Lottie network-cache file store, a
 * service-binding tracker backed by a connection map (the getInstance singleton), a protobuf field
 * writer that forwards to a CodedOutput, latch-based completion signals, and listeners for maps,
 * dialogs, network responses, vehicle events, camera capture, photo results and Bluetooth scans. A
 * method called on an instance built for a different role fails with a ClassCastException, or with
 * a NullPointerException where target is null. Each caller must therefore use the constructor and
 * type that match the interface it registers the instance as.
 */
package unnamed;


import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.SessionEvent;
import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.ByteString;

import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.camera.camera2.internal.compat.Camera2CompatBridge;
import com.google.android.gms.common.wrappers.Wrappers;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import com.privilia.core.car_awareness.CarConnectionItem;
import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.protobuf.CodedOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CacheHolder implements PhotoCallback, PlaybackListener, ItemConsumer, DialogResultListener, CompletionListener, SuccessListener, FailureListener, CorruptionHandler, ReleaseListener, EmojiCompat.MetadataRepoLoader, MapClickListener, ResponseListener, SessionFlowSource, ResultListener, HttpResponseCallback, DialogActions, GoogleMap.OnCameraIdleListener, BtScanCallback {
    /**
     * Lazily created singleton read by getInstance; volatile so the double-checked lock there
     * publishes a fully constructed object to other threads.
     */
    public static volatile CacheHolder instance;
    /**
     * Guards creation of the singleton so that only one thread builds it.
     */
    public static final Object instanceLock = new Object();
    /**
     * Role-specific collaborator whose class depends on the constructor used, e.g. a
     * CountDownLatch for type 11, a CodedOutput for type 10, the application Context for type 16,
     * and a ConcurrentHashMap for the singleton's type 1.
     */
    public Object target;
    // selects which role this instance plays
    public final int type;

    /**
     * Builds a cache file name for a key: non-word characters are stripped, an over-long result is
     * hashed or cut to fit, and the name is wrapped as "lottie_cache_" + name + extension.
     * findCachedFile looks only at names built with temporary set to false.
     */
    public static String cacheFileName(String key, CacheFileType fileType, boolean temporary) {
        String extension;
        if (temporary) {
            extension = fileType.tempExtension();
        } else {
            extension = fileType.extension;
        }
        String name = key.replaceAll("\\W+", "");
        // Budget for the name part, so that the prefix, name and extension stay within the
        // file-name limit; e.g. a 5-character extension allows up to 237 name characters.
        int maxLength = 242 - extension.length();
        if (name.length() > maxLength) {
            // names that are too long are replaced by their MD5 hash
            try {
                // The MD5 digest is 16 bytes, which become a 32-character hex name.
                MessageDigest instance2 = MessageDigest.getInstance("MD5");
                byte[] digest = instance2.digest(name.getBytes());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    // %02x keeps leading zeros, so each byte adds exactly two hex characters (10
                    // gives "0a"), and a negative byte prints as its unsigned value (-1 gives
                    // "ff").
                    sb.append(String.format("%02x", new Object[]{Byte.valueOf(digest[i])}));
                }
                name = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is simply cut to the budget, so two long keys sharing their
                // first characters would map to the same file.
                name = name.substring(0, maxLength);
            }
        }
        return MessageFormatter.concat("lottie_cache_", name, extension);
    }

    /**
     * Counting down releases any thread waiting on the latch; with the count of 1 that the type-11
     * constructor creates, the first of stop, onCompleted or onError releases it.
     */
    @Override
    public final void stop() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        // No core threads and at most one worker that ends after 15 s idle, so the pool holds no
        // thread once loading is done; the unbounded deque means a queued task is never rejected.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory("EmojiCompatInitializer"));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives the pool along with the callback, so the loading code can reach both.
        threadPoolExecutor.execute(new TaskRunnable4(this, callback, threadPoolExecutor, 9));
    }

    @Override
    public final void stop2() {
        // A null target, meaning no playback is attached, turns the call into a no-op.
        Playback playback = (Playback) target;
        if (playback != null) {
            playback.stop();
        }
    }

    @Override
    public final Session getSession() {
        return ((SessionFlowSource) target).getSession();
    }

    @Override
    public final void onClosed() {
    }

    /** Type 2 (MapReadyCallback's crash-kit review map): the map is only shown there, so nothing follows the camera coming to rest. */
    @Override
    public final void onCameraIdle() {
    }

    @Override
    public final void onLocationChanged(LatLng latLng) {
        // target refers to a fragment whose parentRef points at the AccidentMapFragment hosting
        // the map; the details dialog is opened from that host.
        AccidentMapFragment fragment = (AccidentMapFragment) (MapHost) ((AccidentMapFragment) ((FragmentRef) target).fragment).parentRef.fragment;
        // Nothing is shown while the map fragment is closing or no longer attached to an activity.
        if (!fragment.closing) {
            if (!(fragment.getHostActivity() == null)) {
                CrashKitActivity crashKitActivity = (CrashKitActivity) fragment.getHostActivity();
                AccidentDetailsDialog dialog = new AccidentDetailsDialog();
                // Tells the dialog that it was opened from the map rather than from another
                // screen.
                dialog.openedFromMap = true;
                crashKitActivity.showFragment(dialog, AccidentDetailsDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onDismissed() {
        ((StatusSink) target).setStatus(OperationStatus.SUCCESS);
    }

    /**
     * Any selected position reports FAILED; the position itself is not read.
     */
    @Override
    public final void onItemSelected(int position) {
        ((StatusSink) target).setStatus(OperationStatus.FAILED);
    }

    @Override
    public final void onFinished() {
        Playback playback = (Playback) target;
        if (playback != null) {
            playback.finish();
        }
    }

    /**
     * Codes 200 to 399 count as success and post a ResponseTask carrying the message and flag; any
     * other code, e.g. 404 or -1, posts a failure task to the same handler. Both tasks run on the
     * handler's thread, and a response that arrives with no app component attached is dropped.
     */
    @Override
    public final void onResponse(int code, String message, boolean flag) {
        // A null message throws here, before anything is posted.
        Intrinsics.checkNotNull(message, "message");
        AppComponent appComponent = (AppComponent) target;
        if (200 <= code && code < 400) {
            if (appComponent != null) {
                NetworkManager channel = (NetworkManager) appComponent.channel;
                ((Handler) channel.handler).post(new ResponseTask(message, channel, flag));
            }
        } else if (appComponent != null) {
            NetworkManager failureChannel = (NetworkManager) appComponent.channel;
            ((Handler) failureChannel.handler).post(new TaskRunnable(message, 19, failureChannel));
        }
    }

    /**
     * The cast and the getClass call are the only effects: a value that is not a ResultItem throws
     * ClassCastException and a null target throws NullPointerException. onFailure and onCancelled
     * behave the same way.
     */
    @Override
    public final void onSuccess(Object value) {
        ResultItem item = (ResultItem) value;
        ((ResultSink) target).getClass();
    }

    @Override
    public final void onFailure(Object value) {
        ResultItem item = (ResultItem) value;
        ((ResultSink) target).getClass();
    }

    @Override
    public final void onCancelled(Object value) {
        ResultItem item = (ResultItem) value;
        ((ResultSink) target).getClass();
    }

    @Override
    public final void onCompleted(Object value) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * An error releases the waiter just as completion does, so the waiting thread cannot tell the
     * two apart from the latch alone.
     */
    @Override
    public final void onError(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void release() {
        Releasable.release((Releasable) target);
    }

    @Override
    public final Object fetchWithContinuation(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        // The collector is wrapped in a ForwardingCollector before it reaches the target's flow;
        // the continuation is passed through unchanged.
        return ((SessionFlowSource) target).fetchWithContinuation(new ForwardingCollector(collector, null), continuation);
    }

    @Override
    public final Object handleCorruption(CorruptionException corruptionException, Continuation continuation) {
        // The continuation is not passed on; the value returned by the policy is the result of
        // this call.
        return ((CorruptionPolicy) target).handle(corruptionException);
    }

    /**
     * The first null check avoids locking once the instance exists; the second, made under the
     * lock, stops two threads that both saw null from creating two instances. The singleton is
     * type 1, which gets the ConcurrentHashMap that bindTracked and unbindTracked rely on.
     */
    public static CacheHolder getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CacheHolder(1);
                }
            }
        }
        CacheHolder cacheHolder = instance;
        Intrinsics.checkNotNull(cacheHolder);
        return cacheHolder;
    }

    @Override
    public final void onResult(UploadResult result) {
        // Type 4 delivers a config response, 8 refreshes a list adapter, 9 counts toward a
        // multi-request connection check, and every other type reads a boolean payload.
        switch (this.type) {
            case 4:
                Intrinsics.checkNotNull(result, "result");
                Object data = result.data;
                ResponseHandler callback = (ResponseHandler) this.target;
                // When data is present and a callback is attached, the parsed config, the raw
                // string and the HTTP status are delivered and the method returns. Otherwise
                // control falls through to report result.code and result.message with no payload.
                if (data != null) {
                    ConfigFetchResult lookupResult = (ConfigFetchResult) data;
                    Unit delivered = null;
                    if (callback != null) {
                        ConfigResponse payload = lookupResult.config;
                        String message = lookupResult.rawConfig;
                        callback.onResponse(lookupResult.httpStatus, payload, message, null);
                        delivered = Unit.INSTANCE;
                    }
                    if (delivered != null) {
                        return;
                    }
                }
                // Reached when data is null or no callback is attached; with no callback nothing
                // is reported.
                if (callback != null) {
                    callback.onResponse(result.code, null, null, result.message);
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNull(result, "result");
                Object items = result.data;
                // A null payload becomes the shared empty list, so the adapter is emptied rather
                // than left showing the previous items.
                List list = (List) (items == null ? EmptyListObject.instance : items);
                ListObserver observer = (ListObserver) this.target;
                observer.getClass();
                ListAdapter adapter = (ItemListAdapter) observer.adapter;
                // areEqual compares with equals, so an equal list in a new object is not
                // resubmitted and no diff pass runs for an unchanged result.
                if (!Intrinsics.areEqual(adapter.getCurrentList(), list)) {
                    adapter.submitList(list);
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNull(result, "result");
                ConnectionCheck check = (ConnectionCheck) this.target;
                if (check != null) {
                    int code = result.code;
                    String error = result.message;
                    CarConnectionItem carConnectionItem = (CarConnectionItem) result.data;
                    // Locking on check serialises results that arrive from several requests, so
                    // the flag update, the decrement and the zero test act as one step.
                    synchronized (check) {
                        Intrinsics.checkNotNull(error, "error");
                        BooleanHolder anySuccess = (BooleanHolder) check.anySuccess;
                        // Once any request returns 200, the flag stays true; e.g. results 500,
                        // 200, 404 leave it true.
                        anySuccess.value = anySuccess.value || code == 200;
                        AtomicInteger remaining = (AtomicInteger) check.remaining;
                        // This get followed by set is atomic only because of the surrounding lock.
                        remaining.set(remaining.get() - 1);
                        // The result that brings remaining to 0 reports the combined outcome and
                        // cancels the timeout job; e.g. with remaining starting at 3, the third
                        // result fires it.
                        if (((AtomicInteger) check.remaining).get() == 0) {
                            ((ConnectionListener) check.callback).showConnectionResult(((BooleanHolder) check.anySuccess).value);
                            ViewFinder.cancel((kotlinx.coroutines.Job) check.timeout);
                        }
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNull(result, "result");
                NotificationTarget notificationTarget = (NotificationTarget) this.target;
                if (notificationTarget != null) {
                    Object value = result.data;
                    // A null payload counts as false.
                    boolean booleanValue = ((Boolean) (value == null ? Boolean.FALSE : value)).booleanValue();
                    return;
                }
                return;
        }
    }

    /**
     * Creates the collaborator the role needs: type 11 gets a latch of count 1, type 24 an empty
     * HashSet, type 25 a RemoteService from the API registry, and types 5 and 20 get no target (5
     * leaves the field at its default null). Every other type, including the singleton's 1, gets a
     * ConcurrentHashMap.
     */
    public CacheHolder(int type) {
        this.type = type;
        switch (type) {
            case 5:
                return;
            case 11:
                this.target = new CountDownLatch(1);
                return;
            case 20:
                this.target = null;
                return;
            case 24:
                this.target = new HashSet();
                return;
            case 25:
                this.target = (RemoteService) ApiRegistry.INSTANCE.create(RemoteService.class);
                return;
            default:
                this.target = new ConcurrentHashMap();
                return;
        }
    }

    /** Type 13 (the main screen's battery optimisation prompt, PromptViewModel.cacheDialog): the dialog's action taken completes the prompt's event (target). */
    @Override
    public void onDismiss() {
        // Every type other than 13 ignores the dialog action; onCancel and onBack follow the same
        // rule.
        if (type == 13) {
            ((Callback2) target).onComplete();
        }
    }

    /** Type 13: a decline cancels the prompt's event. */
    @Override
    public void onCancel() {
        if (type == 13) {
            ((Callback2) target).onCancelled();
        }
    }

    /** Type 13: backing out cancels the prompt's event. */
    @Override
    public void onBack() {
        if (type == 13) {
            ((Callback2) target).onCancelled();
        }
    }

    /**
     * For roles whose collaborator is built elsewhere; the caller must pass an object of the class
     * that this type's methods cast target to.
     */
    public CacheHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 10 wraps a protobuf output and registers itself as output.holder, so nested messages
     * that the schema writes in writeGroup and writeMessage come back through this writer.
     */
    public CacheHolder(CodedOutput output) {
        this.type = 10;
        // Rejects null before anything is stored, so the holder link is never set on a missing
        // output.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.holder = this;
    }

    /**
     * Tries JSON, then ZIP, then GZIP, and returns the first finished cache file that exists, or
     * null when none does.
     */
    public File findCachedFile(String key) {
        File jsonFile = new File(getCacheDir(), cacheFileName(key, CacheFileType.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(getCacheDir(), cacheFileName(key, CacheFileType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getCacheDir(), cacheFileName(key, CacheFileType.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * Copies the stream into the temporary-name cache file and returns that file. The inner
     * finally closes the output even when a write fails, and the outer one closes the input in
     * every case, including when the file cannot be opened; IOExceptions propagate to the caller.
     */
    public File writeStreamToCache(String key, InputStream inputStream, CacheFileType fileType) throws IOException {
        String cacheFileName = cacheFileName(key, fileType, true);
        File file = new File(getCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Only the count actually read is written, so the last, partly filled chunk
                    // adds no stale bytes; e.g. a 2500-byte stream is written as 1024, 1024 and
                    // 452 bytes.
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Resolves "lottie_network_cache" under the app's cache directory on every call, recreating it
     * if it has been removed. A plain file with that name is deleted first so that mkdirs can
     * create the directory in its place.
     */
    public File getCacheDir() {
        LottieCacheProvider provider = (LottieCacheProvider) target;
        // getClass serves only as a null check on the provider.
        provider.getClass();
        File file = new File(provider.appContext.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public void sendSessionEvent(SessionEvent event) {
        // The transport factory is taken from the provider on each call. The session event goes
        // out as JSON through a transformer that is given this holder.
        TransportFactory source = (TransportFactory) ((Provider) target).get();
        source.getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent.class, Encoding.of("json"), new EventTransformer(20, this)).send(Event.ofData(event));
    }

    /**
     * Kind 14, a trip recorder's tag-disconnect listener (BleTagManager.disconnectListener): as with
     * a tag that connects (DeviceStateObserver), the disconnection goes to the trip's develop log.
     */
    public void handleVehicleEvent(TagDisconnectEvent event) {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "trip: tag " + event.id + " disconnected, mac " + event.macAddress);
    }

    public void onVehicleEvent(VehicleEvent event) {
        Intrinsics.checkNotNull(event, "event");
        // A disconnected event identifies the device with false and a connected one with true,
        // each with the event's address; any other event kind is ignored.
        boolean disconnected = event instanceof VehicleDisconnectedEvent;
        VehicleEventHandler handler = (VehicleEventHandler) target;
        if (disconnected) {
            VehicleIdentificationManager manager = handler.vehicleIdentificationManager;
            // An unset lateinit manager throws UninitializedPropertyAccessException naming the
            // property.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleIdentificationManager");
                throw null;
            }
            String address = event.address;
            manager.identify(event.device, false, address);
        } else if (event instanceof VehicleConnectedEvent) {
            VehicleIdentificationManager manager = handler.vehicleIdentificationManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleIdentificationManager");
                throw null;
            }
            String address = event.address;
            manager.identify(event.device, true, address);
        }
    }

    public CacheHolder(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.type = 7;
        // From API 28 the compat session is built from the session alone; before that the handler
        // is passed as well.
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = Camera2CompatBridge.captureSessionApi28(cameraCaptureSession);
        } else {
            this.target = Camera2CompatBridge.captureSessionBase(cameraCaptureSession, handler);
        }
    }

    /**
     * BoundServiceConnection instances and untracked connections are unbound directly. A tracked
     * connection is unbound through the connection stored for it, and its entry is removed in the
     * finally block even if unbinding throws. The listed exceptions are swallowed, so unbinding an
     * already unbound connection does not throw.
     */
    public void unbindTracked(Context context, ServiceConnection serviceConnection) {
        if ((serviceConnection instanceof BoundServiceConnection) || !((ConcurrentHashMap) target).containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                return;
            }
        } else {
            try {
                try {
                    context.unbindService((ServiceConnection) ((ConcurrentHashMap) target).get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                ((ConcurrentHashMap) target).remove(serviceConnection);
            }
        }
    }

    /**
     * Binds a service, refusing any target in a stopped package, and records ordinary connections
     * in the map so that unbindTracked can find them later. It returns whether the bind succeeded.
     */
    public boolean bindTracked(Context context, String name, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 marks an application in the stopped state
                stopped = (Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException ignored) {
                // A package that cannot be found is not treated as stopped, so the bind is still
                // attempted.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean bound;
        if (!(serviceConnection instanceof BoundServiceConnection)) {
            ConcurrentHashMap connections = (ConcurrentHashMap) target;
            // putIfAbsent keeps the first mapping. Binding the same object twice raises no
            // warning; the warning needs an equal but distinct connection already in the map.
            ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, name, intent.getAction()}));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of bindService exists only from API 29; without an
                // executor the classic overload is used.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable th) {
                // A bind that throws removes this call's entry before rethrowing, so the map keeps
                // no record for it.
                connections.remove(serviceConnection, serviceConnection);
                throw th;
            }
            // A bind that returns false is also untracked, which keeps the map matched to live
            // bindings.
            if (!bound) {
                connections.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bound;
        } else {
            // BoundServiceConnection skips the map, matching the direct path it takes in
            // unbindTracked.
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                return context.bindService(intent, flags, executor, serviceConnection);
            }
            return context.bindService(intent, serviceConnection, flags);
        }
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The context's class name is used as the binding name, and with no executor the bind goes
        // through the classic overload.
        return bindTracked(context, context.getClass().getName(), intent, serviceConnection, flags, (Executor) null);
    }

    public CacheHolder(Context context) {
        this.type = 16;
        // Keeps the application context rather than the one passed in, so the holder does not keep
        // a short-lived activity or service alive.
        this.target = context.getApplicationContext();
    }

    public CacheHolder(ViewGroup viewGroup) {
        this.type = 26;
        if (viewGroup == null) {
            // A null host fails here, at construction, rather than later when the view group is
            // used.
            throw new IllegalArgumentException("host must be non-null");
        }
        this.target = viewGroup;
    }

    /**
     * Note that value comes before fieldNumber here, unlike the other writers. A double goes out
     * as a fixed 64-bit field of its raw IEEE bits; e.g. 1.0 is written as 0x3FF0000000000000.
     */
    public void writeDouble(double value, int fieldNumber) throws IOException {
        ((CodedOutput) target).getClass();
        ((CodedOutput) target).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * A float goes out as a fixed 32-bit field of its raw bits; e.g. 1.0f is written as
     * 0x3F800000.
     */
    public void writeFloat(int fieldNumber, float value) throws IOException {
        ((CodedOutput) target).getClass();
        ((CodedOutput) target).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) target).writeUInt64(fieldNumber, value);
    }

    /**
     * int64 uses the same varint as uint64, so a negative value is written as its 64-bit
     * two's-complement pattern and takes 10 bytes.
     */
    public void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) target).writeUInt64(fieldNumber, value);
    }

    /**
     * Wire type 0 marks a varint field.
     */
    public void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) target).writeTag(fieldNumber, 0);
        ((CodedOutput) target).writeInt32NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) target).writeFixed64(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) target).writeFixed32(fieldNumber, value);
    }

    /**
     * A bool is a one-byte varint: 1 for true, 0 for false.
     */
    public void writeBool(int fieldNumber, boolean value) throws IOException {
        CodedOutput codedSizes = (CodedOutput) target;
        codedSizes.writeTag(fieldNumber, 0);
        codedSizes.write(value ? (byte) 1 : 0);
    }

    /**
     * An enum is encoded like int32: its number as a varint.
     */
    public void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutput) target).writeTag(fieldNumber, 0);
        ((CodedOutput) target).writeInt32NoTag(value);
    }

    /**
     * Wire type 2 is length-delimited; writeBytesNoTag supplies the length and the bytes.
     */
    public void writeBytes(int fieldNumber, ByteString bytes) throws IOException {
        ((CodedOutput) target).writeTag(fieldNumber, 2);
        ((CodedOutput) target).writeBytesNoTag(bytes);
    }

    /**
     * A group is bracketed by a start tag (wire type 3) and an end tag (wire type 4) carrying the
     * same field number, with no length prefix. The schema writes the fields in between through
     * the writer registered as output.holder.
     */
    public void writeGroup(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) value;
        ((CodedOutput) target).writeTag(fieldNumber, 3);
        schema.writeTo(message, ((CodedOutput) target).holder);
        ((CodedOutput) target).writeTag(fieldNumber, 4);
    }

    /**
     * A nested message is length-delimited, and its size is written before its body, so
     * getSerializedSize must equal the number of bytes that writeTo then produces.
     */
    public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) value;
        ((CodedOutput) target).writeTag(fieldNumber, 2);
        ((CodedOutput) target).writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, ((CodedOutput) target).holder);
    }

    /**
     * sfixed32 has the same wire form as fixed32, the raw 4 bytes, so negative values need no
     * conversion.
     */
    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) target).writeFixed32(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) target).writeFixed64(fieldNumber, value);
    }

    /**
     * ZigZag keeps small magnitudes short: (v >> 31) ^ (v << 1) turns 0, -1, 1, -2, 2 into 0, 1,
     * 2, 3, 4, so -1 takes one byte instead of ten.
     */
    public void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) target).writeTag(fieldNumber, 0);
        ((CodedOutput) target).writeUInt32NoTag((value >> 31) ^ (value << 1));
    }

    /**
     * The same ZigZag mapping with a 63-bit shift; e.g. -3 becomes 5.
     */
    public void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) target).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * A negative int here stands for a value of 2^31 or more in the unsigned view.
     */
    public void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) target).writeTag(fieldNumber, 0);
        ((CodedOutput) target).writeUInt32NoTag(value);
    }

    /**
     * Saves the bitmap into the accident's photo storage and shows it in the slot chosen by
     * requestCode.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap is ignored and leaves the fragment unchanged.
        if (bitmap == null) {
            return;
        }
        AddDriverFragment addDriverFragment = (AddDriverFragment) target;
        File file = null;
        try {
            DeviceStore store = ServiceLocator.getJobScheduler();
            String accidentId = ((CrashKitActivity) addDriverFragment.getHostActivity()).accident.key;
            Context context = addDriverFragment.getHostContext();
            // The new file goes into the directory for the accident's key. If creating it fails,
            // the photo is dropped before any path changes.
            file = FileHelpers.createFile(((DirectoryProvider) store.boundTo).getFilesDirPath(context, accidentId));
        } catch (IOException ignored) {
            return;
        }
        FileHelpers.writeBitmap(file, bitmap);
        int slot = addDriverFragment.requestCode;
        // Slots 1001 to 1004 are the front licence, back licence, insurance and licence plate; any
        // other code saves the file but shows it nowhere.
        if (slot == 1001) {
            // The old path is deleted only if it is not the one stored on the driver record; e.g.
            // retaking the front licence twice deletes the first retake but keeps the driver's
            // original file.
            if (!ViewFinder.isEmpty(addDriverFragment.frontLicensePath) && !addDriverFragment.frontLicensePath.equals(addDriverFragment.driver.frontLicensePath)) {
                new File(addDriverFragment.frontLicensePath).delete();
            }
            addDriverFragment.frontLicensePath = file.getAbsolutePath();
            addDriverFragment.updateFrontImage();
        } else if (slot == 1002) {
            if (!ViewFinder.isEmpty(addDriverFragment.backLicensePath) && !addDriverFragment.backLicensePath.equals(addDriverFragment.driver.backLicensePath)) {
                new File(addDriverFragment.backLicensePath).delete();
            }
            addDriverFragment.backLicensePath = file.getAbsolutePath();
            addDriverFragment.updateBackImage();
        } else if (slot == 1003) {
            if (!ViewFinder.isEmpty(addDriverFragment.insurancePath) && !addDriverFragment.insurancePath.equals(addDriverFragment.driver.insurancePath)) {
                new File(addDriverFragment.insurancePath).delete();
            }
            addDriverFragment.insurancePath = file.getAbsolutePath();
            addDriverFragment.updateInsuranceImage();
        } else if (slot == 1004) {
            if (!ViewFinder.isEmpty(addDriverFragment.licensePlatePath) && !addDriverFragment.licensePlatePath.equals(addDriverFragment.driver.licensePlatePath)) {
                new File(addDriverFragment.licensePlatePath).delete();
            }
            addDriverFragment.licensePlatePath = file.getAbsolutePath();
            addDriverFragment.updateLicensePlateImage();
        }
    }

    /** Type 15: a trip's Bluetooth scan result, handed to the trip's ComponentRuntime (target) as a "bt_scan" event. */
    @Override
    public final void onDevicesFound(java.util.ArrayList<android.bluetooth.BluetoothDevice> devices) {
        // Each platform device is wrapped as a BTDeviceData for the event payload.
        java.util.ArrayList<com.privilia.core.data.device.bt.BTDeviceData> list = new java.util.ArrayList<>();
        for (android.bluetooth.BluetoothDevice device : devices) {
            list.add(new com.privilia.core.data.device.bt.BTDeviceData(device));
        }
        // The event is stamped with the current wall-clock time, so it records when the scan
        // result was delivered.
        DevicesPayload event = new DevicesPayload("bt_scan", System.currentTimeMillis(), "changed", "trip", list);
        ((ComponentRuntime) target).onEvents(ListUtils.toArrayList(new Object[]{event}));
    }
}
