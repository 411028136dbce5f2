/*
 * Fits one wrapped value to many unrelated callback and helper roles. These include map clicks,
 * Bluetooth detections, crash detections, task continuations, network responses, a remote
 * shutdown, trip storage, task errors and trace-to-proto conversion. Each method that uses the
 * value field casts it to the type it needs, so an instance built around one object only serves
 * the methods written for that type. Other calls fail with ClassCastException. Locking comes from
 * the wrapped objects: the crash helper's lock, the task state's lock and the trace's session
 * list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.privilia.core.data.device.bt.BTDeviceData;
import com.privilia.core.driving.crash.CrashDetectionHelper;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.intsdk.model.crash.SensorCrashData;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.ui.activities.tools.ToolMapScreen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.metrics.TraceBridge;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TraceWrapper implements GoogleMap.OnMapClickListener, Completable, BtDeviceListener, ChainedTask, ResultCallback, ValueProvider3 {

    /**
     * Set by the constructors: the no-argument one stores a new TaskState, and the int one leaves
     * it null.
     */
    public Object value;

    public TraceWrapper(Object value) {
        this.value = value;
    }

    // The cache-stats role (TaggedHolder reports misses, hits and puts): it keeps no statistics,
    // as Fresco's no-op stats tracker.
    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Object error) {
    }

    @Override
    public void onCancelled(Object value) {
    }

    /**
     * Text of length 1 maps its single character through StateFactory.fromChar; null, empty or
     * longer text gives ValueState.UNINITIALIZED. For example, "A" goes through fromChar('A'), but
     * "AB" does not.
     */
    public static TraceWrapper fromText(String text) {
        return new TraceWrapper(!TextUtils.isEmpty(text) && text.length() <= 1 ? StateFactory.fromChar(text.charAt(0)) : ValueState.UNINITIALIZED);
    }

    @Override
    public Object get2() {
        // value must be a ValueProvider3 whose value is a Payload; a null payload throws instead
        // of being returned.
        Payload payload = (Payload) ((ValueProvider3) value).getValue();
        if (payload == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return payload;
    }

    /**
     * Builds a TraceMetric from the wrapped Trace: its name, its start time in microseconds, and
     * the duration from start to end timestamp. It adds each counter's name and count, every
     * subtrace, the custom attributes and the non-null perf sessions.
     */
    public TraceMetric toProto() {
        TraceMetric.Builder p = TraceMetric.newBuilder();
        p.setName(((Trace) this.value).getName());
        p.setClientStartTimeUs(TraceBridge.startTime((Trace) this.value).getMicros());
        Trace current = (Trace) this.value;
        p.setDurationUs(TraceBridge.startTime(current).getDurationMicros(TraceBridge.endTime(current)));

        for (Counter counter : (Collection<Counter>) TraceBridge.counters((Trace) this.value).values()) {
            String name = TraceBridge.name(counter);
            p.putCounters(name, TraceBridge.count(counter));
        }

        ArrayList subtraces = (ArrayList) TraceBridge.subtraces((Trace) this.value);
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                // Each subtrace is wrapped and converted the same way, so nested traces become
                // nested messages.
                p.addSubtraces(new TraceWrapper(subtrace).toProto());
            }
        }
        Map<String, String> attributes = ((Trace) this.value).getAttributes();
        p.putAllCustomAttributes(attributes);

        Trace trace = (Trace) this.value;
        List sessions;
        // The session list is copied under its own monitor, so another thread cannot change it
        // mid-copy; null entries are dropped.
        synchronized (LibraryFields.get(trace, "sessions")) {
            ArrayList arrayList = new ArrayList<>();
            for (PerfSession session : (List<PerfSession>) LibraryFields.get(trace, "sessions")) {
                if (session != null) {
                    arrayList.add(session);
                }
            }
            sessions = Collections.unmodifiableList(arrayList);
        }
        com.google.firebase.perf.v1.PerfSession[] sessionMessages = PerfSession.buildAndSort(sessions);

        // A null result from buildAndSort adds no sessions.
        if (sessionMessages != null) {
            List asList = Arrays.asList(sessionMessages);
            p.addAllPerfSessions((List) asList);
        }
        return (TraceMetric) p.build();
    }

    @Override
    public void shutdown() {
        // value must be an IRemoteInterface that is also a BinderSession2.
        IRemoteInterface iRemoteInterface = (IRemoteInterface) value;
        try {
            RemoteProxy proxy = (BinderSession2) iRemoteInterface;
            Parcel parcel = proxy.obtainData();
            try {
                // transaction code 2, sent one-way
                proxy.remote.transact(2, parcel, null, 1);
            } finally {
                // The parcel is recycled whether or not the transaction succeeds, and a
                // RemoteException is swallowed.
                parcel.recycle();
            }
            return;
        } catch (RemoteException e) {
            return;
        }
    }

    /** Every stored trip, as collectTrips loads them (DrivingProblemNotifier's tip choice). */
    public List<BaseTripData> getAllTrips() {
        return collectTrips();
    }

    /**
     * value must be a CoreRepository. Reads the "trips_list" string (empty if unset), splits it
     * into keys, and loads the trip and speed-limit data for each non-empty key. A key whose trip
     * is missing is skipped. An exception while loading one trip is printed, and the remaining
     * keys are still processed.
     */
    public ArrayList collectTrips() {
        CoreRepository coreRepository = (CoreRepository) value;
        coreRepository.getClass();
        ArrayList arrayList = new ArrayList();
        synchronized (new Object()) {
            for (String str : CoreRepository.splitTripKeys(((StorageManager) coreRepository.primary).getString("trips_list", ""))) {
                if (str.length() > 0) {
                    // The timestamp parsed from the key identifies both the trip and its
                    // speed-limit data.
                    long parseTripKeyTime = CoreRepository.parseTripKeyTime(str);
                    try {
                        BaseTripData loadTrip = coreRepository.loadTrip(parseTripKeyTime);
                        if (loadTrip != null) {
                            loadTrip.speedLimitData = coreRepository.loadTripSpeedLimit(parseTripKeyTime);
                            arrayList.add(loadTrip);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Under the helper's lock, starts crash processing only when no crash is already being sent; a
     * detection that arrives while sending is dropped. An uninitialized crashDetectHelper or
     * detectionCore throws.
     */
    public final void onCrashDetected(StateHolder sensorData, SensorCrashData crashData) {
        CrashDetectionHelper crashDetectionHelper = (CrashDetectionHelper) value;
        synchronized (crashDetectionHelper.lock) {
            CrashManager crashManager = crashDetectionHelper.crashDetectHelper;
            if (crashManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("crashDetectHelper");
                throw null;
            }
            if (!crashManager.isSending()) {
                CrashManager crashManager2 = crashDetectionHelper.crashDetectHelper;
                if (crashManager2 != null) {
                    CrashDataCollector crashDataCollector2 = crashDetectionHelper.detectionCore;
                    if (crashDataCollector2 != null) {
                        crashManager2.startCrashProcessing(crashDetectionHelper.dataCollector, sensorData, crashData, crashDataCollector2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("crashDetectionCore");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("crashDetectHelper");
                throw null;
            }
        }
    }

    /**
     * Stores the location as "lat,lon,alt" under the key "la_tr_en", and a null location is
     * ignored. For example, 40.1, -3.7 and 650.0 are stored as "40.1,-3.7,650.0".
     */
    public final void logLocation(DrvLocation loc) {
        if (loc != null) {
            CoreRepository coreRepository = (CoreRepository) value;
            coreRepository.getClass();
            String str = loc.lat + "," + loc.lon + "," + loc.alt;
            AppServices appServices = AppServices.INSTANCE;
            AppServices.getStorageManager().put("la_tr_en", str, false);
        }
    }

    /**
     * Passes every part of the response unchanged to the wrapped TimedContext.
     */
    @Override
    public final void onResponse(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((TimedContext) value).handleResponse(str, i, iOException, bArr, map);
    }

    /**
     * Rejects a null trip, then delegates to the wrapped CoreRepository.
     */
    public final void saveTrip(BaseTripData baseTripData, boolean z) {
        Intrinsics.checkNotNullParameter(baseTripData, "baseTripData");
        ((CoreRepository) value).saveTrip(baseTripData, z);
    }

    /**
     * Only the first click places the mock marker; later clicks change nothing while mockMarker is
     * set.
     */
    @Override
    public final void onMapClick(LatLng latLng) {
        ToolMapScreen toolMapScreen = (ToolMapScreen) value;
        if (toolMapScreen.mockMarker == null) {
            GoogleMap map = toolMapScreen.map;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Mock Point");
            markerOptions.visible(true);
            Marker addMarker = map.addMarker(markerOptions);
            toolMapScreen.mockMarker = addMarker;
            addMarker.showInfoWindow();
            // 0 is View.VISIBLE; the label then shows the marker's latitude and longitude
            // separated by " ,".
            toolMapScreen.mockCoordsView.setVisibility(0);
            toolMapScreen.mockCoordsView.setText(toolMapScreen.mockMarker.getPosition().latitude + " ," + toolMapScreen.mockMarker.getPosition().longitude);
        }
    }

    /**
     * Completes the wrapped TaskState with an error at most once. Under its lock, it stores the
     * exception, wakes threads waiting on that lock and notifies listeners.
     */
    public final void setError(Exception exc) {
        TaskState listenerTaskImpl = (TaskState) value;
        boolean z = false;
        synchronized (listenerTaskImpl.lock) {
            if (!listenerTaskImpl.completed) {
                z = true;
                listenerTaskImpl.completed = true;
                listenerTaskImpl.exception = exc;
                listenerTaskImpl.lock.notifyAll();
                listenerTaskImpl.notifyListeners();
            }
        }
        // The throw happens after leaving the lock, and only when the task had already completed.
        if (!z) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * Keeps the devices seen within the last 5000 ms. If any of them has device class 1056 or
     * 1032, it stores the OFF detection state under "app_pn_ats_state_key" and stops at the first
     * match. For example, a device last seen 6 seconds ago is ignored whatever its class.
     */
    @Override
    public final void onDevicesDetected(ArrayList devices) {
        OemPowerPolicy powerPolicy = (OemPowerPolicy) value;
        powerPolicy.getClass();
        ArrayList arrayList = new ArrayList();
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = devices.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            BTDeviceData bTDeviceData = (BTDeviceData) next;
            if (currentTimeMillis - bTDeviceData.getTime() < 5000) {
                arrayList.add(bTDeviceData);
            }
        }
        Iterator it2 = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
            int deviceClass2 = ((BTDeviceData) next2).getDeviceClass();
            if (deviceClass2 == 1056 || deviceClass2 == 1032) {
                Integer num = DetectionState.OFF.getVal();
                ((StorageManager) (powerPolicy.target)).put("app_pn_ats_state_key", num, false);
                return;
            }
        }
    }

    /**
     * Ignores the finished task and returns an already-completed task holding a new list copied
     * from the wrapped collection.
     */
    @Override
    public final Object then(Task task) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) value);
        return Tasks.forResult(arrayList);
    }

    /**
     * Starts with a fresh TaskState, which setError then completes.
     */
    public TraceWrapper() {
        value = new TaskState();
    }

    /**
     * Leaves value null; the int argument is not used.
     */
    public TraceWrapper(int i) {
    }
}
