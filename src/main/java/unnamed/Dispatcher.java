/*
 * Routes many unrelated callbacks through one class whose behaviour depends on a kind number and
 * two untyped slots, primary and secondary, which are filled by whichever constructor built the
 * instance. Each interface method casts those slots to the types it needs, so a method works only
 * on an instance built for that role; on any other instance it fails with a cast or null error.
 * The roles cover sign-in replies, wrapped action-mode callbacks, BLE tag requests and a cached
 * device list, geofence rings, Lottie stream parsing with a file cache, a binder map callback, an
 * event buffer, a log writer, and the CameraX stream-spec resolution in resolveSurfaceConfigs.
 */
package unnamed;

import androidx.appcompat.app.AppCompatBridge;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.SurfaceConfig.ConfigType;
import androidx.camera.core.impl.utils.CompareSizesByArea;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;
import androidx.camera.core.Logger;
import kotlinx.serialization.json.Json;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraUnavailableException;

import com.privilia.core.driving.detection.geo.GWrapper;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.plan_info.PlansInfoData;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.StreamUseCaseUtil;
import androidx.camera.camera2.internal.SupportedSurfaceCombination;
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.CameraQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.StreamSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces for every role at once. Which of them are meaningful for a
 * given instance depends on its kind and on the objects placed in primary and secondary.
 */
public final class Dispatcher implements ActionModeCallback, BleDeviceRepo, BleTagService, ActionListener2, SelectionListener2, ResponseHandler2, LifecycleListener, ResultListener, ClickListener2, ResultCallback2, ListenerSet {
    /**
     * Shared ConfigEvent instance. Because it is a ConfigEvent, dispatchEvent would buffer it and
     * then hand it to EventSink.onConfigEvent.
     */
    public static final ConfigEvent LOGGER_TYPE = new ConfigEvent();
    /**
     * Shared InProgressState that the no-argument constructor dispatches straight away, so the
     * EventBuffer of a new kind-1 instance starts with this entry.
     */
    public static final InProgressState DEFAULT_TYPE = new InProgressState();
    /**
     * Role tag that every constructor sets. The constructors shown use 1, 3, 4, 6, 13, 17, 18, 21,
     * 23 and 25, and finalize branches on 6.
     */
    public final int kind;
    /**
     * First untyped slot, whose type depends on the role: a DeviceStore for kind 3, the
     * camera-id-to-CameraInfo HashMap for kind 4, an EventBuffer for kind 1, a ConcurrentHashMap
     * for kind 13.
     */
    public Object primary;
    /**
     * Second untyped slot: for example the cached BleDevice list for kind 3, a SoftReference to
     * the activity for kind 17, the EventSink for kind 1, and the KeyResolver for kind 13.
     */
    public Object secondary;
    /** The busy flag that MultiCallback2 clears before it runs the dispatcher's stored action. */
    public boolean busy;

    /**
     * Leaves primary and secondary null. Any method that casts and dereferences them fails until
     * they are assigned through the public fields.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Writes a device-cache dispatcher's list (kind 3: the cached BLE devices in secondary) back to its DeviceStore,
     * under the key the constructor reads it from (TaskRunnable2 kind 18 posts it).
     */
    public static void flush(Dispatcher dispatcher) {
        ((DeviceStore) dispatcher.primary).saveDevices((List) dispatcher.secondary);
    }

    /**
     * Turns an HTTP status into a success flag without reading the body. Only 200 yields true, so
     * 201 or 204 also count as failure.
     */
    @Override
    public Object parseResponse(int responseCode, String responseBody) {
        return Boolean.valueOf(responseCode == 200);
    }

    @Override
    public void onResult(int responseCode, String body) {
        // Runs under the lock held in discountWithSupport. The loading state is dismissed only while the
        // host activity is alive, but signInEnabled is set either way. A 200 opens the
        // verification screen with the body and the extra string, and any other code posts a
        // ViewAction to the UI handler.
        AppCoordinator appCoordinator = (AppCoordinator) this.primary;
        Object lock = appCoordinator.discountWithSupport;
        // The extra string kept in secondary is passed on to openCodeScreen together with the body
        // when the reply is a 200.
        String extra = (String) this.secondary;
        synchronized (lock) {
            PresenterHost view = (PresenterHost) appCoordinator._view;
            if (view == null) {
                // The helper always throws UninitializedPropertyAccessException naming view, so
                // the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            ViewController controller = (ViewController) view;
            if (controller.getHostActivity() != null && !controller.getHostActivity().isDestroyed()) {
                LoadingDialog loadingState = controller.loadingState;
                if (loadingState != null) {
                    loadingState.dismiss();
                }
            }
            controller.signInEnabled = true;
            if (responseCode == 200) {
                AppCoordinator.openCodeScreen(appCoordinator, body, extra);
            } else {
                // For this role the mapReady field holds the UI Handler. A null handler raises the
                // uninitialized uiHandler error instead of silently dropping the failure.
                Handler handler = (Handler) appCoordinator.mapReady;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiHandler");
                    throw null;
                }
                // Every non-200 code, for example 401 or 500, posts ViewAction kind 1 to the UI
                // handler while the lock is still held.
                handler.post(new ViewAction(appCoordinator, 1));
            }
        }
    }

    @Override
    public boolean onActionItemClicked2(androidx.appcompat.view.ActionMode actionMode, MenuItem item) {
        // Passes the call straight to the wrapped callback in primary. Of the four action-mode
        // methods, only prepare and destroy add extra work around the delegate.
        return ((ActionModeCallback) this.primary).onActionItemClicked2(actionMode, item);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only the visible transition does work. It launches CarNotifyContinuation with the
        // CarAwarenessNotifier from primary and the list from secondary; hiding the view does
        // nothing.
        if (visible) {
            CoroutineDispatcher defaultConfig = AppConstants.defaultConfig;
            CoroutineScope scope = StaticHelpers.scopeOf(MainDispatcherHolder.dispatcher);
            List list = (List) this.secondary;
            CarAwarenessNotifier notifier = (CarAwarenessNotifier) this.primary;
            CoroutineLauncher.launch(scope, null, new CarNotifyContinuation(notifier, list, null), 3);
        }
    }

    @Override
    public void onLocationsResolved(boolean success, ArrayList results, Exception exc) {
        // On success, replaces the manager's geofences with the list in primary, saves them under
        // the account name, and then rebuilds rings around each previously active end or cur
        // marker. On failure it only logs.
        if (success) {
            GeofenceManager geofenceManager = AppUtils.primaryKey;
            // Fetched before setGeofences replaces the set, so the loop below walks the geofences
            // that were active before this update.
            ArrayList activeGeofences = geofenceManager.getActiveGeofences();
            geofenceManager.setGeofences((ArrayList) this.primary);
            ArrayList pending = (ArrayList) this.primary;
            geofenceManager.saveGeofences(((Account2) this.secondary).getName(), pending);
            String reason = ((Account2) this.secondary).getName();
            // The manager itself is the lock, so ring registration does not interleave with other
            // code that synchronizes on the same manager.
            synchronized (geofenceManager) {
                Intrinsics.checkNotNullParameter(reason, "reason");
                // Base ring radius, read from storage key top_r with a default of 300. Each ring
                // uses one, two and three times it, so the default gives 300, 600 and 900.
                int c = AppServices.getStorageManager().getInt("top_r", 300);
                for (GWrapper gWrapper : (ArrayList<GWrapper>) activeGeofences) {
                    DrvLocation location = gWrapper.getLocation();
                    String id = gWrapper.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    // Ids containing 0end or endS get an end ring, ids containing 0cur or curS get
                    // a cur ring, and every other id is skipped by the continue. Because the end
                    // markers are tested first, an id carrying both kinds of marker gets only the
                    // end ring.
                    if (!StringUtils.contains(id, "0end")) {
                        String id2 = gWrapper.getId();
                        Intrinsics.checkNotNullExpressionValue(id2, "getId(...)");
                        if (!StringUtils.contains(id2, "endS")) {
                            String id3 = gWrapper.getId();
                            Intrinsics.checkNotNullExpressionValue(id3, "getId(...)");
                            if (!StringUtils.contains(id3, "0cur")) {
                                String id4 = gWrapper.getId();
                                Intrinsics.checkNotNullExpressionValue(id4, "getId(...)");
                                if (!StringUtils.contains(id4, "curS")) {
                                    continue;
                                }
                            }
                            float radius = c;
                            float radius2 = 2 * radius;
                            float radius3 = 3 * radius;
                            // Builds the cur ring at the geofence's stored latitude and longitude
                            // with the three radii, then registers it with the app context under
                            // the account name as the reason.
                            ArrayList ring = geofenceManager.buildGeofenceRing(location.lat, location.lon, "cur", new float[]{radius, radius2, radius3});
                            AppServices appServices = AppServices.INSTANCE;
                            GeofenceManager.addGeofences(AppServices.getAppContext(), ring, reason);
                            continue;
                        }
                    }
                    float radius = c;
                    float radius2 = 2 * radius;
                    float radius3 = 3 * radius;
                    // Same ring construction as above, but labelled end. It is reached by the ids
                    // that contain 0end or endS.
                    ArrayList ring = geofenceManager.buildGeofenceRing(location.lat, location.lon, "end", new float[]{radius, radius2, radius3});
                    AppServices appServices = AppServices.INSTANCE;
                    GeofenceManager.addGeofences(AppServices.getAppContext(), ring, reason);
                }
            }
        } else {
            // Failure path: the pending list, the account name and the exception are handed to
            // logGeofenceError, and no geofence is set or registered.
            GeofenceManager.logGeofenceError((ArrayList) this.primary, ((Account2) this.secondary).getName(), exc);
        }
    }

    @Override
    public void associateBleTag(String vehicleId, String driverGuid, String enrollmentId, BleDevice bleDevice, AssignListener vb) {
        // Builds a JSON body and POSTs it to
        // enrollments/{enrollmentId}/vehicles/{vehicleId}/ble_tag_association. The reply passes
        // through ResponseParser and a DeviceStore kind 4 wrapper into FileUploadCallback, which
        // carries this dispatcher, the device, the vehicle id and the listener.
        Intrinsics.checkNotNullParameter(bleDevice, "device");
        AppServices appServices = AppServices.INSTANCE;
        ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
        ResponseParser parser = new ResponseParser(client, 0);
        FileUploadCallback callback = new FileUploadCallback(this, bleDevice, vehicleId, vb);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("driver_guid", driverGuid);
            // JSONObject.put drops a key whose value is null, so each missing device field is sent
            // as an empty string and the tag keys are present whenever the puts complete. The
            // driver GUID gets no such substitution.
            String macAddress = bleDevice.mac;
            jSONObject.put("tag_mac_address", macAddress == null ? "" : macAddress);
            String hwVersion = bleDevice.hwVersion;
            jSONObject.put("tag_hw_version", hwVersion == null ? "" : hwVersion);
            String fmVersion = bleDevice.fmVersion;
            jSONObject.put("tag_fw_version", fmVersion == null ? "" : fmVersion);
            String name = bleDevice.name;
            jSONObject.put("tag_name", name != null ? name : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
        // With enrollment 42 and vehicle 7, for example, the path becomes
        // enrollments/42/vehicles/7/ble_tag_association relative to the client's base.
        String path = StringHelper.appendAll(new StringBuilder("enrollments/").append(enrollmentId).append("/vehicles/"), vehicleId, "/ble_tag_association");
        HashMap hashMap = new HashMap<>();
        DeviceStore deviceStore = new DeviceStore(4, callback);
        // parser.client is the JSON client fetched above. AssociateBleTagApi names the request,
        // and an empty map is passed with it.
        ApiClient.post(parser.client, path, hashMap, body, "AssociateBleTagApi", parser, deviceStore);
    }

    @Override
    public void fetchBleTags() {
        // GETs enrollments/{enrollmentId}/ble_tags, taking the enrollment id from the stored user
        // data. The same BleTagList instance is passed as both of the last two arguments.
        AppServices appServices = AppServices.INSTANCE;
        ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
        ParserFactory parserFactory = new ParserFactory(13);
        String enrollmentId = AppServices.getUserData().getEnrollmentId();
        DelegatingAdapter callback = new DelegatingAdapter(3, this);
        // The tags' reply is read and kept by BleTagList (ParserFactory 13 / TypedHolder 21 read driver lists).
        BleTagList tags = new BleTagList(this);
        ApiClient.get(client, StringHelper.join("enrollments/", enrollmentId, "/ble_tags"), new HashMap<>(), "FetchBleTagsApi", tags, tags);
    }

    @Override
    public void finalize() {
        try {
            // Only kind 6 does its own work here: it closes the binding's writer that writeLine
            // prints to. Every other kind defers to Object.finalize, and any Throwable, checked or
            // not, is rethrown unchanged through rethrowUnchecked.
            switch (this.kind) {
                case 6:
                    ((CarAnimationHeaderBinding) this.primary).closeWriter();
                    return;
                default:
                    super.finalize();
                    return;
            }
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    @Override
    public BleDevice findDeviceByMacAddress(String macAddress) {
        // Scans the cached device list in secondary for entries whose mac equals the argument. A
        // device with a null mac never matches the non-null argument.
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Iterable iterable = (ArrayList) this.secondary;
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            Object next = obj;
            if (Intrinsics.areEqual(((BleDevice) next).mac, macAddress)) {
                arrayList.add(next);
            }
        }
        // Returns the first match in list order, or null when nothing matches. Later duplicates
        // with the same MAC are ignored.
        return (BleDevice) CollectionHelpers.getOrNull(arrayList, 0);
    }

    /**
     * Stores the listener in the kind-13 ConcurrentHashMap under the key the KeyResolver derives
     * from it. A later listener with an equal key replaces the earlier one.
     */
    @Override
    public void register(Listener listener) {
        ((ConcurrentHashMap) this.primary).put(((KeyResolver) this.secondary).keyOf(listener), listener);
    }

    /**
     * When the task completes, removes the ResultCallback4 held in primary from the map in the
     * ProxyHolder's secondary slot. This happens whether the task succeeded or failed, since the
     * result is not inspected.
     */
    @Override
    public void onResult(Task result) {
        ((Map) ((ProxyHolder) this.secondary).secondary).remove((ResultCallback4) this.primary);
    }

    @Override
    public boolean onPrepareActionMode2(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        // Requests a fresh insets pass on the delegate's sub-decor, then returns the wrapped
        // callback's answer on whether the menu changed.
        ViewGroup subDecor = AppCompatBridge.subDecor((AppCompatDelegate) this.secondary);
        WeakHashMap viewRegistry = AccessibilityUtils.viewRegistry;
        ViewCompat.requestApplyInsets(subDecor);
        return ((ActionModeCallback) this.primary).onPrepareActionMode2(actionMode, menu);
    }

    @Override
    public void onDestroyActionMode2(androidx.appcompat.view.ActionMode actionMode) {
        ((ActionModeCallback) this.primary).onDestroyActionMode2(actionMode);
        AppCompatDelegate fragmentHost = (AppCompatDelegate) this.secondary;
        // Removes the queued show-popup runnable from the decor view, so a popup scheduled earlier
        // is not shown after the mode has ended.
        if (AppCompatBridge.actionModePopup(fragmentHost) != null) {
            AppCompatBridge.window(fragmentHost).getDecorView().removeCallbacks(AppCompatBridge.showActionModePopup(fragmentHost));
        }
        if (AppCompatBridge.actionModeView(fragmentHost) != null) {
            // Any fade still running is cancelled before the new one starts, so two animators
            // never drive the view's alpha at the same time.
            ViewPropertyAnimatorCompat viewPropertyAnimator2 = AppCompatBridge.fadeAnim(fragmentHost);
            if (viewPropertyAnimator2 != null) {
                viewPropertyAnimator2.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(AppCompatBridge.actionModeView(fragmentHost));
            animator.alpha(0.0f);
            // The new animator is stored as the current fade so that a later call can cancel it.
            // VisibilityAnimatorListener2 kind 2, holding this dispatcher, receives its events.
            AppCompatBridge.setFadeAnim(fragmentHost, animator);
            animator.setListener(new VisibilityAnimatorListener2(2, this));
        }
        // The action mode is cleared before the insets request and updateBackInvokedCallbackState
        // run, so both of those calls happen with no mode recorded on the delegate.
        AppCompatBridge.setActionMode(fragmentHost, null);
        ViewGroup subDecor = AppCompatBridge.subDecor(fragmentHost);
        WeakHashMap viewRegistry = AccessibilityUtils.viewRegistry;
        ViewCompat.requestApplyInsets(subDecor);
        AppCompatBridge.updateBackInvokedCallbackState(fragmentHost);
    }

    @Override
    public void savePlanInfo(PlansInfoData plan) {
        // A plan with plans is serialized with the holder's Gson and stored under
        // p_plan_info_conn__j. That key is then written again with the JSON of
        // holder.loadPlansInfo(), and the listener, if present, gets true. A plan without plans
        // writes nothing and reports false.
        boolean hasPlans = plan.hasPlans();
        PlanInfoListener listener = (PlanInfoListener) this.secondary;
        if (hasPlans) {
            ProxyHolder holder = (ProxyHolder) this.primary;
            // Throws NullPointerException when primary is null, before any write happens or the
            // listener is called.
            holder.getClass();
            Gson gson = (Gson) holder.secondary;
            String json = gson.toJson(plan);
            StorageManager storage = (StorageManager) holder.primary;
            storage.putString("p_plan_info_conn__j", json, false);
            storage.putString("p_plan_info_conn__j", gson.toJson(holder.loadPlansInfo()), false);
            if (listener != null) {
                listener.onComplete(true);
            }
        } else if (listener != null) {
            listener.onComplete(false);
        }
    }

    @Override
    public void removeBleTag(String enrollmentId, BleDevice bleDevice, DeleteListener vb) {
        // Sends an HTTP DELETE to
        // enrollments/{enrollmentId}/vehicles/{vehicleID}/ble_tag_association, with the vehicle id
        // taken from the device rather than from an argument. The reply goes through
        // MultiPurposeAdapter kind 1 into RemoveBleTagCallback, which holds this dispatcher, the
        // device and the listener.
        Intrinsics.checkNotNullParameter(bleDevice, "device");
        AppServices appServices = AppServices.INSTANCE;
        ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
        EmptyRequestData request = new EmptyRequestData(19);
        String vehicleId = bleDevice.vehicleID;
        RemoveBleTagCallback callback = new RemoveBleTagCallback(this, bleDevice, vb, 0);
        // Checked only after the callback is built, but still before any request exists. A device
        // with a null vehicleID therefore throws here and nothing is sent.
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        String path = StringConcat.join("enrollments/", enrollmentId, "/vehicles/", vehicleId, "/ble_tag_association");
        HashMap hashMap = new HashMap<>();
        MultiPurposeAdapter adapter = new MultiPurposeAdapter(1, callback);
        Intrinsics.checkNotNullParameter(path, "path");
        // Built directly with OkHttp's Request.Builder: the client's base URL plus the path,
        // method DELETE with a null body, and RemoveBleTagApi attached as a String-typed tag.
        okhttp3.Request.Builder request2 = new okhttp3.Request.Builder();
        request2.url((String) client.baseUrl + path);
        request2.method("DELETE", null);
        request2.tag(String.class, "RemoveBleTagApi");
        // The header map is created empty just above, so this loop adds no headers. When entries
        // are present, each value is converted with String.valueOf.
        if (!hashMap.isEmpty()) {
            for (String key : (Set<String>) hashMap.keySet()) {
                request2.header(key, String.valueOf(hashMap.get(key)));
            }
        }
        client.enqueue(request2.build(), null, request, adapter, true);
    }

    @Override
    public Type getType() {
        // Returns the Type held in primary, for roles that were built with a reflected Type in
        // that slot.
        return (Type) this.primary;
    }

    @Override
    public ArrayList getDevices() {
        // Returns the field itself rather than a copy, so changes a caller makes to this list are
        // what refreshDevices or flush later persist.
        return (ArrayList) this.secondary;
    }

    @Override
    public Object wrapCallback(retrofit2.Call call) {
        // With an Executor in secondary, the call is wrapped in an ExecutorHolder together with
        // that executor. Without one, the same call object is returned.
        Executor executor = (Executor) this.secondary;
        return executor != null ? new ExecutorHolder(executor, call) : call;
    }

    @Override
    public boolean onCreateActionMode2(androidx.appcompat.view.ActionMode actionMode, MenuBuilder menu) {
        // Plain delegation to the wrapped callback in primary; the menu it creates is whatever
        // that callback builds.
        return ((ActionModeCallback) this.primary).onCreateActionMode2(actionMode, menu);
    }

    /**
     * Persists the in-memory device list through DeviceStore.saveDevices, which is the same write
     * that the static flush performs for a given instance.
     */
    @Override
    public void refreshDevices() {
        ((DeviceStore) this.primary).saveDevices((ArrayList) this.secondary);
    }

    public LottieResult parseAnimationStream(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        // Picks the format from the content type or the URL suffix. Any zip type, or a .lottie
        // path, is read as ZIP. A gzip type or a .tgs path is read as GZIP-wrapped JSON.
        // Everything else is read as plain JSON. Only when both a cache key and a CacheHolder
        // exist is the stream first copied to a cache file and parsed from that file.
        CacheFileType animationFormat;
        LottieResult result;
        if (contentType == null) {
            // A missing content type is treated as JSON, so in that case only the URL suffix can
            // select ZIP or GZIP.
            contentType = "application/json";
        }
        boolean contains = contentType.contains("application/zip");
        CacheHolder cacheHolder = (CacheHolder) this.primary;
        // The query string is cut off before the suffix test. For example, anim.lottie?v=2 splits
        // to anim.lottie and is read as ZIP.
        if (contains || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            AnimLog.trace();
            animationFormat = CacheFileType.ZIP;
            if (cacheKey == null || cacheHolder == null) {
                // Without caching, the network stream is parsed directly with a null cache key, so
                // the composition is not stored under the URL.
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
            } else {
                // With caching, the network stream is written to a file first and the file is
                // reopened for parsing. The url becomes Lottie's cache key for the composition.
                File cacheFile = cacheHolder.writeStreamToCache(url, inputStream, animationFormat);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(cacheFile)), url);
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            AnimLog.trace();
            animationFormat = CacheFileType.GZIP;
            if (cacheKey == null || cacheHolder == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), null);
            } else {
                File cacheFile = cacheHolder.writeStreamToCache(url, inputStream, animationFormat);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(cacheFile)), url);
            }
        } else {
            AnimLog.trace();
            animationFormat = CacheFileType.JSON;
            if (cacheKey == null || cacheHolder == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
            } else {
                File cacheFile = cacheHolder.writeStreamToCache(url, inputStream, animationFormat);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(cacheFile.getAbsolutePath()), url);
            }
        }
        // After a successful cached parse, the file is renamed to a path with every .temp removed;
        // for example, x.json.temp becomes x.json, which turns the temporary file into the final
        // cache entry. A failed parse skips the rename.
        if (cacheKey != null && result.getValue() != null && cacheHolder != null) {
            File file = new File(cacheHolder.getCacheDir(), CacheHolder.cacheFileName(url, animationFormat, true));
            String absolutePath = file.getAbsolutePath();
            String replace = absolutePath.replace(".temp", "");
            File file2 = new File(replace);
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            AnimLog.trace();
            // A failed rename only logs a warning, and the parsed result is still returned.
            if (!renameTo) {
                com.airbnb.lottie.utils.Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Wraps the map-ready callback in a ParcelCallbackStub, writes it as a strong binder into a
     * fresh parcel from the remote in secondary, and sends transaction code 12. A RemoteException
     * is rethrown as the unchecked RuntimeRemoteException.
     */
    public void requestCallback(OnMapReadyCallback callback) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteProxy remote = (ParcelService) secondary;
            ParcelCallbackStub stub = new ParcelCallbackStub(callback);
            Parcel parcel = remote.obtainData();
            ParcelUtils2.writeStrongInterface(parcel, stub);
            remote.transact(parcel, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Returns a pair. The first part maps each new use-case config to its StreamSpec. The second
     * maps each attached surface whose options change to its replacement spec. Despite its name,
     * frameRate acts as the camera mode: 0 is default, 1 is CONCURRENT_CAMERA and 2 is
     * ULTRA_HIGH_RESOLUTION_CAMERA. The steps are priority ordering, dynamic-range resolution, a
     * minimal-size fit check, frame-rate intersection, size deduplication, enumeration of size
     * combinations, combination choice, then spec building.
     */
    public Pair resolveSurfaceConfigs(int frameRate, String cameraId, ArrayList outputConfigs, HashMap useCaseConfigs) {
        // An empty useCaseConfigs map fails at once with IllegalArgumentException, before any
        // camera lookup.
        Preconditions.checkArgument(!useCaseConfigs.isEmpty(), "No new use cases to be bound.");
        // primary is the kind-4 map from camera id to CameraInfo built by the context constructor.
        // An id that is not in it throws IllegalArgumentException.
        CameraInfo cameraInfo = (CameraInfo) ((HashMap) primary).get(cameraId);
        if (cameraInfo == null) {
            String message = StringConcat.concat("No such camera id in supported combination list: ", cameraId);
            throw new IllegalArgumentException(message);
        }
        DisplayInfoProvider displayInfoProvider = cameraInfo.displayInfo;
        // The display resolution is recomputed on every call rather than reused from an earlier
        // one.
        displayInfoProvider.cachedSize = displayInfoProvider.computeResolution();
        // The first call computes the size tables. Later calls rebuild SupportedConfigs with every
        // size kept, except that the freshly cached display resolution is substituted in the third
        // position.
        if (cameraInfo.supportedConfigs == null) {
            cameraInfo.computeSupportedConfigs();
        } else {
            Size cachedResolution = cameraInfo.displayInfo.getCachedResolution();
            SupportedConfigs futures = cameraInfo.supportedConfigs;
            Size analysisSize = futures.analysisSize;
            Map smallSizeMap = futures.smallSizeMap;
            Map mediumSizeMap = futures.mediumSizeMap;
            Size recordSize = futures.recordSize;
            Map maximumSizeMap = futures.maximumSizeMap;
            Map ultraMaximumSizeMap = futures.ultraMaximumSizeMap;
            cameraInfo.supportedConfigs = new SupportedConfigs(analysisSize, smallSizeMap, cachedResolution, mediumSizeMap, recordSize, maximumSizeMap, ultraMaximumSizeMap);
        }
        Set keySet = useCaseConfigs.keySet();
        // newConfigs fixes one order over the map's keys. Every index used below, in
        // orderedIndices and in the positions within a combination, refers to this list.
        ArrayList newConfigs = new ArrayList<>(keySet);
        ArrayList orderedIndices = new ArrayList<>();
        ArrayList priorities = new ArrayList<>();
        Iterator priorityIterator = newConfigs.iterator();
        // Collects the distinct priorities, with a missing priority counted as 0. For example,
        // configs with priorities 2, 0 and 2 give the set {2, 0}.
        while (priorityIterator.hasNext()) {
            DelegatingRegistry config = (UseCaseSettings) priorityIterator.next();
            Integer defaultPriority = 0;
            Integer priority = (Integer) config.update(UseCaseSettings.PRIORITY, defaultPriority);
            priority.getClass();
            if (!priorities.contains(priority)) {
                priorities.add(priority);
            }
        }
        // Sorting and then reversing puts the priorities in descending order, so higher-priority
        // configs are handled first everywhere below.
        Collections.sort(priorities);
        Collections.reverse(priorities);
        // For each priority in turn, appends the newConfigs indices of the configs with that
        // priority. For example, priorities [0, 2, 2] at indices 0 to 2 give orderedIndices [1, 2,
        // 0].
        for (Integer priority : (ArrayList<Integer>) priorities) {
            int priorityValue = priority;
            Iterator configIterator = newConfigs.iterator();
            while (configIterator.hasNext()) {
                DelegatingRegistry config = (UseCaseSettings) configIterator.next();
                Integer defaultPriority = 0;
                if (priorityValue == ((Integer) config.update(UseCaseSettings.PRIORITY, defaultPriority)).intValue()) {
                    orderedIndices.add(Integer.valueOf(newConfigs.indexOf(config)));
                }
            }
        }
        ImageReaderWrapper readerWrapper = cameraInfo.readerWrapper;
        readerWrapper.getClass();
        // Dynamic ranges already used by attached surfaces, kept in insertion order with
        // duplicates dropped.
        LinkedHashSet existingRanges = new LinkedHashSet<>();
        for (AttachedSurfaceInfo surface : (ArrayList<AttachedSurfaceInfo>) outputConfigs) {
            existingRanges.add(surface.getDynamicRange());
        }
        TypedHolder state = (TypedHolder) readerWrapper.state;
        Set supportedRanges = ((DynamicRangeSource) state.value).getSupportedDynamicRanges();
        // Starts from every range the camera supports and narrows the set by each attached range's
        // constraints, so new configs can only pick ranges that can coexist with what is already
        // bound.
        HashSet allowedRanges = new HashSet<>(supportedRanges);
        Iterator existingIterator = existingRanges.iterator();
        while (existingIterator.hasNext()) {
            ImageReaderWrapper.updateConstraints(allowedRanges, (DynamicRange) existingIterator.next(), state);
        }
        ArrayList specifiedConfigs = new ArrayList<>();
        ArrayList partialConfigs = new ArrayList<>();
        ArrayList unspecifiedConfigs = new ArrayList<>();
        Iterator indexIterator = orderedIndices.iterator();
        DynamicRange unspecified;
        // Splits the configs, in priority order, into three buckets by requested range: specified,
        // partial and UNSPECIFIED.
        while (true) {
            boolean hasNext = indexIterator.hasNext();
            unspecified = DynamicRange.UNSPECIFIED;
            if (!hasNext) {
                break;
            }
            DelegatingRegistry config = (UseCaseSettings) newConfigs.get((Integer) indexIterator.next());
            DynamicRange requested = (DynamicRange) config.update(UseCaseOptionsHolder.DYNAMIC_RANGE, unspecified);
            requested.getClass();
            if (requested.equals(unspecified)) {
                unspecifiedConfigs.add(config);
            } else {
                // A request counts as specified only when its encoding is neither 0 nor 2 and its
                // bit depth is non-zero. Encoding 2, or exactly one of encoding and bit depth
                // being 0, makes it partial. For example, encoding 1 with depth 8 is specified,
                // while encoding 2 with depth 10 is partial.
                int encoding = requested.getEncoding();
                if (encoding != 2) {
                    int bitDepth = requested.getBitDepth();
                    if ((encoding == 0 || bitDepth != 0) && (encoding != 0 || bitDepth == 0)) {
                        specifiedConfigs.add(config);
                        continue;
                    }
                }
                partialConfigs.add(config);
            }
        }
        HashMap resolvedRanges = new HashMap<>();
        LinkedHashSet newRanges = new LinkedHashSet<>();
        // Configs are resolved in the order specified, then partial, then unspecified, and each
        // bucket keeps its priority order. Exact requests therefore narrow allowedRanges before
        // the flexible ones are matched.
        ArrayList sortedConfigs = new ArrayList<>();
        sortedConfigs.addAll(specifiedConfigs);
        sortedConfigs.addAll(partialConfigs);
        sortedConfigs.addAll(unspecifiedConfigs);
        Iterator sortedIterator = sortedConfigs.iterator();
        while (sortedIterator.hasNext()) {
            DelegatingRegistry config = (UseCaseSettings) sortedIterator.next();
            DynamicRange requested = (DynamicRange) config.update(UseCaseOptionsHolder.DYNAMIC_RANGE, unspecified);
            requested.getClass();
            String useCaseName = (String) config.get(UseCaseName.TARGET_NAME);
            DynamicRange resolved;
            resolve: {
                // A fully specified request resolves only to itself, and only if that range is
                // still in allowedRanges. Otherwise resolved is null and the call throws below.
                if (requested.isFullySpecified()) {
                    if (allowedRanges.contains(requested)) {
                        resolved = requested;
                    } else {
                        resolved = null;
                    }
                } else {
                    DynamicRange sdr = DynamicRange.SDR;
                    int encoding = requested.getEncoding();
                    int bitDepth = requested.getBitDepth();
                    // Encoding 1 with bitDepth 0 resolves straight to SDR. Any other partial or
                    // unspecified request tries these in order: a range already on an attached
                    // surface, then one resolved earlier in this call, then SDR. For encoding 2
                    // with bitDepth 10 or 0 it next tries the recommended range (API 33+) and
                    // HLG_10_BIT. Last comes any compatible non-SDR allowed range.
                    if (encoding != 1 || bitDepth != 0) {
                        resolved = ImageReaderWrapper.findCompatibleRange(requested, existingRanges, allowedRanges);
                        if (resolved != null) {
                            Logger.d("DynamicRangeResolver",
                                    "Resolved dynamic range for use case " + useCaseName + " from existing attached surface.\n"
                                    + requested + "\n->\n" + resolved);
                        } else {
                            // newRanges holds the ranges picked earlier in this call that no
                            // attached surface uses, which lets later configs share a range with
                            // concurrently bound ones.
                            resolved = ImageReaderWrapper.findCompatibleRange(requested, newRanges, allowedRanges);
                            if (resolved == null) {
                                if (ImageReaderWrapper.isCandidateWithinConstraints(requested, sdr, allowedRanges)) {
                                    Logger.d("DynamicRangeResolver",
                                            "Resolved dynamic range for use case " + useCaseName
                                            + " to no compatible HDR dynamic ranges.\n" + requested + "\n->\n" + sdr);
                                    resolved = sdr;
                                } else {
                                    if (encoding == 2 && (bitDepth == 10 || bitDepth == 0)) {
                                        LinkedHashSet tenBitRanges = new LinkedHashSet<>();
                                        DynamicRange recommended;
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            recommended = CameraCharacteristicsMapper.extractDynamicRangeProfile((CameraCharacteristicsCompat) readerWrapper.cameraCharacteristics);
                                            if (recommended != null) {
                                                tenBitRanges.add(recommended);
                                            }
                                        } else {
                                            recommended = null;
                                        }
                                        // HLG_10_BIT is always added last, so the
                                        // device-recommended profile, when there is one, is tried
                                        // first.
                                        tenBitRanges.add(DynamicRange.HLG_10_BIT);
                                        resolved = ImageReaderWrapper.findCompatibleRange(requested, tenBitRanges, allowedRanges);
                                        if (resolved != null) {
                                            Logger.d("DynamicRangeResolver",
                                                    StringConcat.builder("Resolved dynamic range for use case ", useCaseName, " from ",
                                                    resolved.equals(recommended) ? "recommended" : "required",
                                                    " 10-bit supported dynamic range.\n").append(requested).append("\n->\n")
                                                    .append(resolved).toString());
                                            break resolve;
                                        }
                                    }
                                    // Takes the first allowed range in the set's iteration order
                                    // that is not SDR and that canResolve accepts for the request.
                                    Iterator candidateIterator = allowedRanges.iterator();
                                    while (candidateIterator.hasNext()) {
                                        resolved = (DynamicRange) candidateIterator.next();
                                        Preconditions.checkState(resolved.isFullySpecified(), "Candidate dynamic range must be fully specified.");
                                        if (!resolved.equals(sdr) && ImageReaderWrapper.canResolve(requested, resolved)) {
                                            Logger.d("DynamicRangeResolver",
                                                    "Resolved dynamic range for use case " + useCaseName
                                                    + " from validated dynamic range constraints or supported HDR dynamic ranges.\n"
                                                    + requested + "\n->\n" + resolved);
                                            break resolve;
                                        }
                                    }
                                    // Reached when no candidate passes. The null makes the code
                                    // below throw with the full range listing.
                                    resolved = null;
                                }
                            } else {
                                Logger.d("DynamicRangeResolver",
                                        "Resolved dynamic range for use case " + useCaseName
                                        + " from concurrently bound use case.\n" + requested + "\n->\n" + resolved);
                            }
                        }
                    } else if (allowedRanges.contains(sdr)) {
                        resolved = sdr;
                    } else {
                        resolved = null;
                    }
                }
            }
            // Each resolved range narrows allowedRanges for the configs that come after it. It is
            // also added to newRanges unless an attached surface already uses it.
            if (resolved != null) {
                ImageReaderWrapper.updateConstraints(allowedRanges, resolved, state);
                resolvedRanges.put(config, resolved);
                if (!existingRanges.contains(resolved)) {
                    newRanges.add(resolved);
                }
                continue;
            }
            // A single unresolved config aborts the whole call. The message lists the use case,
            // the requested range, the supported ranges and the remaining allowed set.
            String failedName = (String) config.get(UseCaseName.TARGET_NAME);
            String supportedText = TextUtils.join("\n  ", supportedRanges);
            String allowedText = TextUtils.join("\n  ", allowedRanges);
            String message = "Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases.\nUse case:\n  "
                    + failedName + "\nRequested dynamic range:\n  " + requested + "\nSupported dynamic ranges:\n  " + supportedText
                    + "\nConstrained set of concurrent dynamic ranges:\n  " + allowedText;
            throw new IllegalArgumentException(message);
        }
        // maxBitDepth is 10 as soon as any resolved range has bit depth 10, otherwise 8. For
        // example, resolved depths of 8 and 10 give 10.
        Iterator resolvedIterator = resolvedRanges.values().iterator();
        int maxBitDepth;
        while (true) {
            if (!resolvedIterator.hasNext()) {
                maxBitDepth = 8;
                break;
            }
            if (((DynamicRange) resolvedIterator.next()).getBitDepth() == 10) {
                maxBitDepth = 10;
                break;
            }
        }
        // 10-bit output is accepted only in mode 0. For example, mode 1 with any 10-bit range
        // throws an error naming CONCURRENT_CAMERA.
        if (frameRate != 0 && maxBitDepth == 10) {
            String modeName = frameRate != 1 ? frameRate != 2 ? "DEFAULT" : "ULTRA_HIGH_RESOLUTION_CAMERA" : "CONCURRENT_CAMERA";
            throw new IllegalArgumentException("Camera device id is " + cameraInfo.cameraId + ". 10 bit dynamic range is not currently supported in " + modeName + " camera mode.");
        }
        SurfaceModeConfig modeConfig = new SurfaceModeConfig(frameRate, maxBitDepth);
        // Lists the attached surfaces' configs, then one config per new use case at its smallest
        // candidate size, to check whether the smallest possible setup fits before searching
        // further.
        ArrayList surfaceSpecs = new ArrayList<>();
        for (AttachedSurfaceInfo surface : (ArrayList<AttachedSurfaceInfo>) outputConfigs) {
            surfaceSpecs.add(surface.getSurfaceConfig());
        }
        CompareSizesByArea comparator = new CompareSizesByArea(false);
        Iterator keyIterator = useCaseConfigs.keySet().iterator();
        while (keyIterator.hasNext()) {
            UseCaseOptionsHolder options = (UseCaseSettings) keyIterator.next();
            List sizes = (List) useCaseConfigs.get(options);
            boolean hasSizes = sizes != null && !sizes.isEmpty();
            // A config whose size list is null or empty fails here with its options in the
            // message.
            Preconditions.checkArgument(hasSizes, "No available output size is found for " + options + ".");
            // CompareSizesByArea with false orders sizes by ascending area, so Collections.min
            // returns the smallest candidate.
            Size size = (Size) Collections.min(sizes, comparator);
            int format = options.getInputFormat();
            surfaceSpecs.add(SurfaceConfig.transformSurfaceConfig(modeConfig.cameraMode, format, size, cameraInfo.getMaxSize(format)));
        }
        boolean isSurfaceCombinationSupported = cameraInfo.isSurfaceCombinationSupported(modeConfig, surfaceSpecs);
        // If even the smallest sizes form an unsupported combination, the call throws here and the
        // combination search never starts.
        if (!isSurfaceCombinationSupported) {
            throw new IllegalArgumentException("No supported surface combination is found for camera device - Id : " + cameraInfo.cameraId + ".  May be attempting to bind too many use cases. Existing surfaces: " + outputConfigs + " New configs: " + newConfigs);
        }
        Range combinedRange = null;
        // Intersects the attached surfaces' target frame-rate ranges. The first non-null range
        // seeds the result, null ranges are skipped, and a disjoint range is ignored because
        // Range.intersect throws IllegalArgumentException. For example, [15,30] and [24,60] give
        // [24,30].
        for (AttachedSurfaceInfo surface : (ArrayList<AttachedSurfaceInfo>) outputConfigs) {
            Range range = surface.getTargetFrameRate();
            if (combinedRange == null) {
                combinedRange = range;
            } else if (range != null) {
                try {
                    combinedRange = combinedRange.intersect(range);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        // The new configs' FRAME_RATE ranges are then folded in, in priority order, under the same
        // rules. For example, an attached [24,30] and a requested [30,60] give [30,30]. When no
        // range exists yet, the config's range, even a null one, becomes the result.
        for (Integer index : (ArrayList<Integer>) orderedIndices) {
            Range range = (Range) ((UseCaseSettings) newConfigs.get(index)).update(UseCaseSettings.FRAME_RATE, null);
            if (combinedRange != null) {
                if (range == null) {
                    continue;
                }
                try {
                    range = combinedRange.intersect(range);
                } catch (IllegalArgumentException ignored) {
                    continue;
                }
            }
            combinedRange = range;
        }
        HashMap filteredSizes = new HashMap<>();
        // For each config, keeps only the first size for each pair of size category and maximum
        // fps, in list order. A later size is dropped when it offers no new fps within its
        // category.
        Iterator filterIterator = useCaseConfigs.keySet().iterator();
        while (filterIterator.hasNext()) {
            UseCaseOptionsHolder options = (UseCaseSettings) filterIterator.next();
            ArrayList uniqueSizes = new ArrayList<>();
            HashMap ratesByCategory = new HashMap<>();
            for (Size size : (List<Size>) useCaseConfigs.get(options)) {
                int format = options.getInputFormat();
                SurfaceConfig spec = SurfaceConfig.transformSurfaceConfig(modeConfig.cameraMode, format, size, cameraInfo.getMaxSize(format));
                int maxFps;
                if (combinedRange != null) {
                    CameraCharacteristicsCompat characteristics = cameraInfo.characteristics;
                    maxFps = 0;
                    try {
                        // Maximum fps is 1e9 divided by the minimum frame duration in nanoseconds;
                        // for example, 33,333,333 ns gives 30. Any exception leaves 0. When there
                        // is no frame-rate range, every size gets MAX_VALUE, so only the first
                        // size of each category survives.
                        maxFps = (int) (1E09
                                / ((StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))
                                .getOutputMinFrameDuration(format, size));
                    } catch (Exception ignored) {
                    }
                } else {
                    maxFps = Integer.MAX_VALUE;
                }
                ConfigSize category = spec.configSize;
                Set rates = (Set) ratesByCategory.get(category);
                if (rates == null) {
                    rates = new HashSet<>();
                    ratesByCategory.put(category, rates);
                }
                if (!rates.contains(maxFps)) {
                    uniqueSizes.add(size);
                    rates.add(maxFps);
                }
            }
            filteredSizes.put(options, uniqueSizes);
        }
        ArrayList sizeLists = new ArrayList<>();
        // Builds each config's candidate list in priority order. When the extra-cropping quirk
        // reports a verified size for the format, that size is placed first, and it is inserted
        // even if the list did not contain it.
        for (Integer index : (ArrayList<Integer>) orderedIndices) {
            UseCaseOptionsHolder options = (UseCaseSettings) newConfigs.get(index);
            List sizes = (List) filteredSizes.get(options);
            int format = options.getInputFormat();
            cameraInfo.sizeDefaults.getClass();
            Nexus4AndroidLTargetAspectRatioQuirk sizeLimitQuirk = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(Nexus4AndroidLTargetAspectRatioQuirk.class);
            AspectRatioLegacyApi21Quirk cameraQuirk = CameraQuirks.get(cameraInfo.cameraId, cameraInfo.characteristics).get(AspectRatioLegacyApi21Quirk.class);
            // Format 35 maps to YUV, 256 to JPEG and 32 to RAW; every other format is treated as
            // PRIV for the quirk lookup.
            ConfigType outputFormat = format == 35 ? ConfigType.YUV : format == 256 ? ConfigType.JPEG : format == 32 ? ConfigType.RAW : ConfigType.PRIV;
            if ((ExtraCroppingQuirk) cameraInfo.sizeCapabilities.quirk != null) {
                Size preferredSize = ((ExtraCroppingQuirk) cameraInfo.sizeCapabilities.quirk).getVerifiedResolution(outputFormat);
                if (preferredSize != null) {
                    ArrayList reordered = new ArrayList<>();
                    reordered.add(preferredSize);
                    for (Size candidate : (List<Size>) sizes) {
                        if (!candidate.equals(preferredSize)) {
                            reordered.add(candidate);
                        }
                    }
                    sizes = reordered;
                }
            }
            sizeLists.add(sizes);
        }
        // The number of combinations is the product of the list sizes; for example, lists of 3 and
        // 2 give 6. Any empty list makes the product 0, and the call throws.
        int combinationCount = 1;
        for (List sizes : (ArrayList<List>) sizeLists) {
            combinationCount *= sizes.size();
        }
        if (combinationCount == 0) {
            throw new IllegalArgumentException("Failed to find supported resolutions.");
        }
        ArrayList combinations = new ArrayList<>();
        for (int combinationIndex = 0; combinationIndex < combinationCount; combinationIndex++) {
            combinations.add(new ArrayList());
        }
        // Build every combination of one size per use case.
        int cycleSize = combinationCount / ((List) sizeLists.get(0)).size();
        int lastCycleSize = combinationCount;
        // Mixed-radix enumeration: cycleSize is how many consecutive combinations share one size
        // of the current list. With lists [A,B,C] and [x,y], cycleSize starts at 2 and the
        // combinations come out as Ax, Ay, Bx, By, Cx, Cy, each ordered by priority.
        for (int listIndex = 0; listIndex < sizeLists.size(); listIndex++) {
            List sizes = (List) sizeLists.get(listIndex);
            for (int combinationIndex = 0; combinationIndex < combinationCount; combinationIndex++) {
                ((List) combinations.get(combinationIndex)).add((Size) sizes.get(combinationIndex % lastCycleSize / cycleSize));
            }
            if (listIndex < sizeLists.size() - 1) {
                int nextCycleSize = cycleSize / ((List) sizeLists.get(listIndex + 1)).size();
                lastCycleSize = cycleSize;
                cycleSize = nextCycleSize;
            }
        }
        // attachedSpecs ends up holding only the attached surfaces whose options gain
        // stream-use-case settings. configMatchMap and configMap are filled by resolveConfigs to
        // map surface positions back to attached surfaces or to new configs.
        HashMap attachedSpecs = new HashMap<>();
        HashMap newSpecs = new HashMap<>();
        HashMap configMatchMap = new HashMap<>();
        HashMap configMap = new HashMap<>();
        Config.Option streamSharingQuirk = StreamUseCaseUtil.STREAM_USE_CASE_STREAM_SPEC_OPTION;
        Iterator attachedIterator = outputConfigs.iterator();
        boolean containsCaptureType;
        // containsCaptureType becomes true when any attached surface, judged by its first capture
        // type, or any new config counts as a zero-shutter-lag use case. Attached surfaces are
        // checked before the new configs.
        search: while (true) {
            if (!attachedIterator.hasNext()) {
                Iterator newIterator = newConfigs.iterator();
                UseCaseSettings settings;
                do {
                    if (!newIterator.hasNext()) {
                        containsCaptureType = false;
                        break search;
                    }
                    settings = (UseCaseSettings) newIterator.next();
                } while (!isZslUseCase(settings, settings.getCaptureKind()));
            } else {
                AttachedSurfaceInfo surface = (AttachedSurfaceInfo) attachedIterator.next();
                CaptureType primaryCaptureType = (CaptureType) surface.getCaptureTypes().get(0);
                if (!isZslUseCase(surface.getImplementationOptions(), primaryCaptureType)) {
                    continue;
                }
            }
            containsCaptureType = true;
            break;
        }
        // Lowest maximum fps across the attached surfaces, using the same 1e9 over minimum
        // duration formula. A failed lookup contributes 0, and with no attached surfaces the value
        // stays MAX_VALUE.
        int targetFrameRate = Integer.MAX_VALUE;
        for (AttachedSurfaceInfo surface : (ArrayList<AttachedSurfaceInfo>) outputConfigs) {
            int format = surface.getImageFormat();
            Size resolution = surface.getSize();
            CameraCharacteristicsCompat characteristics = cameraInfo.characteristics;
            int frameDuration = 0;
            try {
                frameDuration = (int) (1E09
                        / ((StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))
                        .getOutputMinFrameDuration(format, resolution));
            } catch (Exception ignored) {
            }
            targetFrameRate = Math.min(targetFrameRate, frameDuration);
        }
        List streamConfigs;
        // Stream use cases are tried only when the camera supports stream sharing and no ZSL use
        // case is involved. The first combination is kept when its stream configs exist, every
        // surface accepts its stream use case, and, on API 33 and up, the camera advertises every
        // one of those use cases.
        if (cameraInfo.supportsStreamSharing && !containsCaptureType) {
            streamConfigs = null;
            combos: for (List combination : (ArrayList<List>) combinations) {
                streamConfigs = cameraInfo.findStreamConfigs(modeConfig, (List) cameraInfo.resolveConfigs(frameRate, outputConfigs, combination, newConfigs, orderedIndices, targetFrameRate, configMatchMap, configMap).first);
                if (streamConfigs != null) {
                    for (int surfaceIndex = 0; surfaceIndex < streamConfigs.size(); surfaceIndex++) {
                        long streamUseCase = ((SurfaceConfig) streamConfigs.get(surfaceIndex)).streamUseCase;
                        Integer key = surfaceIndex;
                        if (configMatchMap.containsKey(key)) {
                            AttachedSurfaceInfo surface = (AttachedSurfaceInfo) configMatchMap.get(surfaceIndex);
                            int typeCount = surface.getCaptureTypes().size();
                            List captureTypes = surface.getCaptureTypes();
                            if (isEligibleCaptureType(typeCount == 1 ? (CaptureType) captureTypes.get(0) : CaptureType.STREAM_SHARING, streamUseCase, captureTypes)) {
                                continue;
                            }
                        } else {
                            if (!configMap.containsKey(surfaceIndex)) {
                                throw new AssertionError("SurfaceConfig does not map to any use case");
                            }
                            UseCaseSettings settings = (UseCaseSettings) configMap.get(surfaceIndex);
                            if (isEligibleCaptureType(settings.getCaptureKind(), streamUseCase,
                                    settings.getCaptureKind() == CaptureType.STREAM_SHARING ? (List) ((StreamSharingConfig) settings).get(StreamSharingConfig.CAPTURE_TYPES) : Collections.emptyList())) {
                                continue;
                            }
                        }
                        streamConfigs = null;
                        break;
                    }
                }
                if (streamConfigs != null) {
                    CameraCharacteristicsCompat characteristics = cameraInfo.characteristics;
                    if (Build.VERSION.SDK_INT >= 33) {
                        long[] useCases = (long[]) characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (useCases != null && useCases.length != 0) {
                            HashSet availableUseCases = new HashSet<>();
                            for (long useCase : useCases) {
                                availableUseCases.add(useCase);
                            }
                            Iterator specIterator = streamConfigs.iterator();
                            do {
                                if (!specIterator.hasNext()) {
                                    break combos;
                                }
                            } while (availableUseCases.contains(((SurfaceConfig) specIterator.next()).streamUseCase));
                        }
                    }
                    // Below API 33, or when the camera advertises no use cases, this discards the
                    // candidate. The outer loop then tries the next combination.
                    streamConfigs = null;
                }
                // The match maps are cleared after each rejected combination so that the next
                // resolveConfigs call starts empty. A kept combination leaves them filled for the
                // final stage.
                configMatchMap.clear();
                configMap.clear();
            }
            if (streamConfigs == null && !isSurfaceCombinationSupported) {
                throw new IllegalArgumentException("No supported surface combination is found for camera device - Id : " + cameraInfo.cameraId + ".  May be attempting to bind too many use cases. Existing surfaces: " + outputConfigs + " New configs: " + newConfigs);
            }
        } else {
            // No stream-use-case result is sought here, so the final stage that applies one is
            // skipped because streamConfigs stays null.
            streamConfigs = null;
        }
        List match = null;
        List stats = null;
        int bestStreamFps = Integer.MAX_VALUE;
        int selectedFps = Integer.MAX_VALUE;
        boolean foundBest = false;
        boolean foundStreamBest = false;
        // Picks the combination for plain specs (match) and, when streamConfigs exists, the one
        // for stream specs (stats). Each prefers the first supported combination that meets the
        // frame-rate target and otherwise the highest fps seen. The loop stops once both searches
        // have found a target-meeting combination.
        for (List combination : (ArrayList<List>) combinations) {
            int bestFps = selectedFps;
            Pair pair = cameraInfo.resolveConfigs(frameRate, outputConfigs, combination, newConfigs, orderedIndices, targetFrameRate, null, null);
            List specs = (List) pair.first;
            selectedFps = (Integer) pair.second;
            boolean meetsTarget;
            // A combination misses the target only when a range exists, its fps is below the
            // attached surfaces' limit and also below the range's lower bound. For example, range
            // [30,30] with an attached limit of 60 rejects a 24 fps combination.
            if (combinedRange != null && targetFrameRate > selectedFps && selectedFps < ((Integer) combinedRange.getLower()).intValue()) {
                meetsTarget = false;
            } else {
                meetsTarget = true;
            }
            if (!foundBest && cameraInfo.isSurfaceCombinationSupported(modeConfig, specs)) {
                if (bestFps == Integer.MAX_VALUE || bestFps < selectedFps) {
                    bestFps = selectedFps;
                    match = combination;
                }
                if (meetsTarget) {
                    if (foundStreamBest) {
                        match = combination;
                        break;
                    }
                    bestFps = selectedFps;
                    match = combination;
                    foundBest = true;
                }
            }
            if (streamConfigs != null && !foundStreamBest && cameraInfo.findStreamConfigs(modeConfig, specs) != null) {
                if (bestStreamFps == Integer.MAX_VALUE || bestStreamFps < selectedFps) {
                    bestStreamFps = selectedFps;
                    stats = combination;
                }
                if (meetsTarget) {
                    bestStreamFps = selectedFps;
                    if (foundBest) {
                        stats = combination;
                        selectedFps = bestFps;
                        break;
                    }
                    stats = combination;
                    foundStreamBest = true;
                }
            }
            // selectedFps is restored to the best plain fps so far. That is the value it holds
            // after the loop, and it caps the AE range target below.
            selectedFps = bestFps;
        }
        // When no combination is supported at all, the call throws, naming the camera id and its
        // hardware level.
        if (match == null) {
            throw new IllegalArgumentException("No supported surface combination is found for camera device - Id : " + cameraInfo.cameraId + " and Hardware level: " + cameraInfo.hardwareLevel + ". May be the specified resolution is too large and not supported. Existing surfaces: " + outputConfigs + " New configs: " + newConfigs);
        }
        Range bestSuitedRange;
        // With a frame-rate range that is not UNSPECIFIED, chooses the camera's AE target range
        // closest to target = [min(lower, fps), min(upper, fps)]. For example, a combined range of
        // [15,60] with a chosen fps of 30 gives a target of [15,30].
        if (combinedRange != null) {
            bestSuitedRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            if (!combinedRange.equals(bestSuitedRange)) {
                Range[] rangeArr = (Range[]) cameraInfo.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                if (rangeArr != null) {
                    Integer lower = Math.min(((Integer) combinedRange.getLower()).intValue(), selectedFps);
                    Integer upper = Math.min(((Integer) combinedRange.getUpper()).intValue(), selectedFps);
                    Range targetRange = new Range<>(lower, upper);
                    int bestIntersection = 0;
                    // Pick the available AE range that overlaps the target range best.
                    for (Range candidate : rangeArr) {
                        Integer candidateLower = (Integer) candidate.getLower();
                        // Ranges whose lower bound exceeds the achievable fps are skipped. The
                        // first eligible range becomes the starting pick, and an exact match with
                        // the target ends the search.
                        if (selectedFps >= candidateLower.intValue()) {
                            if (bestSuitedRange.equals(StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED)) {
                                bestSuitedRange = candidate;
                            }
                            if (candidate.equals(targetRange)) {
                                bestSuitedRange = candidate;
                                break;
                            }
                            adopt: {
                                retain: {
                                    retainSmaller: {
                                        fallback: {
                                            double bestArea;
                                            double candidateArea;
                                            double candidateRatio;
                                            int bestSpan;
                                            try {
                                                // The first overlapping candidate is adopted
                                                // outright. After that, a candidate overlapping less
                                                // than the current overlap is dropped, and a
                                                // disjoint one throws from intersect and goes to the
                                                // distance fallback.
                                                int intersection = rangeLength(candidate.intersect(targetRange));
                                                if (bestIntersection == 0) {
                                                    bestIntersection = intersection;
                                                    break adopt;
                                                }
                                                if (intersection < bestIntersection) {
                                                    break retainSmaller;
                                                }
                                                bestArea = rangeLength(bestSuitedRange.intersect(targetRange));
                                                candidateArea = rangeLength(candidate.intersect(targetRange));
                                                candidateRatio = candidateArea / rangeLength(candidate);
                                                bestSpan = rangeLength(bestSuitedRange);
                                            } catch (IllegalArgumentException e1) {
                                                break fallback;
                                            }
                                            double bestRatio = bestArea / bestSpan;
                                            compare: {
                                                IllegalArgumentException failure;
                                                // A larger overlap wins when at least half of the
                                                // candidate lies in the target, or when its share
                                                // beats the current pick's. An equal overlap prefers
                                                // the higher share, then the higher lower bound. A
                                                // smaller overlap wins only when the current share
                                                // is under half and the candidate's share is higher.
                                                if (candidateArea > bestArea) {
                                                    if (candidateRatio >= 0.5 || candidateRatio >= bestRatio) {
                                                        bestSuitedRange = candidate;
                                                    }
                                                } else {
                                                    try {
                                                        if (candidateArea == bestArea
                                                                ? candidateRatio > bestRatio || candidateRatio == bestRatio && ((Integer) candidate.getLower())
                                                                .intValue() > ((Integer) bestSuitedRange.getLower()).intValue()
                                                                : bestRatio < 0.5 && candidateRatio > bestRatio) {
                                                            bestSuitedRange = candidate;
                                                        }
                                                    } catch (IllegalArgumentException e2) {
                                                        failure = e2;
                                                        break compare;
                                                    }
                                                }
                                                try {
                                                    bestIntersection = rangeLength(targetRange.intersect(bestSuitedRange));
                                                    break retain;
                                                } catch (IllegalArgumentException e2) {
                                                    failure = e2;
                                                }
                                            }
                                        }
                                        // Fallback, used while nothing overlaps yet: the candidate
                                        // replaces the pick when it is closer to the target, or
                                        // equally close and either lying above the pick or
                                        // shorter. Otherwise the loop continues and the pick
                                        // stays.
                                        if (bestIntersection == 0 && (rangeDistance(candidate, targetRange) < rangeDistance(bestSuitedRange, targetRange) || rangeDistance(candidate,
                                                targetRange) == rangeDistance(bestSuitedRange, targetRange) && (((Integer) candidate.getLower()).intValue()
                                                > ((Integer) bestSuitedRange.getUpper()).intValue() || rangeLength(candidate) < rangeLength(bestSuitedRange)))) {
                                            break adopt;
                                        }
                                        continue;
                                    }
                                }
                                candidate = bestSuitedRange;
                            }
                            bestSuitedRange = candidate;
                        }
                    }
                }
            }
        } else {
            bestSuitedRange = null;
        }
        Iterator newConfigIterator = newConfigs.iterator();
        while (newConfigIterator.hasNext()) {
            DelegatingRegistry config = (UseCaseSettings) newConfigIterator.next();
            // Finds each config's size through its priority position: its newConfigs index, then
            // its position in orderedIndices, then that entry of the combination. With
            // orderedIndices [1, 2, 0], for example, the config at index 0 takes match.get(2).
            Size size = (Size) match.get(orderedIndices.indexOf(newConfigs.indexOf(config)));
            Range expectedFps = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            if (size == null) {
                throw new NullPointerException("Null resolution");
            }
            Range expectedFps2 = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            if (expectedFps2 == null) {
                throw new NullPointerException("Null expectedFrameRateRange");
            }
            DynamicRange dynamicRange = (DynamicRange) resolvedRanges.get(config);
            dynamicRange.getClass();
            // Copies four options into the spec's implementation options, each only when the
            // config has it: stream use case, private flag, template type and capture type.
            OptionsContainer options = OptionsContainer.create();
            CaptureKey streamUseCaseKey = UseCaseOptionsHolder.keyOf(Camera2ImplConfig.STREAM_USE_CASE_OPTION);
            if (config.hasKey(streamUseCaseKey)) {
                options.insert(streamUseCaseKey, (Long) config.get(streamUseCaseKey));
            }
            CaptureKey privateFlagKey = UseCaseSettings.PRIVATE_FLAG;
            if (config.hasKey(privateFlagKey)) {
                options.insert(privateFlagKey, (Boolean) config.get(privateFlagKey));
            }
            CaptureKey templateTypeKey = TemplateOptions.TEMPLATE_TYPE;
            if (config.hasKey(templateTypeKey)) {
                options.insert(templateTypeKey, (Integer) config.get(templateTypeKey));
            }
            CaptureKey captureTypeKey = UseCaseOptionsHolder.CAPTURE_TYPE;
            if (config.hasKey(captureTypeKey)) {
                options.insert(captureTypeKey, (Integer) config.get(captureTypeKey));
            }
            Config captureKeys = new Camera2ImplConfig(options);
            // Every new spec gets the chosen AE range, or FRAME_RATE_RANGE_UNSPECIFIED when no
            // range was chosen.
            if (bestSuitedRange != null) {
                expectedFps2 = bestSuitedRange;
            }
            newSpecs.put(config, StreamSpec.builder(size).setDynamicRange(dynamicRange).setExpectedFrameRateRange(expectedFps2).setImplementationOptions(captureKeys).build());
        }
        // The stream stage runs only when a stream result exists, the best plain fps equals the
        // best stream fps, and the two chosen combinations agree size for size. If any size
        // differs, the plain specs are returned as they are.
        if (streamConfigs != null && selectedFps == bestStreamFps && match.size() == stats.size()) {
            int sizeIndex = 0;
            apply: while (true) {
                if (sizeIndex >= match.size()) {
                    CameraCharacteristicsCompat characteristics = cameraInfo.characteristics;
                    // On API 33 and up, use cases set explicitly in the options come first. If
                    // they are all non-zero and all advertised by the camera, they are applied and
                    // the computed stream configs are skipped. If not, the loop below applies the
                    // computed ones instead.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Set specKeys = newSpecs.keySet();
                        ArrayList newUseCases = new ArrayList<>(specKeys);
                        for (AttachedSurfaceInfo surface : (ArrayList<AttachedSurfaceInfo>) outputConfigs) {
                            surface.getImplementationOptions().getClass();
                        }
                        for (UseCaseSettings settings : (ArrayList<UseCaseSettings>) newUseCases) {
                            StreamSpec rangeHolder = (StreamSpec) newSpecs.get(settings);
                            rangeHolder.getClass();
                            rangeHolder.getImplementationOptions().getClass();
                        }
                        long[] useCases = (long[]) characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (useCases != null && useCases.length != 0) {
                            HashSet availableUseCases = new HashSet<>();
                            for (long useCase : useCases) {
                                availableUseCases.add(useCase);
                            }
                            HashSet requestedUseCases = new HashSet<>();
                            Iterator surfaceIterator = outputConfigs.iterator();
                            boolean useCaseHasDefault;
                            boolean useCaseIsDefault;
                            // Mixing rule, seeded by the first attached surface if there is one:
                            // after a config with a non-zero use case, a config with none or with
                            // zero throws, and the reverse order throws too.
                            if (surfaceIterator.hasNext()) {
                                AttachedSurfaceInfo surface = (AttachedSurfaceInfo) surfaceIterator.next();
                                Config captureKey = surface.getImplementationOptions();
                                Config.Option streamUseCaseKey = Camera2ImplConfig.STREAM_USE_CASE_OPTION;
                                if (captureKey.containsOption(streamUseCaseKey) && ((Long) surface.getImplementationOptions().retrieveOption(streamUseCaseKey)).longValue() != 0L) {
                                    useCaseHasDefault = false;
                                    useCaseIsDefault = true;
                                } else {
                                    useCaseHasDefault = true;
                                    useCaseIsDefault = false;
                                }
                            } else {
                                useCaseHasDefault = false;
                                useCaseIsDefault = false;
                            }
                            Iterator useCaseIterator = newUseCases.iterator();
                            while (useCaseIterator.hasNext()) {
                                DelegatingRegistry config = (UseCaseSettings) useCaseIterator.next();
                                CaptureKey streamUseCaseKey = UseCaseOptionsHolder.keyOf(Camera2ImplConfig.STREAM_USE_CASE_OPTION);
                                if (!config.hasKey(streamUseCaseKey)) {
                                    if (useCaseIsDefault) {
                                        throw new IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it");
                                    }
                                    useCaseHasDefault = true;
                                    continue;
                                }
                                Long useCase = (Long) config.get(streamUseCaseKey);
                                if (useCase.longValue() == 0L) {
                                    if (useCaseIsDefault) {
                                        throw new IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it");
                                    }
                                    useCaseHasDefault = true;
                                    continue;
                                }
                                if (useCaseHasDefault) {
                                    throw new IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it");
                                }
                                requestedUseCases.add(useCase);
                                useCaseIsDefault = true;
                            }
                            if (!useCaseHasDefault) {
                                Iterator requestedIterator = requestedUseCases.iterator();
                                do {
                                    if (!requestedIterator.hasNext()) {
                                        for (AttachedSurfaceInfo surface : (ArrayList<AttachedSurfaceInfo>) outputConfigs) {
                                            Config captureKey = surface.getImplementationOptions();
                                            // Rebuilds an attached surface's spec with stream-spec
                                            // options for its own use case, keeping its size, its
                                            // dynamic range and its target frame rate when it has
                                            // one. A null from streamSpecOptions leaves that
                                            // surface out of attachedSpecs.
                                            Config newExtraCaptureKeys = streamSpecOptions(captureKey, (Long) captureKey.retrieveOption(Camera2ImplConfig.STREAM_USE_CASE_OPTION));
                                            if (newExtraCaptureKeys != null) {
                                                Range defaultRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                                                Size resolution = surface.getSize();
                                                if (resolution == null) {
                                                    throw new NullPointerException("Null resolution");
                                                }
                                                Range expectedFrameRateRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                                                if (expectedFrameRateRange == null) {
                                                    throw new NullPointerException("Null expectedFrameRateRange");
                                                }
                                                DynamicRange dynamicRange = surface.getDynamicRange();
                                                if (dynamicRange == null) {
                                                    throw new NullPointerException("Null dynamicRange");
                                                }
                                                Range frameRateRange = surface.getTargetFrameRate();
                                                if (frameRateRange != null) {
                                                    expectedFrameRateRange = frameRateRange;
                                                }
                                                attachedSpecs.put(surface, StreamSpec.builder(resolution).setDynamicRange(dynamicRange).setExpectedFrameRateRange(expectedFrameRateRange).setImplementationOptions(newExtraCaptureKeys).build());
                                            }
                                        }
                                        for (UseCaseSettings settings : (ArrayList<UseCaseSettings>) newUseCases) {
                                            StreamSpec rangeHolder = (StreamSpec) newSpecs.get(settings);
                                            Config options = rangeHolder.getImplementationOptions();
                                            Config extraCaptureKeys = streamSpecOptions(options, (Long) options.retrieveOption(Camera2ImplConfig.STREAM_USE_CASE_OPTION));
                                            if (extraCaptureKeys != null) {
                                                StreamSpec.Builder copy = rangeHolder.toBuilder();
                                                copy.setImplementationOptions(extraCaptureKeys);
                                                newSpecs.put(settings, copy.build());
                                            }
                                        }
                                        break apply;
                                    }
                                } while (availableUseCases.contains((Long) requestedIterator.next()));
                            }
                        }
                    }
                    // Applies the use cases computed for the kept stream combination by surface
                    // position. Positions found in configMatchMap are attached surfaces; every
                    // other position must be in configMap as a new config, or an AssertionError is
                    // thrown.
                    for (int surfaceIndex = 0; surfaceIndex < streamConfigs.size(); surfaceIndex++) {
                        long streamUseCase = ((SurfaceConfig) streamConfigs.get(surfaceIndex)).streamUseCase;
                        if (configMatchMap.containsKey(surfaceIndex)) {
                            AttachedSurfaceInfo surface = (AttachedSurfaceInfo) configMatchMap.get(surfaceIndex);
                            Config newCaptureKeys = streamSpecOptions(surface.getImplementationOptions(), streamUseCase);
                            if (newCaptureKeys != null) {
                                Range defaultRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                                Size resolution = surface.getSize();
                                if (resolution == null) {
                                    throw new NullPointerException("Null resolution");
                                }
                                Range expectedFrameRateRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                                if (expectedFrameRateRange == null) {
                                    throw new NullPointerException("Null expectedFrameRateRange");
                                }
                                DynamicRange dynamicRange = surface.getDynamicRange();
                                if (dynamicRange == null) {
                                    throw new NullPointerException("Null dynamicRange");
                                }
                                Range frameRateRange = surface.getTargetFrameRate();
                                if (frameRateRange != null) {
                                    expectedFrameRateRange = frameRateRange;
                                }
                                attachedSpecs.put(surface, StreamSpec.builder(resolution).setDynamicRange(dynamicRange).setExpectedFrameRateRange(expectedFrameRateRange).setImplementationOptions(newCaptureKeys).build());
                            }
                        } else {
                            if (!configMap.containsKey(surfaceIndex)) {
                                throw new AssertionError("SurfaceConfig does not map to any use case");
                            }
                            UseCaseSettings settings = (UseCaseSettings) configMap.get(surfaceIndex);
                            StreamSpec rangeHolder = (StreamSpec) newSpecs.get(settings);
                            Config newCaptureKeys = streamSpecOptions(rangeHolder.getImplementationOptions(), streamUseCase);
                            if (newCaptureKeys != null) {
                                StreamSpec.Builder copy = rangeHolder.toBuilder();
                                copy.setImplementationOptions(newCaptureKeys);
                                newSpecs.put(settings, copy.build());
                            }
                        }
                    }
                    break;
                }
                // The first size that differs between match and stats abandons the stream stage.
                // The loop exits through the break at the end only after every size has matched.
                if (!((Size) match.get(sizeIndex)).equals(stats.get(sizeIndex))) {
                    break;
                }
                sizeIndex++;
            }
        }
        // The first map has an entry for every new config. The second has entries only for
        // attached surfaces whose implementation options were updated.
        return new Pair<>(newSpecs, attachedSpecs);
    }

    public void dispatchEvent(DispatchEvent event) {
        ((EventBuffer) primary).add(event);
        // Every event is buffered first. A ConfigEvent is then passed to the sink as is, a
        // ConfigEventWrapper passes its inner event, and any other type is only buffered.
        boolean isConfigEvent = event instanceof ConfigEvent;
        EventSink sink = (EventSink) secondary;
        if (isConfigEvent) {
            sink.onConfigEvent((ConfigEvent) event);
        } else if (event instanceof ConfigEventWrapper) {
            sink.onWrappedEvent(((ConfigEventWrapper) event).inner);
        }
    }

    public void writeLine(String message) {
        // Appends a newline and prints the line to the binding's writer. When no writer is open,
        // the line is dropped without an error.
        String line = message + "\n";
        CarAnimationHeaderBinding binding = (CarAnimationHeaderBinding) primary;
        binding.getClass();
        Intrinsics.checkNotNullParameter(line, "data");
        PrintWriter writer = binding.getWriter();
        if (writer != null) {
            writer.print(line);
        }
    }

    public void observeViewModel(NetworkViewModel viewModel, androidx.lifecycle.LifecycleOwner viewLifecycleOwner, View anchorView) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        // A null view model subscribes nothing. Otherwise five observable fields are bound to the
        // view owner's lifecycle: items, refresh and data go to ObserverFactory kinds 3, 4 and 5,
        // and errors and delays go to ViewObserverFactory kinds 2 and 3 with the anchor view.
        if (viewModel != null) {
            ObserverFactory itemObserver = new ObserverFactory(this, 3);
            viewModel.itemEvents.observe(viewLifecycleOwner, new ObserverAdapter(2, itemObserver));
            ViewObserverFactory errorObserver = new ViewObserverFactory(this, anchorView, 2);
            viewModel.errorEvents.observe(viewLifecycleOwner, new ObserverAdapter(2, errorObserver));
            ViewObserverFactory delayObserver = new ViewObserverFactory(this, anchorView, 3);
            viewModel.delayEvents.observe(viewLifecycleOwner, new ObserverAdapter(2, delayObserver));
            ObserverFactory refreshObserver = new ObserverFactory(this, 4);
            viewModel.refreshEvents.observe(viewLifecycleOwner, new ObserverAdapter(2, refreshObserver));
            ObserverFactory dataObserver = new ObserverFactory(this, 5);
            viewModel.dataEvents.observe(viewLifecycleOwner, new ObserverAdapter(2, dataObserver));
        }
    }

    public void setActivityFlag(boolean isBlocked) {
        BaseActivity baseActivitySub;
        // Sets or clears back-press blocking on the activity held in the kind-17 SoftReference.
        // Nothing happens if the activity has been collected or is not a BaseActivity.
        Activity activity = (Activity) ((SoftReference) secondary).get();
        if (activity != null) {
            if (activity instanceof BaseActivity) {
                baseActivitySub = (BaseActivity) activity;
            } else {
                baseActivitySub = null;
            }
            if (baseActivitySub != null) {
                AtomicBoolean backPressBlocked = baseActivitySub.backPressBlocked;
                if (isBlocked) {
                    backPressBlocked.set(true);
                } else {
                    backPressBlocked.set(false);
                }
            }
        }
    }

    /**
     * Argument order differs from the (primary, kind, secondary) constructor: here secondary comes
     * before primary.
     */
    public Dispatcher(int kind, Object secondary, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public Dispatcher(Activity activity) {
        // Kind 17: a new SessionController 4 in primary and a SoftReference to the activity in
        // secondary, so this object does not keep the activity reachable.
        this.kind = 17;
        this.primary = new SessionController(4);
        this.secondary = new SoftReference<>(activity);
    }

    public Dispatcher() {
        // Kind 1: a new EventBuffer and EventSink, and DEFAULT_TYPE is dispatched through
        // dispatchEvent before the constructor returns.
        this.kind = 1;
        this.primary = new EventBuffer();
        this.secondary = new EventSink();
        dispatchEvent(DEFAULT_TYPE);
    }

    /** The preferences store the logout clears (TaskKind.initServices); nothing sets it. */
    public PreferencesStore dataStore;

    public Dispatcher(DeviceStore deviceStore) {
        // Kind 3: loads the cached BLE device list as JSON from pref_cached_ble_dvc with kotlinx
        // serialization. Missing or empty text, or a decode exception, leaves secondary as an
        // empty list rather than null.
        this.kind = 3;
        this.primary = deviceStore;
        this.secondary = new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        String str = ((StorageManager) deviceStore.boundTo).getString("pref_cached_ble_dvc");
        if (!PermissionUtils.isNullOrEmpty(str)) {
            try {
                Json jsonCodec = JsonConfig.json;
                Intrinsics.checkNotNull(str);
                jsonCodec.getClass();
                arrayList = (ArrayList) jsonCodec.decodeFromString(new ArrayListSerializer(BleDevice.Companion.serializer()), str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.secondary = arrayList;
    }

    public Dispatcher(StorageManager storageManager, ArrayListSerializer config) {
        // Kind 18: the storage manager, which must be non-null or the call throws immediately,
        // goes in primary, and the list serializer in secondary.
        this.kind = 18;
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        this.primary = storageManager;
        this.secondary = config;
    }

    public Dispatcher(Object primary, int kind, Object secondary) {
        // General form used by many roles, with primary, kind and secondary in that order.
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public Dispatcher(CarAnimationHeaderBinding binding) {
        // Kind 6: the binding whose writer writeLine prints to and finalize closes. secondary
        // starts as an AtomicBoolean set to true.
        this.kind = 6;
        this.primary = binding;
        this.secondary = new AtomicBoolean(true);
    }

    public Dispatcher(AccidentsScreen accidentsScreen, ParcelService parcelService) {
        // Kind 23: secondary holds the parcel service that requestCallback transacts on. A null
        // screen throws after secondary is set but before primary is.
        this.kind = 23;
        this.secondary = parcelService;
        Preconditions.checkNotNull(accidentsScreen);
        this.primary = accidentsScreen;
    }

    public Dispatcher(AppRuntime appRuntime) {
        // Kind 25: only secondary is assigned, and primary stays null.
        this.kind = 25;
        this.secondary = appRuntime;
    }

    public Dispatcher(KeyResolver keyResolver) {
        // Kind 13: a concurrent map filled by register, keyed through the KeyResolver held in
        // secondary.
        this.kind = 13;
        this.primary = new ConcurrentHashMap<>();
        this.secondary = keyResolver;
    }

    public Dispatcher(Context context, Object obj, LinkedHashSet linkedHashSet) throws CameraUnavailableException {
        // Kind 4: builds one CameraInfo per camera id in the set, all sharing the TaskKind 7 in
        // secondary, into the map that resolveSurfaceConfigs looks ids up in. The second argument
        // is used when it is a CameraManagerCompat; otherwise one is created from the context and
        // ResultUtils's handler.
        this.kind = 4;
        TaskKind taskKind = new TaskKind(7);
        this.primary = new HashMap<>();
        this.secondary = taskKind;
        CameraManagerCompat cameraProvider = obj instanceof CameraManagerCompat ? (CameraManagerCompat) obj : CameraManagerCompat.from(context, ResultUtils.getHandler());
        context.getClass();
        for (String str : (LinkedHashSet<String>) linkedHashSet) {
            CameraInfo cameraInfo = new CameraInfo(context, str, cameraProvider, (TaskKind) this.secondary);
            ((HashMap) this.primary).put(str, cameraInfo);
        }
    }

    public Dispatcher(String str, String str2, String str3) {
        // Kind 21: the first string goes to primary and the second to secondary.
        this.kind = 21;
        this.primary = str;
        this.secondary = str2;
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * as is. The RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // CameraX's private StreamUseCaseUtil and SupportedSurfaceCombination members that the stream-spec resolution above
    // uses, reached through LibraryFields (1.5.3 has no public route to them).
    private static boolean isZslUseCase(Object config, CaptureType captureType) {
        // Unboxes the Boolean result. A true for any attached surface or new config stops the
        // stream-use-case search from running.
        return (Boolean) LibraryFields.call(StreamUseCaseUtil.INSTANCE, "isZslUseCase", config, captureType);
    }

    private static boolean isEligibleCaptureType(CaptureType captureType, long streamUseCase, List captureTypes) {
        // Decides whether a surface with this capture type, or with this list of types when
        // sharing, may take the stream use case. A false rejects the whole combination being
        // tried.
        return (Boolean) LibraryFields.call(StreamUseCaseUtil.INSTANCE, "isEligibleCaptureType", captureType, streamUseCase, captureTypes);
    }

    private static Config streamSpecOptions(Config options, Long streamUseCase) {
        // Returns the options extended with stream-spec settings for the use case. A null result
        // means the caller leaves that spec unchanged.
        return (Config) LibraryFields.call(StreamUseCaseUtil.INSTANCE, "getUpdatedImplementationOptionsWithUseCaseStreamSpecOption", options, streamUseCase);
    }

    private static int rangeLength(Range range) {
        // Length of a range as CameraX measures it. It drives the overlap and share comparisons in
        // the AE range selection.
        return (Integer) LibraryFields.call(SupportedSurfaceCombination.class, "getRangeLength", range);
    }

    private static int rangeDistance(Range first, Range second) {
        // Distance between two ranges as CameraX measures it. The AE range fallback uses it to
        // pick the disjoint candidate nearest the target.
        return (Integer) LibraryFields.call(SupportedSurfaceCombination.class, "getRangeDistance", first, second);
    }
}
