/*
 * Serves as a geofence and location helper and also as a set of unrelated interface
 * implementations, whose behavior depends on the integer mode fixed at construction. The static
 * geo-update methods first pass isGeoUpdateAllowed, then ask a fused location client for the last
 * known location and hand the completed task to MultiCallback2 with a reason-specific callback.
 * The location-sending methods all go through dispatchLocations, which turns type codes and points
 * into DispatchEntry lists for AppUtils.primaryKey.createGeofences. parseResponse, onValue and
 * readConfigValue switch on mode. Other members build WorkManager requests, write tag trip JSON,
 * open HTTP GET connections and refresh a stored survey invitation.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import com.facebook.common.internal.Closeables;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import okio.Buffer;
import com.google.android.gms.location.FusedLocationProviderClient;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.camera.core.ImageCaptureException;

import com.privilia.core.common.wrk.PeriodicExecutionWorker;
import com.privilia.core.driving.detection.geo.GWrapper;
import com.privilia.core.driving.detection.geo.service.GeoFenceLocationUpdService;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.utils.SurveyData;
import com.privilia.utils.SurveyManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.stream.JsonWriter;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GeoTripManager implements ValueProvider, ValueListener, ResponseHandler2, AnimationValueParser,
        KeyframeSource, SuccessContinuation, AccountInfo, NamedItem, Resettable, SupportSQLiteOpenHelper.Factory, IntMapping,
        ResponseConverter, WorkerTask, ConfigValueSource {

    /**
     * Chooses the branch taken by parseResponse, onValue and readConfigValue; it is final, so each
     * instance keeps one behavior for its lifetime.
     */
    public final int mode;

    public GeoTripManager(int i) {
        this.mode = i;
    }

    /**
     * Unlike the other shared instances this field is not final; maybeSendAppLaunchLocation sends
     * through whatever instance it holds when it runs.
     */
    public static GeoTripManager instance = new GeoTripManager(0);
    public static final GeoTripManager SHARED_1 = new GeoTripManager(1);
    public static final Object lock = new Object();
    public static final GeoTripManager SHARED_3 = new GeoTripManager(3);
    public static final GeoTripManager SHARED_4 = new GeoTripManager(4);
    public static final GeoTripManager SHARED_5 = new GeoTripManager(5);

    /**
     * Compares case-insensitively against the eight hop-by-hop header names and returns false for
     * them, true for every other name. For example, "keep-alive" gives false and "Content-Type"
     * gives true.
     */
    public static boolean isEndToEndHeader(String str) {
        return (("Connection".equalsIgnoreCase(str) || "Keep-Alive".equalsIgnoreCase(str)) || "Proxy-Authenticate".equalsIgnoreCase(str)) || "Proxy-Authorization".equalsIgnoreCase(str) || "TE".equalsIgnoreCase(str) || "Trailers".equalsIgnoreCase(str) || "Transfer-Encoding".equalsIgnoreCase(str) || "Upgrade".equalsIgnoreCase(str) ? false : true;
    }

    /**
     * A location passes only when it is non-null and its accuracy is strictly below the configured
     * validMaxLocAccurM. With a limit of 50, an accuracy of 50 fails and 49.9 passes. Every
     * rejection, including a null location, is logged together with the limit.
     */
    public static boolean isLocationValid(DrvLocation location) {
        AppServices appServices = AppServices.INSTANCE;
        GeofenceConfig fenceConfig = AppServices.getConfigController().getConfig().detection.geofenceConfig;
        System.currentTimeMillis();
        long accuracyLimit = fenceConfig.validMaxLocAccurM;
        boolean z = location != null && location.accuracy < accuracyLimit;
        if (!z) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "loc not vld, l:" + location + " at:" + fenceConfig.validMaxLocAccurM);
        }
        return z;
    }

    /**
     * Does nothing unless isGeoUpdateAllowed holds. The ParserFactory(14) is wrapped in a
     * SuccessLocationCallback, and both are handed with a fresh ValueWrapper to MultiCallback2,
     * which receives the completed last-location task.
     */
    public static void triggerGeoUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (isGeoUpdateAllowed()) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd - activate");
            ParserFactory withTimeout = new ParserFactory(14);
            SuccessLocationCallback logSchedulerFor = new SuccessLocationCallback(22, withTimeout);
            ValueWrapper valueWrapper = new ValueWrapper();
            FusedLocationProviderClient googleApiClient = ClientFactory.createClient(context);
            AppServices appServices = AppServices.INSTANCE;
            // Even after the activate log line, the last location is requested only while
            // FileUtil.isAvailable holds for the app context; otherwise the update ends without a
            // request.
            if (FileUtil.isAvailable(AppServices.getAppContext())) {
                googleApiClient.getLastLocation().addOnCompleteListener(new MultiCallback2(valueWrapper, 20, logSchedulerFor));
            }
        }
    }

    /**
     * Forwards the enum constant's name as the reason string.
     */
    public static void triggerGeoUpdateWithReason(Context context, Account2 account2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(account2, "reason");
        triggerGeoUpdateForReason(context, account2.getName());
    }

    /**
     * Follows the same steps as triggerGeoUpdate, but the callback chain starts from a
     * LocationNotifier that carries the reason, and the reason is also appended to the log line.
     */
    public static void triggerGeoUpdateForReason(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "reason");
        if (isGeoUpdateAllowed()) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd - generic :".concat(str));
            LocationNotifier withTimeout = new LocationNotifier(str, 0);
            SuccessLocationCallback logSchedulerFor = new SuccessLocationCallback(22, withTimeout);
            ValueWrapper valueWrapper = new ValueWrapper();
            FusedLocationProviderClient googleApiClient = ClientFactory.createClient(context);
            AppServices appServices = AppServices.INSTANCE;
            if (FileUtil.isAvailable(AppServices.getAppContext())) {
                googleApiClient.getLastLocation().addOnCompleteListener(new MultiCallback2(valueWrapper, 20, logSchedulerFor));
            }
        }
    }

    /**
     * Returns true only when FeatureFlags3 is enabled, FileUtil.isAvailable holds and background
     * activity is not paused. Only the paused case is logged; a disabled flag or an unavailable
     * check returns false silently.
     */
    public static boolean isGeoUpdateAllowed() {
        if (FeatureFlags3.isEnabled() && ObservableBase.getConfigurator2().isBackgroundActivityPaused()) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd fail, sdk bg disabled");
        }
        if (FeatureFlags3.isEnabled()) {
            AppServices appServices = AppServices.INSTANCE;
            if (FileUtil.isAvailable(AppServices.getAppContext()) && !ObservableBase.getConfigurator2().isBackgroundActivityPaused()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers the ids of the stored geofences that start with "cur" or "end" and asks
     * GeofenceManager to handle them in one region request, with a Dispatcher holding the same
     * list and the reason. Fences with other prefixes, such as "sos" or "tail", are left out.
     */
    public static void updateGeoFencesForReason(Account2 account2) {
        Intrinsics.checkNotNullParameter(account2, "reason");
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object obj : AppUtils.primaryKey.getGeofences()) {
            GWrapper gWrapper = (GWrapper) obj;
            String id = gWrapper.getId();
            // A geofence with a null id makes this check throw and aborts the whole update.
            Intrinsics.checkNotNull(id);
            if (StringUtils.startsWith(id, "cur") || StringUtils.startsWith(id, "end")) {
                arrayList.add(id);
            }
        }
        AppServices appServices = AppServices.INSTANCE;
        GeofenceManager.sendRegionRequest(arrayList, AppServices.getAppContext(), new Dispatcher(arrayList, 10, account2));
    }

    /**
     * The map tool's restart after it stores a new topology: the geofences are rebuilt and a geo update is
     * triggered, as an endpoint topology command does, with the engineering reason.
     */
    public static void restart(DetectionMode mode) {
        updateGeoFencesForReason(Account2.ENGINEERING);
        triggerGeoUpdateWithReason(AppServices.getAppContext(), Account2.ENGINEERING);
    }

    /**
     * Starts GeoFenceLocationUpdService only when the app is exempt from battery optimizations,
     * FileUtil.isAvailable holds, and both GPS and network location are enabled; if any condition
     * fails, nothing happens. The update type, reason and last known location travel to the
     * service as intent extras.
     */
    public static void startLocationService(Context context, int i, String str, DrvLocation drvLocation) {
        BatteryUtils.Companion deviceTripHelper = BatteryUtils.Companion;
        if (BatteryUtils.isIgnoringBatteryOptimizations(context)) {
            int i2 = GeoFenceLocationUpdService.DEFAULT_UPD_TYPE;
            Intrinsics.checkNotNullParameter(str, "reason");
            if (FileUtil.isAvailable(context) && BatteryUtils.isGpsEnabled(context) && BatteryUtils.isNetworkLocationEnabled(context)) {
                Intent intent = new Intent(context, GeoFenceLocationUpdService.class);
                intent.putExtra("upd_tp_key", i);
                intent.putExtra("start_reason_key", str);
                intent.putExtra("lst_known_loc_key", drvLocation);
                // A wake lock tagged with the service's canonical class name is acquired before
                // the service is started; this method never releases it.
                CameraMetadataHolder.getInstance().acquireWakeLock(context, GeoFenceLocationUpdService.class.getCanonicalName());
                ViewFinder.startService(context, intent);
            }
        }
    }

    /**
     * Uses the location of the last "cur" fence, in list order, that has a location as the
     * reference point. The given location is sent with the APP_LAUNCH reason when no such fence
     * exists or when the distance to it exceeds slcTresholdM. With a threshold of 200, a distance
     * of 250 is sent and 150 is not. A null location sends nothing.
     */
    public static void maybeSendAppLaunchLocation(DrvLocation drvLocation) {
        AppServices appServices = AppServices.INSTANCE;
        GeofenceConfig geofenceConfig = AppServices.getConfigController().getConfig().detection.geofenceConfig;
        DrvLocation drvLocation2 = null;
        for (Object obj : AppUtils.primaryKey.getGeofences()) {
            GWrapper gWrapper = (GWrapper) obj;
            if (gWrapper.getLocation() != null) {
                String id = gWrapper.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                if (StringUtils.startsWith(id, "cur")) {
                    drvLocation2 = gWrapper.getLocation();
                }
            }
        }
        if (drvLocation != null && (drvLocation2 == null || ClientUtils.distanceBetween(drvLocation.lat, drvLocation.lon, drvLocation2.lat, drvLocation2.lon) > geofenceConfig.slcTresholdM)) {
            GeoTripManager.instance.sendLocationWithReason(drvLocation, Account2.APP_LAUNCH);
        }
    }

    /**
     * A null location gives false, and an empty fence list gives true whatever j and z are.
     * Otherwise the result is true only when z is false and the nearest fence is strictly farther
     * than j. With j = 300 and fences at 500 and 320, the minimum is 320, so the result is true if
     * z is false.
     */
    public static boolean isFarFromAllFences(DrvLocation drvLocation, ArrayList<GWrapper> arrayList, long j, boolean z) {
        boolean z2 = false;
        if (drvLocation == null) {
            return false;
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        // Distance to the nearest fence.
        double d = -1.0d;
        Iterator<GWrapper> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            GWrapper next = iterator.next();
            double distanceBetween = ClientUtils.distanceBetween(drvLocation.lat, drvLocation.lon, next.getLatitude(), next.getLongitude());
            // The -1 start value makes the first fence always set d; after that, only a smaller
            // distance replaces it.
            if (d < 0.0d || d > distanceBetween) {
                d = distanceBetween;
            }
        }
        if (!z && d > ((double) j)) {
            z2 = true;
        }
        return z2;
    }

    /**
     * Writes a single JSON object in this order: the DeviceJson header fields, tag_trip_id from
     * str2, format_ver 1, an external_device object with tag_id from str3 and mac from str, and an
     * external_device_events array. A null event list produces an empty array. Closing the Gson
     * JsonWriter also closes fileWriter.
     */
    public static final void writeTripJson(GeoTripManager geoTripManager, FileWriter fileWriter, String str, String str2, String str3, ArrayList<TagEvent> arrayList) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(fileWriter);
        jsonWriter.beginObject();
        DeviceJson.writeHeader(jsonWriter);
        jsonWriter.name("tag_trip_id").value(str2);
        jsonWriter.name("format_ver").value((long) 1);
        jsonWriter.name("external_device");
        jsonWriter.beginObject();
        jsonWriter.name("tag_id").value(str3);
        jsonWriter.name("mac").value(str);
        jsonWriter.endObject();
        jsonWriter.name("external_device_events");
        jsonWriter.beginArray();
        if (arrayList != null) {
            // Locks on the list itself, so code that changes the list while holding the same lock
            // cannot interleave with this iteration.
            synchronized (arrayList) {
                Iterator<TagEvent> it = arrayList.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    TagEvent next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    // Each event's toJson string is inserted as raw JSON, so it must already be a
                    // valid JSON value.
                    jsonWriter.jsonValue(next.toJson());
                }
            }
        }
        jsonWriter.endArray();
        jsonWriter.endObject();
        jsonWriter.close();
    }

    /**
     * Deletes any existing target and then renames the source onto it, returning the target's file
     * Uri. If the rename fails, an ImageCaptureException with ERROR_FILE_IO is thrown, and by that
     * point the earlier target is already deleted.
     */
    public static Uri overwriteFile(File file, File file2) throws ImageCaptureException {
        if (file2.exists()) {
            file2.delete();
        }
        if (file.renameTo(file2)) {
            return Uri.fromFile(file2);
        }
        throw new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to overwrite the file: " + ((Object) file2.getAbsolutePath()), null);
    }

    /**
     * The connection is wrapped by Firebase Performance instrumentation, set to GET and connected
     * before it is returned, so callers get a wrapper around a live connection. URL and connect
     * errors propagate as IOException.
     */
    public static HttpConnectionWrapper openGetConnection(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(str).openConnection());
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpConnectionWrapper(httpURLConnection);
    }

    /**
     * Returns the same object when the response is null or has no body. Otherwise it returns a
     * rebuilt response without the body.
     */
    public static final okhttp3.Response clearOptionalField(okhttp3.Response httpResponse) {
        if ((httpResponse != null ? httpResponse.body() : null) != null) {
            okhttp3.Response.Builder builder = httpResponse.newBuilder();
            builder.body(null);
            httpResponse = builder.build();
        }
        return httpResponse;
    }

    /**
     * Returns the locations of fences whose id starts with the prefix. A root point is always
     * kept. Because a kept id must already start with the prefix, for "end" a non-root "end5" is
     * dropped (it starts with neither "tail" nor "0end"), while for "tail" a non-root "tail2" is
     * kept.
     */
    public static ArrayList<DrvLocation> collectWrappersByPrefix(String str, ArrayList<GWrapper> arrayList) {
        ArrayList<DrvLocation> arrayList2 = new ArrayList<>();
        // For example, the prefix "end" gives "0end".
        String concat = "0".concat(str);
        for (Object obj : arrayList) {
            GWrapper gWrapper = (GWrapper) obj;
            String id = gWrapper.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            if (StringUtils.startsWith(id, str)) {
                // Non-root points are only taken for tail ids or ids starting with "0" + prefix.
                if (!gWrapper.isRootPoint()) {
                    String id2 = gWrapper.getId();
                    Intrinsics.checkNotNullExpressionValue(id2, "getId(...)");
                    if (!StringUtils.startsWith(id2, "tail")) {
                        String id3 = gWrapper.getId();
                        Intrinsics.checkNotNullExpressionValue(id3, "getId(...)");
                        if (!StringUtils.startsWith(id3, concat)) {
                            continue;
                        }
                    }
                }
                arrayList2.add(gWrapper.getLocation());
            }
        }
        return arrayList2;
    }

    /**
     * Every call routed here fails with AssertionError.
     */
    public Object handleProxyCall(Object obj, Method method, Object[] objArr) throws Throwable {
        throw new AssertionError();
    }

    public boolean shouldSkipMethod(Method method) {
        return false;
    }

    /**
     * Sends one location under types 2 and 104, which the type switch in dispatchLocations pairs
     * with "cur" and "sos". The fence-type list is null, so no entries are gathered from the
     * current geofences passed in.
     */
    public void sendLocationWithReason(DrvLocation drvLocation, Account2 account2) {
        Intrinsics.checkNotNullParameter(account2, "reason");
        dispatchLocations(drvLocation, null, ListUtils.listOf(new Integer[]{2, 104}), null, AppUtils.primaryKey.getGeofences(), account2.getName());
    }

    @Override
    public Object parseResponse(int i, String str) {
        // In mode 11, a PushMessage is returned only for status 200 with a non-null body whose
        // JSON has "data"; in every other case the result is null. If "data" is not an object, the
        // exception comes after the PushMessage is created, so a message with null fields is
        // returned.
        switch (mode) {
            case 11:
                PushMessage pushMessage = null;
                if (i == 200 && str != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if (jsonObject.has("data")) {
                            pushMessage = new PushMessage();
                            pushMessage.msgId = null;
                            pushMessage.payload = null;
                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                            pushMessage.msgId = jsonObject2.optString("msg_id");
                            pushMessage.payload = jsonObject2.optString("payload");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return pushMessage;
            // Every other mode always returns an ImageInfo, which keeps its false, null and 0
            // defaults unless the status is 200 and data contains image_url. A missing "data"
            // object throws, the exception is caught, and the defaults are returned. optString
            // gives an empty string for a missing id.
            default:
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.isPrimary = false;
                imageInfo.imageUrl = null;
                imageInfo.id = null;
                imageInfo.type = 0;
                imageInfo.isSilhouette = false;
                if (i == 200 && str != null) {
                    try {
                        JSONObject jsonObject3 = new JSONObject(str).getJSONObject("data");
                        if (jsonObject3.has("image_url")) {
                            imageInfo.isPrimary = jsonObject3.optBoolean("is_primary");
                            imageInfo.imageUrl = jsonObject3.optString("image_url");
                            imageInfo.id = jsonObject3.optString("id");
                            imageInfo.type = jsonObject3.optInt("type");
                            imageInfo.isSilhouette = jsonObject3.optBoolean("is_silhouette", false);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return imageInfo;
        }
    }

    /**
     * Also includes type 1, so the location is sent for the types paired with "cur", "sos" and
     * "end", under the ACTIVATION name.
     */
    public void sendActivationLocation(DrvLocation drvLocation) {
        dispatchLocations(drvLocation, null, ListUtils.listOf(new Integer[]{2, 104, 1}), null, AppUtils.primaryKey.getGeofences(), Account2.ACTIVATION.getName());
    }

    /**
     * Sends the location for types 2 and 104 and also gathers the existing "end" (1) and "tail"
     * (105) fence points, so those fences are included in the same createGeofences call.
     */
    public void sendLocationForReason(DrvLocation drvLocation, String str) {
        Intrinsics.checkNotNullParameter(str, "reason");
        dispatchLocations(drvLocation, null, ListUtils.listOf(new Integer[]{2, 104}), ListUtils.listOf(new Integer[]{1, 105}), AppUtils.primaryKey.getGeofences(), str);
    }

    /**
     * Synchronized on the instance, so concurrent dispatches through the same object run one at a
     * time. Entries are built in three stages: fence points for each type in arrayList3, the
     * single location for each type in arrayList2, and then a 105 entry from the point list.
     * createGeofences is called only when at least one entry results. arrayList2 must be non-null.
     */
    public synchronized void dispatchLocations(DrvLocation drvLocation, ArrayList<DrvLocation> arrayList, ArrayList<Integer> arrayList2, ArrayList<Integer> arrayList3, ArrayList<GWrapper> arrayList4, String str) {
        String str2;
        ArrayList<DrvLocation> arrayList5;
        ArrayList<DispatchEntry> arrayList6 = new ArrayList<>();
        // Types outside 1, 2, 104 and 105 have no prefix and are skipped, and a type whose prefix
        // matches no fence adds no entry.
        if (arrayList3 != null && (!arrayList3.isEmpty())) {
            Iterator<Integer> it = arrayList3.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Integer next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                int intValue = next.intValue();
                // Each type maps to the id prefix of its geofences.
                switch (intValue) {
                    case 1:
                        str2 = "end";
                        break;
                    case 2:
                        str2 = "cur";
                        break;
                    case 104:
                        str2 = "sos";
                        break;
                    case 105:
                        str2 = "tail";
                        break;
                    default:
                        str2 = null;
                        break;
                }
                if (str2 != null) {
                    ArrayList<DrvLocation> collectWrappersByPrefix = collectWrappersByPrefix(str2, arrayList4);
                    if (!collectWrappersByPrefix.isEmpty()) {
                        arrayList6.add(new DispatchEntry(intValue, collectWrappersByPrefix));
                    }
                }
            }
        }
        if (arrayList2.isEmpty()) {
            arrayList5 = arrayList;
        } else if (drvLocation != null) {
            ArrayList<DrvLocation> listOf = ListUtils.listOf(new DrvLocation[]{drvLocation});
            Iterator<Integer> it2 = arrayList2.iterator();
            Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
            while (it2.hasNext()) {
                Integer next2 = it2.next();
                Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                int intValue2 = next2.intValue();
                // Type 105 is skipped here because a tail entry is built from the point list
                // below, not from the single location.
                if (intValue2 != 105) {
                    arrayList6.add(new DispatchEntry(intValue2, listOf));
                }
            }
            arrayList5 = arrayList;
        } else {
            arrayList5 = arrayList;
        }
        // For example, arrayList2 of [2, 105] with three points produces (2, [location]) above and
        // (105, [three points]) here. With no points, or without 105 in arrayList2, no tail entry
        // is added.
        if (arrayList5 != null && (!arrayList5.isEmpty()) && arrayList2.contains(Integer.valueOf(105))) {
            arrayList6.add(new DispatchEntry(105, arrayList));
        }
        if (!arrayList6.isEmpty()) {
            AppUtils.primaryKey.createGeofences(str, arrayList6);
        }
    }

    @Override
    public String getName3() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        EnrollmentUrls urlResolver = ServiceLocator.getLogger();
        String sessionId = ServiceLocator.getSessionId();
        if (sessionId == null) {
            sessionId = "";
        }
        return (String) EnrollmentUrls.buildEnrollmentPaths(urlResolver, sessionId, "agent", null, null, 56).get(0);
    }

    @Override
    public void onValue(Object obj) {
        // Mode 8 expects a Closeable and closes it with IOException swallowing enabled. Every
        // other mode casts the value to Bitmap and recycles it, so the value's type must match the
        // instance's mode.
        switch (mode) {
            case 8:
                Closeable closeable = (Closeable) obj;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    Closeables.close(closeable, true);
                } catch (IOException e) {
                }
                return;
            default:
                ((Bitmap) obj).recycle();
                return;
        }
    }

    @Override
    public float getUpper() {
        return 0.0f;
    }

    @Override
    public float getLower() {
        return 1.0f;
    }

    @Override
    public Keyframe getBounds() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean containsPointInclusive(float f) {
        return false;
    }

    /**
     * A bundle containing the "google.messenger" key yields a completed task with a null result.
     * Any other bundle, including null, is passed through unchanged as an already-completed task.
     */
    @Override
    public Task then(Object obj) {
        BaseBundle bundle = (Bundle) obj;
        int requestCounter = MessengerRpc.requestCounter;
        return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult(null) : Tasks.forResult(bundle);
    }

    /**
     * Behaves as an empty source: isEmpty is always true and containsPointInclusive is false,
     * while getBounds and containsValue throw IllegalStateException.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean containsValue(float f) {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Reads the whole body into an in-memory okio Buffer and returns a new body with the same
     * content type and length backed by that buffer. The original is closed in finally whether or
     * not the read succeeds, and the copy stays readable after that.
     */
    @Override
    public Object convert(Object obj) throws IOException {
        okhttp3.ResponseBody appLaunchLocation = (okhttp3.ResponseBody) obj;
        try {
            Buffer buffer = new Buffer();
            appLaunchLocation.source().readAll(buffer);
            return okhttp3.ResponseBody.create(appLaunchLocation.contentType(), appLaunchLocation.contentLength(), buffer);
        } finally {
            appLaunchLocation.close();
        }
    }

    @Override
    public Object readConfigValue() {
        // Modes 25, 26 and 27 return Boolean flags, and mode 28 and every other mode return Long
        // flags. Each getClass call throws NullPointerException if its holder yields null; the
        // value itself is then read from a static field.
        switch (mode) {
            case 25:
                ((FlagStoreImpl) (FlagBase) FlagStoreHolder.instance.get()).getClass();
                return (Boolean) FlagStoreImpl.flag.get();
            case 26:
                ((GbraidCampaignFlags) (Component) ComponentHolder.INSTANCE.get()).getClass();
                return (Boolean) GbraidCampaignFlags.gbraidServiceFlag.getValue();
            case 27:
                ((MeasurementImpl) (MeasurementBase) MeasurementHolder.instance.get()).getClass();
                return (Boolean) MeasurementImpl.flag.get();
            case 28:
                ((LongBaseImpl) (LongBase) LongHolder.instance.get()).getClass();
                return (Long) LongBaseImpl.longFlag.get();
            default:
                ((LongBaseImpl) (LongBase) LongHolder.instance.get()).getClass();
                return (Long) LongBaseImpl.defaultLongFlag.get();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public String getName2() {
        return "PeriodicExecutionWorker_one_time";
    }

    /**
     * Builds a one-time request for PeriodicExecutionWorker under the name returned by getName2,
     * with no initial delay. The constraints set the network type to NOT_REQUIRED, set no
     * charging, idle, battery or storage requirement, and use an empty trigger set.
     */
    @Override
    public OneTimeWorkRequest getPreferences() {
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkType networkType2 = NetworkType.NOT_REQUIRED;
        Intrinsics.checkNotNullParameter(networkType2, "networkType");
        Set mutableSet = CollectionsKt.toSet(linkedHashSet);
        Constraints constraints = new Constraints(networkType2, false, false, false, false, -1L, -1L, mutableSet);
        return (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) WorkRequests.oneTimeBuilder(PeriodicExecutionWorker.class, "PeriodicExecutionWorker_one_time")).setInitialDelay(0L, TimeUnit.SECONDS)).setConstraints(constraints)).build();
    }

    /**
     * Copies the context, name, callback, no-backup-directory flag and data-loss-on-recovery flag
     * from the configuration straight into a framework helper.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration databaseConfiguration) {
        return new FrameworkSQLiteOpenHelper(databaseConfiguration.context, databaseConfiguration.name, databaseConfiguration.callback, databaseConfiguration.useNoBackupDirectory, databaseConfiguration.allowDataLossOnRecovery);
    }

    @Override
    public String getId2() {
        return "PeriodicExecutionWorker_periodic";
    }

    /**
     * The repeat interval is the configured periodic.timeoutSec in seconds and is logged before
     * the request is built. WorkManager raises intervals below its 15-minute minimum, so 600
     * becomes 900 seconds. The request is tagged with the same string getId2 returns.
     */
    @Override
    public PeriodicWorkRequest getRepository() {
        int i = AppServices.configController.getConfig().periodic.timeoutSec;
        Analytics.getInstance().log(AnalyticsEvent2.develop, "periodic timeout sec: " + i);
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkType networkType2 = NetworkType.NOT_REQUIRED;
        Intrinsics.checkNotNullParameter(networkType2, "networkType");
        Set mutableSet = CollectionsKt.toSet(linkedHashSet);
        Constraints constraints = new Constraints(networkType2, false, false, false, false, -1L, -1L, mutableSet);
        return (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(PeriodicExecutionWorker.class, i, TimeUnit.SECONDS).addTag("PeriodicExecutionWorker_periodic")).setConstraints(constraints)).build();
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Values are given in percent.
        return new ScaleXY(x / 100.0f * scale, y / 100.0f * scale);
    }

    @Override
    public int getIntValue(Object obj) {
        return IntMapper.map(((MappableItem) (Mappable) obj).value);
    }

    /**
     * Numbering starts at 1, so index 0 gives "parameter #1".
     */
    public String describeParameter(Method method, int i) {
        return "parameter #" + (i + 1);
    }

    @Override
    public Object get() {
        return DefaultValueHolder.VALUE;
    }

    /**
     * Fetches "surveys" through the JSON API client and reads data from the result. A null
     * response logs "invalid data" and posts FAILED. Otherwise non-blank data is saved only when
     * no survey is stored or the stored id differs. Blank data either clears the stored invitation
     * or logs "no invite".
     */
    @Override
    public void start(Context context, Data surveyListener, PermissionHelper cameraHelper) {
        ApiClient2 apiClient = AppServices.networkManager.getClient(RequestType2.JSON);
        RequestConfig requestConfig = new RequestConfig(21);
        SurveyResponse surveyResponse = (SurveyResponse) apiClient.get("surveys", new HashMap(), "SurveyApi", requestConfig).data;
        if (surveyResponse == null) {
            ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.survey_link, "invalid data");
            cameraHelper.postStatus(TaskResult.FAILED);
            return;
        }
        if (!ViewFinder.isBlank(surveyResponse.data)) {
            SurveyData surveyData = SurveyManager.getSurveyData(context);
            String id;
            // For example, a stored id "a" with a response id "a" keeps the existing data, while a
            // response id "b" saves the new data.
            if (surveyData == null || (id = surveyData.id) == null || !id.equals(surveyResponse.id)) {
                SurveyManager.saveSurveyData(context, surveyResponse.data);
                ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.survey_link, "updated, id" + surveyResponse.id + ", url:" + surveyResponse.url);
            } else {
                ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.survey_link, "no new data");
            }
        } else if (SurveyManager.getSurveyData(context) != null) {
            ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.survey_link, "invite deleted");
            // Removes the survey and its display-tracking keys from "survey_pref" directly, and
            // apply writes them to disk asynchronously.
            SharedPreferences.Editor editor2 = context.getSharedPreferences("survey_pref", 0).edit();
            editor2.remove("survey_data_key");
            editor2.remove("last_display_date_key");
            editor2.remove("displayed_count_key");
            editor2.apply();
        } else {
            ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.survey_link, "no invite");
        }
        // SUCCESS is posted on every path except the null-response path, which returned earlier.
        cameraHelper.postStatus(TaskResult.SUCCESS);
    }
}
