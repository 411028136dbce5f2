/*
 * Manages geofence regions and, depending on the int type given at construction, also parses HTTP
 * responses, creates Mac objects, builds an OdometerSyncWorker request and reads flags.
 * createGeofences turns driving events into GWrapper regions through buildGeofenceRing and
 * SerializerCache. addGeofences then registers them with the Play services GeofencingClient, with
 * transitions delivered to RecTrBroadcast. Stored regions live in StorageManager: "g_list" holds
 * the ids joined by ';', and each region is Gson JSON under "g_" plus its id. loadIdList,
 * loadRegion and loadStoredRegions read this storage, while saveIdList and removeFromStoredList
 * write it. Removals and errors are logged to Analytics as JSON built by the build*Json helpers.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.annotations.concurrent.Background;
import com.airbnb.lottie.parser.moshi.JsonReader;
import kotlinx.coroutines.ExecutorsKt;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.GeofencingClient;
import kotlinx.serialization.KSerializer;
import androidx.work.PeriodicWorkRequest;
import androidx.work.OneTimeWorkRequest;
import androidx.work.NetworkType;
import androidx.work.Constraints;
import kotlinx.serialization.json.Json;

import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;

import com.privilia.core.driving.detection.geo.GWrapper;
import com.privilia.core.driving.detection.geo.RecTrBroadcast;
import com.privilia.core.stats.StatsData;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.odometer.OdometerSyncWorker;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Mac;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeofenceManager implements MacFactory, StatsParser, ByteRangeCopier, AccountInfo, Reporter, EmptyMarker, ExecutorSupplier, ProviderFactory2, ResponseHandler2, CoroutineContext.Key, AnimationValueParser, HttpResponseCallback {

    /**
     * Shared instances for types 1 to 4, created in the static block at the end of the class.
     */
    public static final GeofenceManager TYPE_1;
    public static final GeofenceManager TYPE_2;
    public static final GeofenceManager TYPE_3;
    public static final GeofenceManager TYPE_4;

    /**
     * Type-0 instance, created lazily by getInstance.
     */
    public static GeofenceManager instance;

    /**
     * Selects the branch taken in parseResponse (8, 20, otherwise default) and in getValue (25 to
     * 28, otherwise default); the geofence methods do not read it.
     */
    public final int type;

    /**
     * Synchronized on the class, so two threads calling it for the first time cannot each create
     * an instance.
     */
    public static synchronized GeofenceManager getInstance() {
        if (instance == null) {
            instance = new GeofenceManager(0);
        }
        return instance;
    }

    /**
     * Builds a Path holding one straight segment from (x1, y1) to (x2, y2).
     */
    public static Path makeLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Asks the geofencing client to remove the given ids, with success and failure callbacks built
     * around listener and regions that run on DefaultPools.primaryPool. An empty list returns
     * without calling the client.
     */
    public static void sendRegionRequest(final ArrayList regions, final Context context, final SelectionListener2 listener) {
        if (regions.isEmpty()) {
            return;
        }

        // RxErrorHandler.lock is also taken by addGeofences, so add and remove requests are issued
        // one at a time.
        synchronized (RxErrorHandler.lock) {
            GeofencingClient apiClient = LocationServices.getGeofencingClient(context);

            // The Task completes later; success and failure are handled by separate listeners
            // attached below.
            Task pendingTask = apiClient.removeGeofences(regions);

            LambdaDispatcher dispatcher = new LambdaDispatcher(listener, 1, regions);
            final TaskCallback taskCallback = new TaskCallback(8, dispatcher);
            pendingTask.addOnSuccessListener(DefaultPools.primaryPool, taskCallback);

            final MultiCallback2 multiCallback2 = new MultiCallback2(listener, 16, regions);
            pendingTask.addOnFailureListener(DefaultPools.primaryPool, multiCallback2);
        }
    }

    public GeofenceManager(int type) {
        this.type = type;
    }

    /**
     * Accepts two letters, an optional '-' or '_', then two letters: "en_US", "enUS" and "en-us"
     * match, while "eng-US" does not.
     */
    public static boolean isLocaleTag(String str) {
        Pattern compile = Pattern.compile("^([a-zA-Z]{2})[-_]?([a-zA-Z]{2})$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(str).matches();
    }

    /**
     * Logs the ids as a removal with status 0, then logs the error's message with a "geo error : "
     * prefix as a debug event. A null error passes a null message.
     */
    public static void logGeofenceError(List list, String str, Exception error) {
        Intrinsics.checkNotNullParameter(list, "ids");
        Intrinsics.checkNotNullParameter(str, "reason");

        Analytics.getInstance().log(AnalyticsEvent2.geofence_remove, buildIdsJson(str, list, false).toString());

        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent2 debug = AnalyticsEvent2.debug;
        MessageFormatter.logWithPrefix("geo error : ", error != null ? error.getMessage() : null, analytics, debug);
    }


    /**
     * Builds {reason, regions: [{id, center: [lat, lon], radius}], status}, where status is 1 for
     * true and 0 for false. Checked JSON errors, including those from the null checks inside the
     * try, are rethrown unchecked.
     */
    public static JSONObject buildRegionJsonWithStatus(String reason, List regions, boolean z) {
        try {
            Intrinsics.checkNotNullParameter(regions, "lst");
            Intrinsics.checkNotNullParameter(reason, "reason");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("reason", reason);
            JSONArray jSONArray = new JSONArray();
            Iterator it = ((List<GWrapper>) regions).iterator();
            while (it.hasNext()) {
                GWrapper gWrapper = (GWrapper) it.next();
                JSONObject jSONObjectPut2 = new JSONObject().put("id", gWrapper.getId());
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put(gWrapper.getLatitude());
                jSONArray2.put(gWrapper.getLongitude());
                jSONObjectPut2.put("center", jSONArray2);
                // The radius goes through its decimal string, so the two-place HALF_UP rounding
                // applies to the printed value; e.g. 150.126 becomes 150.13.
                jSONObjectPut2.put("radius", Float.valueOf(new BigDecimal(String.valueOf(gWrapper.getRadius())).setScale(2, RoundingMode.HALF_UP).floatValue()));
                jSONArray.put(jSONObjectPut2);
            }
            jSONObject.put("regions", jSONArray);
            jSONObject.put("status", z ? 1 : 0);
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same region layout as buildRegionJsonWithStatus, but without reason or status. It feeds the
     * geofence_status log of what remains stored.
     */
    public static JSONObject buildRegionsJson(ArrayList regions) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            Iterator it = regions.iterator();
            while (it.hasNext()) {
                GWrapper gWrapper = (GWrapper) it.next();
                JSONObject jSONObjectPut2 = new JSONObject().put("id", gWrapper.getId());
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put(gWrapper.getLatitude());
                jSONArray2.put(gWrapper.getLongitude());
                jSONObjectPut2.put("center", jSONArray2);

                jSONObjectPut2.put("radius", Float.valueOf(new BigDecimal(String.valueOf(gWrapper.getRadius())).setScale(2, RoundingMode.HALF_UP).floatValue()));
                jSONArray.put(jSONObjectPut2);
            }
            jSONObject.put("regions", jSONArray);
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Builds {reason, status, regions: [ids]}, listing bare ids rather than full regions; status
     * is 1 when z is true, else 0.
     */
    public static JSONObject buildIdsJson(String reason, List ids, boolean z) {
        try {
            Intrinsics.checkNotNullParameter(ids, "lst");
            Intrinsics.checkNotNullParameter(reason, "reason");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("reason", reason);
            jSONObject.put("status", z ? 1 : 0);
            JSONArray jSONArray = new JSONArray();
            Iterator it = ((List<String>) ids).iterator();
            while (it.hasNext()) {
                jSONArray.put((String) it.next());
            }
            jSONObject.put("regions", jSONArray);
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Converts each GWrapper to a geofence with the configured options and registers them all in
     * one request. Callback4, built from regions, reason and false, is handed to both the success
     * and failure listeners.
     */
    public static void addGeofences(Context context, ArrayList regions, String reason) {
        ArrayList arrayList = new ArrayList();
        Iterator it = regions.iterator();
        while (it.hasNext()) {
            GWrapper gWrapper = (GWrapper) it.next();
            AppServices services = AppServices.INSTANCE;
            // The config is read once per region, so every region uses the options current at this
            // call.
            arrayList.add(gWrapper.toGeofenceRequest(AppServices.getConfigController().getConfig().tracking.geofence.options));
        }
        final Callback4 callback4 = new Callback4(10, regions, reason, false);
        synchronized (RxErrorHandler.lock) {
            // Empty input sends no request, so Callback4 is never invoked.
            if (!arrayList.isEmpty()) {

                GeofencingClient apiClient = LocationServices.getGeofencingClient(context);
                GeofencingRequest geofenceRequest = new GeofencingRequest.Builder().addGeofences(arrayList).build();

                // A fixed action and request code 0 make every call reuse the same broadcast
                // PendingIntent, so all fences report to RecTrBroadcast.
                Intent intent = new Intent(context, RecTrBroadcast.class);
                intent.setAction("com.drvway.RECEIVE_GEOFENCE_TRANSITION");
                PendingIntent broadcast;
                int sdk = Build.VERSION.SDK_INT;
                // The flag value passed to getBroadcast depends on whether the device runs API 31
                // or above.
                if (sdk >= 31) {
                    broadcast = PendingIntent.getBroadcast(context, 0, intent, 167772160);
                    Intrinsics.checkNotNull(broadcast);
                } else {
                    broadcast = PendingIntent.getBroadcast(context, 0, intent, 134217728);
                    Intrinsics.checkNotNull(broadcast);
                }
                Task pendingTask = apiClient.addGeofences(geofenceRequest, broadcast);
                LambdaDispatcher dispatcher = new LambdaDispatcher(callback4, 2, arrayList);
                TaskCallback successCallback = new TaskCallback(9, dispatcher);
                pendingTask.addOnSuccessListener(DefaultPools.primaryPool, successCallback);

                MultiCallback2 failureCallback = new MultiCallback2(callback4, 17, arrayList);
                pendingTask.addOnFailureListener(DefaultPools.primaryPool, failureCallback);
            }

        }
    }

    /**
     * Type 7 instance. Neither handle is kept; the getClass calls only make a null handle throw
     * NullPointerException here.
     */
    public GeofenceManager(ServiceHandle serviceHandle, ServiceHandle serviceHandle2) {
        this.type = 7;
        serviceHandle.getClass();
        serviceHandle2.getClass();
        Preconditions.checkArgument(0.0F <= 0.0f);
    }

    @Override
    public final void onResult(UploadResult result) {
        // Does nothing beyond rejecting a null result.
        Intrinsics.checkNotNullParameter(result, "result");
    }

    /**
     * Storage is updated first, so the status log that follows lists only the regions still
     * stored. The removal itself is logged with status 1.
     */
    public void removeGeofences(String reason, List ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(reason, "reason");
        removeFromStoredList(ids);

        Analytics.getInstance().log(AnalyticsEvent2.geofence_remove, buildIdsJson(reason, ids, true).toString());

        Analytics.getInstance().log(AnalyticsEvent2.geofence_status, buildRegionsJson(loadStoredRegions()).toString());
    }

    /** The regions stored now, read before a replacement drops some of them. */
    public ArrayList getActiveGeofences() {
        return loadStoredRegions();
    }

    /** The regions stored now (GeoTripManager's fence checks and region updates read them). */
    public ArrayList getGeofences() {
        return loadStoredRegions();
    }

    /** Drops the ids that the geofencing client has just removed from the stored regions. */
    public void setGeofences(ArrayList ids) {
        removeFromStoredList(ids);
    }

    /** Logs the removal of the ids as succeeded, then the regions that remain stored. */
    public void saveGeofences(String reason, ArrayList ids) {
        Analytics.getInstance().log(AnalyticsEvent2.geofence_remove, buildIdsJson(reason, ids, true).toString());
        Analytics.getInstance().log(AnalyticsEvent2.geofence_status, buildRegionsJson(loadStoredRegions()).toString());
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onMessage(int what, Serializable value) {
    }


    /**
     * Builds regions for each event by its type and registers them all in one addGeofences call
     * under reason. Type 2 gets a "cur" ring and type 1 an "end" ring. Type 104 gets "sos" circles
     * of 2000 and 5000. Type 105 gets one 500 circle per location, named "tail0", "tail1" and so
     * on. Any other type is skipped.
     */
    public synchronized void createGeofences(String reason, ArrayList events) {
        Intrinsics.checkNotNullParameter(reason, "reason");

        // Base radius is read from "top_r" and is 300 when unset. For example, 300 gives radii
        // 300, 600 and 900, and buildGeofenceRing uses all three only in mode 2.
        int baseRadius = AppServices.getStorageManager().getInt("top_r", 300);
        ArrayList regions = new ArrayList();
        Iterator iter = events.iterator();
        Intrinsics.checkNotNullExpressionValue(iter, "iterator(...)");
        while (iter.hasNext()) {
            Object next = iter.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            DispatchEntry drivingEvent = (DispatchEntry) next;
            int eventType = drivingEvent.type;

            switch (eventType) {
                case 2:
                    float curRadius = baseRadius;
                    // Only the first location is read, so an event of this type must carry at
                    // least one location.
                    regions.addAll(buildGeofenceRing(((DrvLocation) drivingEvent.locations.get(0)).lat, ((DrvLocation) drivingEvent.locations.get(0)).lon, "cur", new float[]{curRadius, curRadius * 2, curRadius * 3}));
                    break;

                case 104:
                    regions.addAll(SerializerCache.circles(((DrvLocation) drivingEvent.locations.get(0)).lat, ((DrvLocation) drivingEvent.locations.get(0)).lon, "sos", new float[]{2000.0f, 5000.0f}));
                    break;
                case 105:
                    float[] ra = {500.0f};
                    Iterator<DrvLocation> itN = drivingEvent.locations.iterator();
                    int index = 0;
                    while (itN.hasNext()) {
                        DrvLocation next2 = itN.next();
                        regions.addAll(SerializerCache.circles(next2.lat, next2.lon, "tail" + index, ra));
                        index++;
                    }
                    break;
                // The nested switch sends type 1 to the "end" ring below and continues the loop
                // for every other type, so unknown events add nothing.
                default:
                    switch (eventType) {
                        case 1:
                            break;
                        default:
                            continue;
                    }
                    float endRadius = baseRadius;
                    regions.addAll(buildGeofenceRing(((DrvLocation) drivingEvent.locations.get(0)).lat, ((DrvLocation) drivingEvent.locations.get(0)).lon, "end", new float[]{endRadius, endRadius * 2, endRadius * 3}));
                    break;
            }
        }

        AppServices services = AppServices.INSTANCE;
        addGeofences(AppServices.getAppContext(), regions, reason);
    }

    /**
     * Stores the ids joined by ';', e.g. [a, b] becomes "a;b". An empty list deletes "g_list"
     * instead of storing a value.
     */
    public synchronized void saveIdList(ArrayList arrayList) {
        StringBuilder sb = new StringBuilder();
        if (arrayList.isEmpty()) {
            AppServices services = AppServices.INSTANCE;
            AppServices.getStorageManager().remove("g_list");
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // The separator goes only between entries, so the stored value has no leading or
            // trailing ';'.
            if (sb.length() > 0) {
                sb.append(";");
            }
            sb.append(str);
        }

        AppServices services = AppServices.INSTANCE;
        AppServices.getStorageManager().putString("g_list", sb.toString(), false);
    }

    @Override
    public Object parseResponse(int type, String responseString) throws JSONException {
        switch (this.type) {
            // Type 8 returns a ConfigFetchResult. A body that is not JSON throws JSONException out
            // of this method, while a "data" value that fails to decode only leaves config null.
            case 8:
                ConfigFetchResult result = new ConfigFetchResult(type);
                if (type == 200) {
                    if (responseString != null) {
                        String data = new JSONObject(responseString).optString("data");
                        result.rawConfig = data;
                        if (data != null) {
                            ConfigResponse configResponse = null;
                            try {
                                Json json = JsonConfig.json;
                                json.getClass();
                                KSerializer serializer = CommonUtils3.asNullableSerializer(ConfigResponse.Companion.serializer(TripConfig2.Companion.serializer()));
                                configResponse = (ConfigResponse) json.decodeFromString(serializer, data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            result.config = configResponse;
                        }
                    }
                } else {
                    // For a non-200 status, the body's "message" text becomes the error.
                    if (responseString != null) {
                        String optString = new JSONObject(responseString).optString("message");
                        result.error = optString;
                    }
                }
                return result;
            // Type 20 and the default catch every parsing error and return null. They also return
            // null for a non-200 status or a null body.
            case 20:
                StatsData statsData = null;
                if (type == 200 && responseString != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(responseString);
                        if (jSONObject.has("data")) {
                            statsData = StatsData.fromJson2(jSONObject.getString("data"));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return statsData;
            default:
                JSONArray jSONArray = null;
                if (type == 200 && responseString != null) {
                    try {
                        JSONObject jSONObject2 = new JSONObject(responseString);
                        if (jSONObject2.has("data")) {
                            // optJSONArray gives null when "data" is not an array.
                            jSONArray = jSONObject2.optJSONArray("data");
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return jSONArray;
        }
    }


    @Override
    public final Object provideExecutor(ComponentContainer container) {
        Object value = container.get(Qualified.qualified(Background.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(value, "c.get(Qualified.qualifie…a, Executor::class.java))");
        return ExecutorsKt.from((Executor) value);
    }

    @Override
    public final String getName2() {
        return "OdometerSyncWorker_one_time";
    }

    @Override
    public final OneTimeWorkRequest getPreferences() {
        LinkedHashSet contentTriggers = new LinkedHashSet<>();
        NetworkType networkType = NetworkType.CONNECTED;
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        Set triggers = CollectionsKt.toSet(contentTriggers);
        Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, triggers);
        return WorkRequests.oneTimeBuilder(OdometerSyncWorker.class, "OdometerSyncWorker_one_time")
                .setConstraints(constraints)
                .setInitialDelay(0L, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public final PeriodicWorkRequest getRepository() {
        return null;
    }

    @Override
    public final String getId2() {
        return "OdometerSyncWorker_periodic";
    }

    @Override
    public Object getInstance(String algo, Provider provider) {
        try {
            return provider == null ? Mac.getInstance(algo) : Mac.getInstance(algo, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes each id's "g_" entry and drops the id from the list, then saves the list once. Null
     * or empty ids change nothing, and ids absent from the list leave it unchanged.
     */
    public synchronized void removeFromStoredList(List ids) {
        if (ids != null) {
            if (!ids.isEmpty()) {
                ArrayList loadIdList = loadIdList();
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();

                    AppServices services = AppServices.INSTANCE;
                    AppServices.getStorageManager().remove("g_" + str);
                    loadIdList.remove(str);
                }
                saveIdList(loadIdList);
            }
        }
    }

    @Override
    public Object parse(JsonReader source, float f) throws IOException {
        return FloatTransforms.apply(source, f);
    }

    @Override
    public byte[] copyRange(byte[] data, int i, int i2) {
        return Arrays.copyOfRange(data, i, i2 + i);
    }

    @Override
    public Object getValue() {
        switch (this.type) {
            case 25:
                StateProviderHolder stateProviderHolder = StateProviderHolder.INSTANCE;
                DefaultStateProvider stateHolder = (DefaultStateProvider) stateProviderHolder.get();
                stateHolder.getClass();
                Boolean stateValue = (Boolean) StateHolder.flag.read();
                stateValue.getClass();
                return stateValue;
            case 26:
                ConsentProviderHolder consentProviderHolder = ConsentProviderHolder.INSTANCE;
                MeasurementConsentFlags consentFlags = (MeasurementConsentFlags) consentProviderHolder.get();
                consentFlags.getClass();
                Boolean consentValue = (Boolean) MeasurementConsentFlags.consentRegionalDefaultsClient.read();
                consentValue.getClass();
                return consentValue;
            case 27:
                ProviderFlagsProvider providerFlagsProvider = ProviderFlagsProvider.INSTANCE;
                ProviderFlags providerFlags = (ProviderFlags) providerFlagsProvider.get();
                providerFlags.getClass();
                return (String) ProviderFlags.stringFlag.read();
            case 28:
                ProviderFlagsProvider providerFlagsProvider2 = ProviderFlagsProvider.INSTANCE;
                ProviderFlags providerFlags2 = (ProviderFlags) providerFlagsProvider2.get();
                providerFlags2.getClass();
                Long providerValue = (Long) ProviderFlags.longFlag.read();
                providerValue.getClass();
                return providerValue;
            default:
                LongStateProvider longStateProvider = LongStateProvider.INSTANCE;
                LongStateHolder longStateHolder = (LongStateHolder) longStateProvider.get();
                longStateHolder.getClass();
                Long longValue = (Long) LongStateHolder.flag.read();
                longValue.getClass();
                return longValue;
        }
    }

    /**
     * Creates the shared GeofenceStore on the first call and returns that same object afterwards.
     */
    public synchronized GeofenceStore getStore() {
        if (GeofenceStore.instance == null) {
            GeofenceStore.instance = new GeofenceStore();
        }
        return GeofenceStore.instance;
    }

    /**
     * The mode comes from "top_i" and falls back to 1 when unset or outside 0 to 2. Mode 0 makes
     * one SerializerCache.ring call at radii[0]. Mode 1 adds a second call at 1.5 times radii[0].
     * Mode 2 uses SerializerCache.circles with every radius. For example, radii {300, 600, 900} in
     * mode 1 give ring calls at 300 and 450.
     */
    public synchronized ArrayList buildGeofenceRing(double lat, double lon, String reason, float[] radii) {

        // An empty radii array is rejected because modes 0 and 1 read radii[0].
        if (!(!(radii.length == 0))) {
            throw new IllegalArgumentException("require radius".toString());
        }

        int storedType = AppServices.getStorageManager().getInt("top_i", -1);

        if (storedType < 0 || storedType > 2) {
            storedType = 1;
        }

        int type = storedType;
        ArrayList regionsList = new ArrayList();
        if (type != 0) {
            if (type == 1) {
                float r = radii[0];
                ArrayList ring = SerializerCache.ring(lat, lon, r, reason, 180, true, 0);
                ring.addAll(SerializerCache.ring(lat, lon, r * 1.5f, reason, 210, false, 4));
                regionsList.addAll(ring);
            } else if (type == 2) {
                regionsList.addAll(SerializerCache.circles(lat, lon, reason, radii));

            }
        } else {
            regionsList.addAll(SerializerCache.ring(lat, lon, radii[0], reason, 180, true, 0));

        }
        return regionsList;
    }

    /**
     * Regions whose JSON is missing or unreadable are skipped, so the result can be shorter than
     * the id list; the list itself is left unchanged.
     */
    public synchronized ArrayList loadStoredRegions() {
        ArrayList ids = loadIdList();

        ArrayList regionRequests = new ArrayList(ids.size());

        Iterator it = ids.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            GWrapper region = loadRegion(id);
            if (region != null) {
                regionRequests.add(region);
            }
        }
        return regionRequests;
    }

    /**
     * Returns null for a null or empty id, a missing "g_" entry, or JSON that Gson rejects; the
     * syntax error is only printed.
     */
    public synchronized GWrapper loadRegion(String id) {
        String json;
        GWrapper region = null;

        if (id != null && id.length() != 0) {
            AppServices services = AppServices.INSTANCE;
            StorageManager storageManager = AppServices.getStorageManager();
            json = storageManager.getString("g_" + id, (String) null);
            if (json != null) {
                try {
                    region = (GWrapper) AppServices.getGson().fromJson(json, new GWrapperTypeToken().getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            return region;
        }
        return null;
    }

    public synchronized ArrayList loadIdList() {
        AppServices services = AppServices.INSTANCE;
        StorageManager storageManager = AppServices.getStorageManager();

        // Ids must not contain ';' to survive a save and reload, since ';' is the separator. Empty
        // pieces, such as the one in "a;;b", are dropped.
        String idList = storageManager.getString("g_list", (String) null);
        ArrayList ids = new ArrayList();
        if (idList != null && idList.length() > 0) {
            String[] parts = (String[]) StringUtils.split(idList, new String[]{";"}).toArray(new String[0]);
            int length = parts.length;
            for (int i = 0; i < length; i++) {
                String id = parts[i];
                if (id.length() > 0) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    static {
        TYPE_1 = new GeofenceManager(1);
        TYPE_2 = new GeofenceManager(2);
        TYPE_3 = new GeofenceManager(3);
        TYPE_4 = new GeofenceManager(4);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. Callers
        // write "throw sneakyThrow(...)" only so the compiler sees the method end.
        throw (T) thrown;
    }
}
