/*
 * Keeps an int kind and two untyped slots, first and second, and gives them a different meaning
 * per constructor; most methods cast the slots to the types they need, so a method only works on a
 * holder built with matching contents. The kind-9 constructor stores a FragmentManager and a
 * CopyOnWriteArrayList of monitor entries for the dispatchOnFragment methods, which forward each
 * lifecycle event to the parent fragment's manager and then to the monitors, starting a screen
 * trace on resume and stopping it on pause. The default branch of TaggedHolder(int) stores a
 * synchronized listener list and a SharedHolder2 of last-seen states, which addListener and
 * notifyChanges share to fan out compliance issues. The kind-4 constructor feeds the camera
 * methods, and kind 10 feeds recordMode and writeModes. Other methods copy streams into pooled
 * buffers with progress, fetch the remote config, write JSON blocks and wrap caches.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.material.datepicker.MaterialCalendar;
import androidx.collection.ArrayMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentBridge;
import androidx.fragment.app.FragmentManager;
import androidx.core.util.Consumer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.room.RoomDatabase;

import androidx.core.view.WindowInsetsCompat;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.imagepipeline.memory.GenericByteArrayPool;
import com.facebook.imagepipeline.memory.MemoryChunkPool;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.application.FragmentStateMonitor;
import com.google.firebase.perf.application.FrameMetricsRecorder;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.FrameMetricsCalculator.PerfFrameMetrics;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.util.Optional;
import com.google.firebase.perf.util.ScreenTraceUtil;
import com.google.firebase.perf.transport.TransportManager;
import com.google.gson.stream.JsonWriter;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedHolder implements ErrorHandler, ResultListener, DialogActions, SheetCallbacks, StateListener, HolderCallbacks, ValueListener, ClickCallback, ValueCache, ValueProvider, ValueProvider3, Releasable, RemoteConfigStore, JsonWritable {
    /**
     * Selects behavior only in onClose, toString and the TaggedHolder(int) switch; every other
     * method ignores it and relies on what the slots hold.
     */
    public final int kind;
    /**
     * Typed by whichever constructor ran; a method that casts it to a different type fails with
     * ClassCastException.
     */
    public Object first;
    public Object second;

    /**
     * Stores obj2 in second and parent in first, which is the reverse of the argument order of
     * TaggedHolder(Object, int, Object).
     */
    public TaggedHolder(int i, Object obj2, Object parent, boolean z) {
        this.kind = i;
        this.second = obj2;
        this.first = parent;
    }

    /**
     * Kind 16, the trip report's phoneUseReport block: the events of the session (first) that the kind-18 holder
     * (second) picks as phone use.
     */
    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        writer.name("events");
        writer.beginArray();
        // Events come out in the order phoneUseEvents returns them, which is the session's own
        // order.
        for (Object event : ((TaggedHolder) this.second).phoneUseEvents((DriveSession) this.first)) {
            ((TripEventRecord) event).writeJson(writer);
        }
        writer.endArray();
    }

    /** Kind 18: the session's call (6) and phone-usage (7) events, the two the trip tips count as phone use. */
    public List phoneUseEvents(DriveSession session) {
        // A fresh list, so the session's markerSamples is never changed; for marker types 1, 6, 3,
        // 7 the result holds the type-6 and type-7 records in that order, and it is empty if none
        // match.
        List events = new ArrayList();
        for (Object event : session.markerSamples) {
            int type = ((TripEventRecord) event).type;
            if (type == 6 || type == 7) {
                events.add(event);
            }
        }
        return events;
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this process; the "updated"
     * flag and "err_msg" extras travel on the intent, and msg may be null.
     */
    public static void sendUpdateResult(Context context, String msg, boolean z) {
        Intent intent = new Intent("action.cnfg.mng.resp.app.upd");
        intent.putExtra("updated", z);
        intent.putExtra("err_msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A version of 0 is sent as "na"; for example oldVersion 0, newVersion 12 and type "fail"
     * yield {"ver":"na","new ver":"12","status":"fail"}.
     */
    public static void sendConfigRequest(int oldVersion, int newVersion, String type) {
        JSONObject props = new JSONObject();
        try {
            props.put("ver", oldVersion == 0 ? "na" : String.valueOf(oldVersion));
            props.put("new ver", newVersion == 0 ? "na" : String.valueOf(newVersion));
            props.put("status", type);
        } catch (JSONException e) {
        }
        Analytics.getInstance().logEvent(AnalyticsEvent2.app_config_request, props.toString());
    }

    /**
     * First holds a PermissionSnapshot and second the PermissionsFragment; when not everything is
     * granted the user is sent to the app's settings page, otherwise the pending items are handed
     * to the permission flow.
     */
    @Override
    public void onAccept() {
        PermissionSnapshot obj = (PermissionSnapshot) this.first;
        PermissionsFragment frag = (PermissionsFragment) this.second;
        if (!obj.granted) {
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "permission_warn", "app_assistance", "tap", "settings_tapped");
            PermissionHelper helper = frag.analytics;
            FragmentActivity act = frag.getHostActivity();
            if (helper == null) {
                // A missing helper ends the tap here with a NullPointerException, before any
                // settings screen opens.
                throw null;
            }
            Intent settings = new Intent();
            settings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a "package:" URI for the host's package, the form the application-details
            // settings action takes.
            settings.setData(Uri.fromParts("package", act.getPackageName(), null));
            act.startActivity(settings);
            return;
        }
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "permission_warn", "app_assistance", "tap", "next_tapped");
        PermissionFlowViewModel viewmodel = ((ViewBindingBase2) frag.requireBinding()).viewModel;
        if (viewmodel != null) {
            List list = obj.items;
            // Throws if the snapshot has no item list, before the navigator is touched.
            Intrinsics.checkNotNullParameter(list, "list");
            PermissionsFlow navigator = viewmodel.settingsNavigator;
            // Items must be an ArrayList; they are appended after anything already pending,
            // keeping their order.
            navigator.pendingPermissions.addAll((ArrayList) list);
            // Re-dispatches the navigator's current event so the view model acts on the newly
            // queued permissions.
            viewmodel.handlePermissionEvent(navigator.currentEvent());
        }
    }

    /**
     * Runs in two phases: first the parent fragment's manager gets the same event with recursive
     * set to true, then each monitor entry here is visited. Iteration is over a
     * CopyOnWriteArrayList snapshot, so entries added or removed meanwhile neither show up in this
     * pass nor throw ConcurrentModificationException. The per-monitor step is only getClass(),
     * which throws NullPointerException if an entry's monitor is null.
     */
    public void dispatchOnFragmentViewCreated(AccidentsScreen f, View v, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(v, "v");
        FragmentManager self = (FragmentManager) this.first;
        Fragment parentFragment = FragmentBridge.getParent(self);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentViewCreated(parentFragment.getParentFragmentManager(), f, v, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            // A recursive call, one that came up from a child manager, reaches only entries whose
            // enabled flag is set; a direct call with false reaches every entry.
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Same two-phase pattern as view-created: parent manager first with recursive true, then the
     * local monitor entries filtered by their enabled flag.
     */
    public void dispatchOnFragmentCreated(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentCreated(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Second must be an ActivityHolder; ends its activity, the same step finish() performs.
     */
    @Override
    public void finishHostActivity() {
        ((ActivityHolder) this.second).activity.finish();
    }

    /**
     * With the feature flag on it returns SharedHolder2's permission states; with the flag off it
     * returns a new empty list, never null.
     */
    public LinkedList getSensorList() {
        if (FeatureFlags3.isEnabled()) {
            ((SharedHolder2) this.second).getClass();
            return SharedHolder2.collectPermissionStates();
        }
        return new LinkedList();
    }

    /**
     * Returns the system-setting states under the flag, otherwise a new empty list.
     */
    public LinkedList getSensorUpdates() {
        if (FeatureFlags3.isEnabled()) {
            ((SharedHolder2) this.second).getClass();
            return SharedHolder2.collectSystemSettingStates();
        }
        return new LinkedList();
    }

    /**
     * First must be the CameraManager from the kind-4 constructor; the platform's checked
     * CameraAccessException is rethrown as the compat type.
     */
    public CameraCharacteristics getCameraCharacteristics2(String str) throws CameraAccessExceptionCompat {
        try {
            return ((CameraManager) this.first).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    /**
     * Always returns the immutable empty set, so callers that try to add to it get
     * UnsupportedOperationException.
     */
    public Set getCameraIds() throws CameraAccessExceptionCompat {
        return Collections.emptySet();
    }

    /**
     * First must be a ConfigResponse; its config is returned as a RemoteAppConfig.
     */
    public RemoteAppConfig getCameraConfig() {
        return (RemoteAppConfig) ((ConfigResponse) this.first).config;
    }

    /** The remote app config, under the name the prompts' presenters read it by. */
    public RemoteAppConfig getAppConfig() {
        return getCameraConfig();
    }

    /**
     * Reads the stream in chunks of at most 16384 bytes, using a byte array borrowed from the
     * pool, into a pooled memory output stream. After each non-empty chunk the factory's onBytes
     * sees the buffer and progress is reported. At end of stream (read returns -1) the clock's
     * current reading is stored in duration and onComplete gets the buffer. The finally block
     * returns the array to the pool and closes the buffer, whether the copy finishes or throws.
     */
    public void copyStream(InputStream inputStream) throws IOException {
        BaseObservable.ensurePool();
        ProducerFactory producerFactory = (ProducerFactory) this.second;
        ProxyHolder proxyHolder = (ProxyHolder) producerFactory.streamFactory;
        proxyHolder.getClass();
        MemoryPooledByteBufferOutputStream pooledByteBufferOutputStream = new MemoryPooledByteBufferOutputStream((MemoryChunkPool) proxyHolder.primary);
        ByteArrayPool genericByteArrayPool = (GenericByteArrayPool) producerFactory.bytePool;
        byte[] bArr = (byte[]) genericByteArrayPool.get(16384);
        try {
            while (true) {
                int read = inputStream.read(bArr);
                // First must be the TimingState of this copy; it carries the progress provider and
                // receives the end time.
                TimingState producerContext = (TimingState) this.first;
                if (read < 0) {
                    producerContext.duration = ((Clock) ((ColorOrGradientHolder) producerFactory.clockHolder).store).now();
                    producerFactory.onComplete(pooledByteBufferOutputStream, producerContext);
                    break;
                } else if (read > 0) {
                    pooledByteBufferOutputStream.write(bArr, 0, read);
                    producerFactory.onBytes(pooledByteBufferOutputStream, producerContext);
                    // The curve rises toward 1 but never reaches it: after 50000 bytes progress is
                    // 1 - e^-1, about 0.632; after 100000 bytes about 0.865; after 150000 about
                    // 0.950.
                    float exp = 1.0f - ((float) Math.exp(-pooledByteBufferOutputStream.size() / 50000.0d));
                    producerContext.provider.onProgress(exp);
                }
            }
        } finally {
            genericByteArrayPool.release(bArr);
            pooledByteBufferOutputStream.close();
        }
        BaseObservable.ensurePool();
    }

    /**
     * Null executor or null callback both end in a NullPointerException before any camera is
     * opened.
     */
    public void openCamera2(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        if (executor == null) {
            throw null;
        } else if (stateCallback != null) {
            // Wraps the callback so its events run on the given executor rather than on the
            // registry's handler thread.
            ExecutorStateCallback executorStateCallback = new ExecutorStateCallback(executor, stateCallback);
            CameraRegistry cameraRegistry = (CameraRegistry) this.second;
            try {
                ((CameraManager) this.first).openCamera(str, executorStateCallback, cameraRegistry.handler);
            } catch (CameraAccessException e) {
                throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
            }
        } else {
            throw null;
        }
    }

    /**
     * First is the target File; an existing file is refused with IOException rather than
     * overwritten.
     */
    public FileSink createOutputFile() throws IOException {
        File file = (File) this.first;
        if (!file.exists()) {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] bytes = file.getName().getBytes(StandardCharsets.UTF_8);
            // The FileSink gets the stream's file descriptor and whatever second's wrap returns
            // for the stream plus the file name as UTF-8 bytes.
            return new FileSink(fileOutputStream.getFD(), ((StreamFactory) this.second).wrap(fileOutputStream, bytes));
        }
        throw new IOException("output file already exists, please use a new file: " + file.getName());
    }

    /**
     * Keeps one wrapper per callback in the registry map, so registering the same callback twice
     * reuses its first wrapper and the serial executor passed the second time is not used.
     */
    public void registerAvailabilityCallback2(SerialExecutor serialExecutor, CameraManager.AvailabilityCallback cameraAvailability) {
        AvailabilityCallbackWrapper wrapper;
        CameraRegistry cameraRegistry = (CameraRegistry) this.second;
        synchronized (cameraRegistry.callbacks) {
            wrapper = (AvailabilityCallbackWrapper) cameraRegistry.callbacks.get(cameraAvailability);
            if (wrapper == null) {
                wrapper = new AvailabilityCallbackWrapper(serialExecutor, cameraAvailability);
                cameraRegistry.callbacks.put(cameraAvailability, wrapper);
            }
        }
        ((CameraManager) this.first).registerAvailabilityCallback(wrapper, cameraRegistry.handler);
    }

    /**
     * Second is a HashMap from key class to factory. A new key class is stored; an existing one
     * passes only if the old and new factories are equal in both directions, otherwise
     * GeneralSecurityException is raised. Every exception, checked or not, is rethrown through
     * sneakyThrow, so GeneralSecurityException escapes without this method declaring it.
     */
    public void registerWrapper(PrimitiveFactory wrapper) {
        try {
            if (wrapper == null) {
                throw new NullPointerException("wrapper must be non-null");
            }
            Class primitiveClass = wrapper.getKeyClass();
            HashMap map = (HashMap) this.second;
            if (map.containsKey(primitiveClass)) {
                PrimitiveFactory existing = (PrimitiveFactory) map.get(primitiveClass);
                if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + primitiveClass);
                }
            } else {
                map.put(primitiveClass, wrapper);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Synchronized on this holder, so two fetches don't read the cached version at the same
     * moment.
     */
    public synchronized void fetchAppConfig(boolean z, boolean z2, ResultCallback3 configCallback) {
        ApiClient2 newRequest = AppServices.networkManager.getClient(RequestType2.JSON);
        TripListener2 header2 = new TripListener2(5);
        int i = 0;
        // Version 0 asks for a full config; it is used when z forces a refresh or nothing is
        // cached. Example: cached configVersion 7 and z false send config_ver=7; z true sends
        // config_ver=0.
        if (!z && this.first != null) {
            i = ((ConfigResponse) this.first).header.configVersion;
        }
        // The response handler keeps the version sent, z2 and the caller's callback, so the reply
        // is matched to this request.
        ResponseHandler taVar = new ResponseHandler(this, i, z2, configCallback, 0);
        HashMap hashMap = new HashMap();
        hashMap.put("config_ver", String.valueOf(i));
        ApiClient.get(newRequest, "/client/config/services/app", hashMap, "AppConfigApi", header2, new CacheHolder(4, taVar));
    }

    /**
     * The compliance monitor's re-check under the names its callers give it (after a compliance
     * refresh, a mobile-data change and a settings change): each forces notifyChanges.
     */
    public void setActive(boolean force) {
        notifyChanges(force);
    }

    public void setEnabled(boolean force) {
        notifyChanges(force);
    }

    public void setSuspended(boolean force) {
        notifyChanges(force);
    }

    /**
     * Only acts when the feature flag is on. Under SharedHolder2's lock it collects the current
     * system-setting and permission states and compares them element by element with the last
     * stored lists, storing the new ones when either differs. Listeners are told when something
     * changed or when z forces it.
     */
    public void notifyChanges(boolean z) {
        if (FeatureFlags3.isEnabled()) {
            SharedHolder2 sensorChecks = (SharedHolder2) this.second;
            synchronized (sensorChecks) {
                LinkedList sensorStates = SharedHolder2.collectSystemSettingStates();
                LinkedList permissionStates = SharedHolder2.collectPermissionStates();
                boolean hasChanged = true;
                // Example: both lists equal the stored ones and z is false, so nothing is stored
                // and no listener is called; any differing element replaces both stored lists.
                if (sensorStates.equals((AbstractList) sensorChecks.secondary) && permissionStates.equals((AbstractList) sensorChecks.tertiary)) {
                    hasChanged = false;
                } else {
                    sensorChecks.secondary = sensorStates;
                    sensorChecks.tertiary = permissionStates;
                }
                DelegatingAdapter delegatingAdapter = (DelegatingAdapter) sensorChecks.primary;
                // Without an adapter the new states are still stored, but nobody is told.
                if (delegatingAdapter != null && (hasChanged || z)) {
                    TaggedHolder listenerHolder = (TaggedHolder) delegatingAdapter.target;
                    if (listenerHolder == null) {
                        throw null;
                    } else if (FeatureFlags3.isEnabled()) {
                        // Iterating a Collections.synchronizedList requires holding the list's own
                        // lock, which addListener also takes while it searches.
                        synchronized (listenerHolder.first) {
                            Iterator it = ((List) listenerHolder.first).iterator();
                            while (it.hasNext()) {
                                Object listener = it.next();
                                // Null entries are skipped; each other listener receives the
                                // freshly collected lists, not the stored copies.
                                if (listener != null) {
                                    ((IssueSource) listener).collectIssues(sensorStates, permissionStates);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the wrapper from the registry under the map lock, then sets its closed flag under
     * the wrapper's own lock before unregistering it from CameraManager. For a null or
     * never-registered callback the wrapper stays null and null is what gets passed on.
     */
    public void unregisterAvailabilityCallback2(CameraManager.AvailabilityCallback availabilityCallback) {
        AvailabilityCallbackWrapper wrapper = null;
        if (availabilityCallback != null) {
            CameraRegistry cameraRegistry = (CameraRegistry) this.second;
            synchronized (cameraRegistry.callbacks) {
                wrapper = (AvailabilityCallbackWrapper) cameraRegistry.callbacks.remove(availabilityCallback);
            }
        }
        if (wrapper != null) {
            synchronized (wrapper.lock) {
                wrapper.closed = true;
            }
        }
        ((CameraManager) this.first).unregisterAvailabilityCallback(wrapper);
    }

    /**
     * Writes a "modes" array of {"m": text, "ts": millis} objects, holding first as a lock so
     * recordMode cannot append while the list is walked.
     */
    public void writeModes(JsonWriter jsonWriter) {
        try {
            jsonWriter.name("modes");
            jsonWriter.beginArray();
            synchronized (this.first) {
                Iterator it = ((LinkedList) this.second).iterator();
                while (it.hasNext()) {
                    TimedText nextElement = (TimedText) it.next();
                    jsonWriter.beginObject();
                    jsonWriter.name("m").value(nextElement.text);
                    jsonWriter.name("ts").value(nextElement.timestamp);
                    jsonWriter.endObject();
                }
            }
            jsonWriter.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * First must be a ContextModule; a null context fails with the message Dagger-style providers
     * use, and the second provider is only asked for its value when the context is present.
     */
    @Override
    public Object getValue() {
        ContextModule contextModule = (ContextModule) ((ValueProvider3) this.first);
        ContextHolder contextHolder = contextModule.holder;
        Context p1 = (Context) contextHolder.context;
        if (p1 != null) {
            Object p2 = ((ValueProvider3) this.second).getValue();
            return new ComponentHolder(p1, (ComponentConfig) p2);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * First is the application context and second the trip config. Each sensor is listed only when
     * ExceptionSuppressor reports it enabled and the device has a default one, in this order:
     * accelerometer (type 1), gyroscope (type 4), magnetic field (type 2). Any exception while
     * collecting is printed and the "data" array is still written with the sensors gathered so
     * far.
     */
    @Override
    public void writeSensorData(JsonWriter jsonWriter) throws IOException {
        Context applicationContext = (Context) this.first;
        LinkedList linkedList = new LinkedList();
        try {
            SensorManager sensorManager2 = (SensorManager) applicationContext.getSystemService("sensor");
            if (sensorManager2 != null) {
                boolean isSensorEnabled = ExceptionSuppressor.isSensorEnabled(applicationContext, 1);
                TripConfig2 sensorConfig = (TripConfig2) this.second;
                if (isSensorEnabled) {
                    Sensor sensor = sensorManager2.getDefaultSensor(1);
                    if (sensor != null) {
                        // The interval is in milliseconds and becomes a rate in Hz: 20 ms gives
                        // 1000/20 = 50 Hz, while 0 or a negative interval gives 0 rather than
                        // dividing by zero.
                        int interval = sensorConfig.dataCollection.trip.streams.accel.intervalMillis;
                        SensorInfo accelInfo = new SensorInfo(sensor, interval > 0 ? 1000.0f / interval : 0.0f, 0);
                        accelInfo.maxRange = sensor.getMaximumRange();
                        linkedList.add(accelInfo);
                    }
                }
                if (ExceptionSuppressor.isSensorEnabled(applicationContext, 4)) {
                    Sensor sensor2 = sensorManager2.getDefaultSensor(4);
                    if (sensor2 != null) {
                        // The gyroscope reads samplingFreqMsec instead of intervalMillis, with the
                        // same ms-to-Hz conversion.
                        int interval = sensorConfig.dataCollection.trip.streams.gyro.samplingFreqMsec;
                        SensorInfo gyroInfo = new SensorInfo(sensor2, interval > 0 ? 1000.0f / interval : 0.0f, 2);
                        gyroInfo.maxRange = sensor2.getMaximumRange();
                        linkedList.add(gyroInfo);
                    }
                }
                if (ExceptionSuppressor.isSensorEnabled(applicationContext, 2)) {
                    Sensor sensor3 = sensorManager2.getDefaultSensor(2);
                    if (sensor3 != null) {
                        // Magnetometer rate comes from its own samplingFreqMsec, converted the
                        // same way.
                        int interval = sensorConfig.dataCollection.trip.streams.magnet.samplingFreqMsec;
                        SensorInfo magInfo = new SensorInfo(sensor3, interval > 0 ? 1000.0f / interval : 0.0f, 1);
                        magInfo.maxRange = sensor3.getMaximumRange();
                        linkedList.add(magInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonWriter.name("data");
        jsonWriter.beginArray();
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            SensorInfo nextElement = (SensorInfo) it.next();
            // Null entries are skipped so one bad record doesn't break the array.
            if (nextElement != null) {
                jsonWriter.beginObject();
                jsonWriter.name("type").value(nextElement.typeName);
                jsonWriter.name("requestedRate_Hz").value(nextElement.resolution);
                jsonWriter.name("vendor").value(nextElement.vendor);
                jsonWriter.name("version").value(nextElement.version);
                jsonWriter.name("maxDelay_micros").value(nextElement.maxDelay);
                jsonWriter.name("minDelay_micros").value(nextElement.minDelay);
                // maxRange is written by SensorInfo itself, after the fixed fields.
                nextElement.writeMaxRange(jsonWriter);
                jsonWriter.endObject();
            }
        }
        jsonWriter.endArray();
    }

    @Override
    public void onClose() {
        // Kind 15 only logs the back tap; any other kind sends a positive result from first to
        // second.
        switch (this.kind) {
            case 15:
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "permission_warn", "app_assistance", "tap", "back_tapped");
                return;
            default:
                ResultSender serializable = (ResultSender) this.first;
                ResultTarget header = (ResultTarget) this.second;
                try {
                    serializable.sendResult(header, true, new ResultCallback4());
                    return;
                } catch (RemoteException e) {
                    return;
                }
        }
    }

    /**
     * Result code 0 goes with the surface on success; onError sends code 1 for a cancelled
     * request.
     */
    @Override
    public void onResult(Object obj) {
        ((Consumer) this.first).accept(new SurfaceResult(0, (Surface) this.second));
    }

    @Override
    public int countFor(DelegatingAdapter adapter) {
        return ((ValueCache) this.first).countFor(adapter);
    }

    /**
     * Drops one reference to a pooled entry. The count must be above 0, or checkState fails. When
     * it reaches 0 and the entry isn't released, it goes back into the store, after which evict
     * runs under the same pool lock. Example: refCount 1 drops to 0 and the entry is stored again.
     * The nested synchronized blocks re-enter the same monitor, which Java allows.
     */
    @Override
    public void onValue(Object obj) {
        ResourcePool pool = (ResourcePool) this.second;
        ResourceWrapper entry = (ResourceWrapper) this.first;
        pool.getClass();
        entry.getClass();
        CloseableReference evicted;
        synchronized (pool) {
            synchronized (pool) {
                CoroutineFailureHandler.checkState(entry.refCount > 0);
                entry.refCount--;
            }
            synchronized (pool) {
                if (!entry.released && entry.refCount == 0) {
                    pool.store.put2(entry.resource, entry);
                }
            }
            evicted = pool.evict(entry);
        }
        // The evicted reference is closed only after the pool lock is released, then the pool
        // trims and flushes.
        CloseableReference.closeSafely(evicted);
        pool.trim();
        pool.flush();
    }

    @Override
    public CarAnimationHeaderBinding newDisplayRequest(zzap jsonValue) {
        // Second is the name the new child binding defines for the given value.
        CarAnimationHeaderBinding child = ((CarAnimationHeaderBinding) this.first).createChild();
        child.define((String) this.second, jsonValue);
        return child;
    }

    @Override
    public CloseableReference get(Object obj) {
        CloseableReference reference = ((ValueCache) this.first).get(obj);
        ResultCallback callback = (ResultCallback) this.second;
        // A miss in the wrapped cache calls onSuccess with the key and a hit calls onCancelled;
        // the reference is returned either way, null on a miss.
        if (reference == null) {
            callback.onSuccess(obj);
        } else {
            callback.onCancelled(obj);
        }
        return reference;
    }

    @Override
    public CloseableReference put(Object obj, CloseableReference reference) {
        ((ResultCallback) this.second).onFailure(obj);
        return ((ValueCache) this.first).put(obj, reference);
    }

    /**
     * First is the lock and second the LinkedList set up by kind 10; z true records "p", false
     * records "a", stamped with wall-clock milliseconds.
     */
    public void recordMode(boolean z) {
        synchronized (this.first) {
            LinkedList list = (LinkedList) this.second;
            String mode = z ? "p" : "a";
            long currentTimeMillis = System.currentTimeMillis();
            TimedText entry = new TimedText();
            entry.text = mode;
            entry.timestamp = currentTimeMillis;
            list.add(entry);
        }
    }

    /**
     * Searches first, the synchronized listener list, for an equal listener while holding its
     * lock, and adds the new one only if none matched.
     */
    public void addListener(IssueSource listener) {
        boolean z = false;
        synchronized (((List) this.first)) {
            Iterator it = ((List) this.first).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object existing = it.next();
                if (existing != null && existing.equals(listener)) {
                    z = true;
                    break;
                }
            }
        }
        if (!z) {
            ((List) this.first).add(listener);
        }
        // A newly added listener forces notifyChanges so it hears the current states even when
        // nothing changed; a duplicate (z true) notifies only on a real change.
        notifyChanges(!z);
    }

    @Override
    public void onError(Throwable th) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Camera surface session should only fail with request cancellation. Instead failed due to:\n");
        sb2.append(th);
        // A failure other than request cancellation fails this check with IllegalStateException
        // carrying the message above; only a cancellation reaches the consumer.
        Preconditions.checkState(androidx.camera.core.CameraCoreBridge.isRequestCancelled(th), sb2.toString());
        ((Consumer) this.first).accept(new SurfaceResult(1, (Surface) this.second));
    }

    /**
     * Parent manager first with recursive true, then local monitors filtered by enabled when
     * recursive.
     */
    public void dispatchOnFragmentAttached(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentAttached(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Same forwarding order as the other dispatch methods; the host context is fetched before the
     * parent lookup.
     */
    public void dispatchOnFragmentPreAttached(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Context context = FragmentBridge.getContext((FragmentManager) this.first);
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentPreAttached(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Parent manager first, then enabled-filtered local monitors when recursive.
     */
    public void dispatchOnFragmentDetached(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentDetached(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Same as finishHostActivity; second must be an ActivityHolder.
     */
    @Override
    public void finish() {
        ((ActivityHolder) this.second).activity.finish();
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Parent manager first, then local monitors filtered by enabled when recursive.
     */
    public void dispatchOnFragmentStopped(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentStopped(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Parent manager first, then local monitors filtered by enabled when recursive.
     */
    public void dispatchOnFragmentDestroyed(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentDestroyed(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Ends the screen trace that dispatchOnFragmentResumed started for this fragment. Each
     * monitor's fields are read by name through LibraryFields. The trace is removed from
     * fragmentToTraceMap before any frame check, so a trace whose frame counts can't be computed
     * is dropped without being stopped. The frame counts come from the snapshot taken at resume.
     */
    public void dispatchOnFragmentPaused(AccidentsScreen accidentsScreen, boolean z) {
        Intrinsics.checkNotNullParameter(accidentsScreen, "f");
        Fragment crashKitNavigation = FragmentBridge.getParent((FragmentManager) this.first);
        if (crashKitNavigation != null) {
            FragmentBridge.dispatchOnFragmentPaused(crashKitNavigation.getParentFragmentManager(), accidentsScreen, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (z && !monitorEntry.enabled) {
                continue;
            }
            FragmentStateMonitor monitor = (FragmentStateMonitor) monitorEntry.monitor;
            monitor.getClass();
            Object[] objArr = {accidentsScreen.getClass().getSimpleName()};
            AndroidLogger.getInstance().debug("FragmentMonitor %s.onFragmentPaused ", objArr);
            WeakHashMap weakHashMap = (WeakHashMap) LibraryFields.get(monitor, "fragmentToTraceMap");
            // A fragment with no trace, for example one resumed before the monitor was registered,
            // is only warned about.
            if (!weakHashMap.containsKey(accidentsScreen)) {
                AndroidLogger.getInstance().warn("FragmentMonitor: missed a fragment trace from %s", accidentsScreen.getClass().getSimpleName());
                continue;
            }
            Trace trace = (Trace) weakHashMap.get(accidentsScreen);
            weakHashMap.remove(accidentsScreen);
            FrameMetricsRecorder aVar = (FrameMetricsRecorder) LibraryFields.get(monitor, "activityFramesRecorder");
            Optional result;
            if (!(boolean) LibraryFields.get(aVar, "isRecording")) {
                AndroidLogger.getInstance().debug("Cannot stop sub-recording because FrameMetricsAggregator is not recording");
                result = Optional.absent();
            } else if (!((Map) LibraryFields.get(aVar, "fragmentSnapshotMap")).containsKey(accidentsScreen)) {
                AndroidLogger.getInstance().debug("Sub-recording associated with key %s was not started or does not exist", accidentsScreen.getClass().getSimpleName());
                result = Optional.absent();
            } else {
                // The start snapshot is removed before snapshot() runs, so even a failed stop
                // clears it and the next resume can record again.
                PerfFrameMetrics snapshot = (PerfFrameMetrics) ((Map) LibraryFields.get(aVar, "fragmentSnapshotMap")).remove(accidentsScreen);
                Optional current = (Optional) LibraryFields.call(aVar, "snapshot");
                if (!current.isAvailable()) {
                    AndroidLogger.getInstance().debug("stopFragment(%s): snapshot() failed", accidentsScreen.getClass().getSimpleName());
                    result = Optional.absent();
                } else {
                    PerfFrameMetrics latest = (PerfFrameMetrics) current.get();
                    latest.getClass();
                    // Frame counts recorded while this fragment was resumed.
                    int totalFrames = latest.getTotalFrames() - snapshot.getTotalFrames();
                    // Example: 1000 total, 20 slow, 2 frozen at resume and 1300, 35, 3 now give
                    // 300, 15 and 1 for this fragment.
                    int slowFrames = latest.getSlowFrames() - snapshot.getSlowFrames();
                    int frozenFrames = latest.getFrozenFrames() - snapshot.getFrozenFrames();
                    result = Optional.of(new PerfFrameMetrics(totalFrames, slowFrames, frozenFrames));
                }
            }
            if (!result.isAvailable()) {
                AndroidLogger.getInstance().warn("onFragmentPaused: recorder failed to trace %s", accidentsScreen.getClass().getSimpleName());
                continue;
            }
            // The counters are added before stop so they are part of the finished trace.
            ScreenTraceUtil.addFrameCounters(trace, (PerfFrameMetrics) result.get());
            trace.stop();
        }
    }

    /**
     * Parent manager first, then enabled-filtered local monitors when recursive; the host context
     * is read first.
     */
    public void dispatchOnFragmentPreCreated(AccidentsScreen accidentsScreen, boolean z) {
        Intrinsics.checkNotNullParameter(accidentsScreen, "f");
        Context context = FragmentBridge.getContext((FragmentManager) this.first);
        Fragment crashKitNavigation = FragmentBridge.getParent((FragmentManager) this.first);
        if (crashKitNavigation != null) {
            FragmentBridge.dispatchOnFragmentPreCreated(crashKitNavigation.getParentFragmentManager(), accidentsScreen, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (z && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Forwards to the parent as the view-destroyed event, then visits the local monitors.
     */
    public void dispatchOnFragmentDestroyView(AccidentsScreen accidentsScreen, boolean z) {
        Intrinsics.checkNotNullParameter(accidentsScreen, "f");
        Fragment crashKitNavigation = FragmentBridge.getParent((FragmentManager) this.first);
        if (crashKitNavigation != null) {
            FragmentBridge.dispatchOnFragmentViewDestroyed(crashKitNavigation.getParentFragmentManager(), accidentsScreen, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (z && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    @Override
    public String toString() {
        // Kind 7 renders as first, then "(", then second and ")"; every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 7:
                return StringConcat.appendAll(new StringBuilder().append((String) this.first).append("("), (String) this.second, ")");
            default:
                return super.toString();
        }
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat applyInsets = AccessibilityUtils.applyInsets(view, windowInsetsCompat);
        if (applyInsets.isConsumed()) {
            return applyInsets;
        }
        // First is a scratch Rect from the kind-21 constructor, overwritten on each call.
        Rect rect = (Rect) this.first;
        rect.left = applyInsets.getSystemWindowInsetLeft();
        rect.top = applyInsets.getSystemWindowInsetTop();
        rect.right = applyInsets.getSystemWindowInsetRight();
        rect.bottom = applyInsets.getSystemWindowInsetBottom();
        ViewPager viewPager = (ViewPager) this.second;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child is offered the same insets, so one child consuming a side doesn't change
            // what its siblings see.
            WindowInsetsCompat applyInsets2 = AccessibilityUtils.consumeInsets(viewPager.getChildAt(i), applyInsets);
            rect.left = Math.min(applyInsets2.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(applyInsets2.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(applyInsets2.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(applyInsets2.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applyInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Starts a screen trace named "_st_" plus the fragment's simple class name, for example
     * "_st_AccidentsScreen", with the parent fragment and host activity as attributes, then stores
     * it in fragmentToTraceMap, replacing any earlier trace for the same fragment. A frame
     * snapshot is kept only when the recorder is recording and no sub-recording for this fragment
     * is open; otherwise the trace still runs but pause won't find the snapshot it needs.
     */
    public void dispatchOnFragmentResumed(AccidentsScreen accidentsScreen, boolean z) {
        Intrinsics.checkNotNullParameter(accidentsScreen, "f");
        Fragment crashKitNavigation = FragmentBridge.getParent((FragmentManager) this.first);
        if (crashKitNavigation != null) {
            FragmentBridge.dispatchOnFragmentResumed(crashKitNavigation.getParentFragmentManager(), accidentsScreen, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (z && !monitorEntry.enabled) {
                continue;
            }
            FragmentStateMonitor monitor = (FragmentStateMonitor) monitorEntry.monitor;
            monitor.getClass();
            Object[] objArr = {accidentsScreen.getClass().getSimpleName()};
            AndroidLogger.getInstance().debug("FragmentMonitor %s.onFragmentResumed", objArr);
            Trace trace = new Trace("_st_".concat(accidentsScreen.getClass().getSimpleName()), (TransportManager) LibraryFields.get(monitor, "transportManager"), (com.google.firebase.perf.util.Clock) LibraryFields.get(monitor, "clock"), (AppStateMonitor) LibraryFields.get(monitor, "appStateMonitor"));
            trace.start();
            Fragment accidentsScreen2 = accidentsScreen.getParentFragment();
            trace.putAttribute("Parent_fragment", accidentsScreen2 == null ? "No parent" : accidentsScreen2.getClass().getSimpleName());
            if (accidentsScreen.getHostActivity() != null) {
                trace.putAttribute("Hosting_activity", accidentsScreen.getHostActivity().getClass().getSimpleName());
            }
            ((WeakHashMap) LibraryFields.get(monitor, "fragmentToTraceMap")).put(accidentsScreen, trace);
            FrameMetricsRecorder aVar = (FrameMetricsRecorder) LibraryFields.get(monitor, "activityFramesRecorder");
            if (!(boolean) LibraryFields.get(aVar, "isRecording")) {
                AndroidLogger.getInstance().debug("Cannot start sub-recording because FrameMetricsAggregator is not recording");
            } else if (((Map) LibraryFields.get(aVar, "fragmentSnapshotMap")).containsKey(accidentsScreen)) {
                AndroidLogger.getInstance().debug("Cannot start sub-recording because one is already ongoing with the key %s", accidentsScreen.getClass().getSimpleName());
            } else {
                Optional current = (Optional) LibraryFields.call(aVar, "snapshot");
                if (!current.isAvailable()) {
                    AndroidLogger.getInstance().debug("startFragment(%s): snapshot() failed", accidentsScreen.getClass().getSimpleName());
                } else {
                    ((Map) LibraryFields.get(aVar, "fragmentSnapshotMap")).put(accidentsScreen, (PerfFrameMetrics) current.get());
                }
            }
        }
    }

    /**
     * Parent manager first with the same bundle, then local monitors filtered by enabled when
     * recursive.
     */
    public void dispatchOnFragmentSaveInstanceState(AccidentsScreen f, Bundle outState, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentSaveInstanceState(parentFragment.getParentFragmentManager(), f, outState, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Parent manager first, then enabled-filtered local monitors when recursive.
     */
    public void dispatchOnFragmentActivityCreated(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentActivityCreated(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    /**
     * Parent manager first, then enabled-filtered local monitors when recursive.
     */
    public void dispatchOnFragmentStarted(AccidentsScreen f, boolean recursive) {
        Intrinsics.checkNotNullParameter(f, "f");
        Fragment parentFragment = FragmentBridge.getParent((FragmentManager) this.first);
        if (parentFragment != null) {
            FragmentBridge.dispatchOnFragmentStarted(parentFragment.getParentFragmentManager(), f, true);
        }
        Iterator<MonitorEntry> it = ((CopyOnWriteArrayList) this.second).iterator();
        while (it.hasNext()) {
            MonitorEntry monitorEntry = it.next();
            if (recursive && !monitorEntry.enabled) {
                continue;
            }
            monitorEntry.monitor.getClass();
        }
    }

    @Override
    public void release() {
        // A null first is allowed and makes release do nothing.
        Releasable resource = (Releasable) this.first;
        if (resource != null) {
            resource.release();
        }
    }

    /**
     * Unlike the boolean constructor, this one stores its arguments in argument order: obj1 in
     * first and obj2 in second.
     */
    public TaggedHolder(Object obj1, int i, Object obj2) {
        this.kind = i;
        this.first = obj1;
        this.second = obj2;
    }

    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                // Kind 10: a plain lock object and the mode list shared by recordMode and
                // writeModes.
                this.first = new Object();
                this.second = new LinkedList();
                return;
            case 16:
                // Two empty maps; TaggedHolder(ComponentMaps) builds the same kind from copies
                // instead.
                this.first = new HashMap();
                this.second = new HashMap();
                return;
            case 18:
                // Kind 18 leaves both slots null; phoneUseEvents reads neither slot.
                return;
            case 22: {
                GoogleApiAvailability factory = GoogleApiAvailability.getInstance();
                this.first = new SparseIntArray();
                this.second = factory;
                return;
            }
            default:
                // The listener list is synchronized because addListener and notifyChanges reach it
                // from different callers.
                this.first = Collections.synchronizedList(new LinkedList());
                SharedHolder2 sensorChecks = new SharedHolder2();
                // Both baselines start empty, so the first notifyChanges reports a change only if
                // the collected states are non-empty.
                sensorChecks.secondary = new ArrayList();
                sensorChecks.tertiary = new ArrayList();
                this.second = sensorChecks;
                // The adapter is attached only after the baselines exist, so a notify from this
                // point on finds a complete SharedHolder2.
                sensorChecks.primary = new DelegatingAdapter(10, this);
                return;
        }
    }

    @Override
    public Object get() {
        // The context provider is asked before the config provider; both results go into a new
        // BackendFactoryCache on each call.
        Context p1 = (Context) ((SheetCallbacks) this.first).get();
        Object p2 = ((SheetCallbacks) this.second).get();
        return new BackendFactoryCache(p1, (BackendConfig) p2);
    }

    /**
     * Kind 9: the manager whose parent fragment receives forwarded events, and an empty
     * copy-on-write list of monitor entries.
     */
    public TaggedHolder(FragmentManager fragmentManager) {
        super();
        this.kind = 9;
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.first = fragmentManager;
        this.second = new CopyOnWriteArrayList();
    }

    public TaggedHolder(RoomDatabase database) {
        super();
        this.kind = 0;
        this.first = database;
        // Kind 0 keeps the database and a PingInserter built on it.
        this.second = new PingInserter(database, 8);
    }

    public TaggedHolder(StorageManager storageManager) {
        super();
        this.kind = 2;
        // Kind 2 starts with no value in first; only the storage manager is kept.
        this.first = null;
        this.second = storageManager;
    }

    public TaggedHolder(ExecutorService executorService) {
        super();
        this.kind = 17;
        // Kind 17: an empty ArrayMap alongside the executor.
        this.second = new ArrayMap(0);
        this.first = executorService;
    }

    public TaggedHolder(Context context, CameraRegistry registry) {
        super();
        this.kind = 4;
        // Kind 4: the system CameraManager goes in first and the registry in second, as every
        // camera method here expects.
        this.first = (CameraManager) context.getSystemService("camera");
        this.second = registry;
    }

    public TaggedHolder(ComponentMaps maps) {
        super();
        this.kind = 16;
        // Copies of both maps, so later changes to the ComponentMaps don't reach this holder; the
        // stored values are not copied.
        this.first = new HashMap(maps.serviceProviders);
        this.second = new HashMap(maps.serviceFactories);
    }

    public TaggedHolder(Context context) {
        super();
        this.kind = 3;
        // Kind 3 reads the calendar style's attributes. Only the objects built from indices 9 and
        // 10 are kept, in first and second; the other createFromStyle results are discarded, and
        // an absent resource id defaults to 0.
        TypedArray a = context.obtainStyledAttributes(ThemeAttributes3.resolve(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data, StyleAttrs.attrs);
        SurveyTask.createFromStyle(context, a.getResourceId(4, 0));
        SurveyTask.createFromStyle(context, a.getResourceId(2, 0));
        SurveyTask.createFromStyle(context, a.getResourceId(3, 0));
        SurveyTask.createFromStyle(context, a.getResourceId(5, 0));
        ColorStateList createColorStateList = CameraPhotoHelper.getColorStateListFromArray(context, a, 7);
        this.first = SurveyTask.createFromStyle(context, a.getResourceId(9, 0));
        SurveyTask.createFromStyle(context, a.getResourceId(8, 0));
        this.second = SurveyTask.createFromStyle(context, a.getResourceId(10, 0));
        new Paint().setColor(createColorStateList.getDefaultColor());
        // The TypedArray is recycled once all reads are done; reading it after this point is not
        // allowed.
        a.recycle();
    }

    public TaggedHolder(ViewPager viewPager) {
        super();
        this.kind = 21;
        this.second = viewPager;
        // Kind 21: the pager whose children applyWindowInsets visits, and the scratch Rect it
        // reuses.
        this.first = new Rect();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the erased cast performs no
        // check, so the original checked exception propagates unchanged; the return type lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
