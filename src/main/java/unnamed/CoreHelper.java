/*
 * One class that serves many callback roles. The kind passed in, and the type of target the
 * constructor picks, decide which role an instance plays. Methods that use target cast it to the
 * type their role needs, so calling one on an instance whose target has another type fails. The
 * roles include a compiled-regex cache locked on a DialogBuilder, and a Gson-backed list of map
 * markers kept under one storage key that the load, find, remove and upsert methods share. They
 * also include Retrofit callbacks that resume a Kotlin continuation, crash-report result handling,
 * Fresco leak reporting, camera zoom limits and routing of permission results to fragments.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentBridge;
import androidx.fragment.app.FragmentManager;
import androidx.core.os.HandlerCompat;
import androidx.camera.core.Logger;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import com.privilia.bestdriver.data.model.JsonDataWrapper;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.SharedReference;
import com.facebook.imagepipeline.debug.CloseableReferenceLeakTracker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.KotlinNullPointerException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

public final class CoreHelper implements OnSuccessListener, MarkerStore, LevelCallback, DirectoryProvider, ZoomProvider, ActivityResultCallback, TextChangeListener, CloseableReference.LeakHandler, Provider2, TypeHolder, Callback, FutureCallback, RequestProcessor, ResponseHandler2, HttpResponseCallback, ActionListener2, HolderEventListener {
    public static final ConfigSpec DEFAULT_SPEC = new ConfigSpec(0, 0, 0, false, false);
    /**
     * The second factory in the CompositeMessageFactory that the kind-2 constructor builds, placed
     * after the proto factory.
     */
    public static final MessageInfoFactory2 DEFAULT_POOL = new MessageInfoFactory2(1);
    /**
     * Created lazily by getInstance, with kind 0 and a null target.
     */
    public static CoreHelper instance;
    public static CoreHelper altInstance;
    /** The driver's gender that the crash report's SDK-mode driver info sends; nothing in the first commit sets it. */
    public Object gender;
    // selects which of the merged behaviours this instance serves
    public final int kind;
    /**
     * An object specific to the role: Gson, a DialogBuilder cache, a Handler, a Continuation, a
     * Type and others, depending on the constructor and kind.
     */
    public Object target;

    public CoreHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a compiled Pattern for regex, memoised in the LruCache held in the target
     * DialogBuilder's data (set up by the kind-27 constructor). Both cache accesses lock the
     * DialogBuilder, but compiling happens between them without the lock. Two threads that miss on
     * the same regex may therefore both compile it; the later put replaces the earlier entry, and
     * each caller still gets a working Pattern.
     */
    public Pattern getCompiledPattern(String regex) {
        Pattern pattern;
        DialogBuilder lockObj = (DialogBuilder) this.target;
        synchronized (lockObj) {
            pattern = (Pattern) ((LruCache) lockObj.data).get(regex);
        }
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            DialogBuilder lockObj2 = (DialogBuilder) this.target;
            synchronized (lockObj2) {
                ((LruCache) lockObj2.data).put(regex, pattern);
            }
        }
        return pattern;
    }

    /**
     * The kind-4 constructor. Target becomes the value of the ConfigHolder quirk, or null when the
     * quirks contain none.
     */
    public CoreHelper(androidx.camera.core.impl.Quirks filterConfig) {
        this.kind = 4;
        Object objA = filterConfig.get(ConfigHolder.class);
        if (objA == null) {
            this.target = null;
        } else {
            this.target = ((ConfigHolder) objA).value;
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized CoreHelper getInstance() {
        if (instance == null) {
            // The (int, boolean) constructor leaves target null, so this shared instance suits
            // only methods that don't read target.
            instance = new CoreHelper(0, false);
        }
        return instance;
    }

    /**
     * Builds target according to kind. Kind 27 gives a DialogBuilder whose data is an LruCache
     * (the regex cache), 2 gives a CompositeMessageFactory, and 14 gives an asynchronous
     * main-looper Handler. Every other kind gets a Gson, which loadItems and saveItems rely on.
     */
    public CoreHelper(int i) {
        this.kind = i;
        switch (i) {
            case 27:
                DialogBuilder dialogBuilder = new DialogBuilder(8);
                dialogBuilder.position = 100;
                dialogBuilder.data = new LruCache(dialogBuilder, 134);
                this.target = dialogBuilder;
                return;
            case 2:
                CompositeMessageFactory wifiDetails = new CompositeMessageFactory();
                wifiDetails.factories = new MessageFactory[]{MessageInfoFactory2.PROTO_FACTORY, DEFAULT_POOL};
                Charset charset = CharsetConstants.UTF_8;
                this.target = wifiDetails;
                return;
            case 14:
                // Handlers made by createAsync post messages that the looper's synchronization
                // barriers don't hold back.
                this.target = HandlerCompat.createAsync(Looper.getMainLooper());
                return;
            default:
                this.target = new Gson();
                return;
        }
    }

    /**
     * Sets only kind; target stays null.
     */
    public CoreHelper(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Derives an id from the stored user_id, which is 0 when absent. The decimal string, such as
     * "0", is encoded as UTF-8 and hashed with SHA-256. The hash is then Base64-encoded with flag
     * 2 (NO_WRAP, so no line breaks) and prefixed with "se_".
     */
    public static String hashedUserId() {
        AppServices appComponents = AppServices.INSTANCE;
        String str = String.valueOf(AppServices.getStorageManager().getInt("user_id", 0));
        RuntimeChecks.checkParameterNotNull(str, "str");
        String strEncodeToString = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Charset charset = StandardCharsets.UTF_8;
            RuntimeChecks.checkNotNullNamed(charset, "UTF_8");
            byte[] bytes = str.getBytes(charset);
            RuntimeChecks.checkNotNullNamed(bytes, "getBytes(...)");
            messageDigest.update(bytes, 0, bytes.length);
            strEncodeToString = Base64.encodeToString(messageDigest.digest(), 2);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return MessageFormatter.concat("se_", strEncodeToString);
    }

    @Override
    public void checkCaptureResult(TotalCaptureResult result) {
    }

    @Override
    public MapMarkerData createItem(Date date) {
        // Builds a marker keyed by a random UUID string. Nothing is stored until upsertItem saves
        // it.
        return new MapMarkerData(UUID.randomUUID().toString(), date);
    }

    @Override
    public Object processRequest(androidx.concurrent.futures.CallbackToFutureAdapter.Completer view) {
        return attachToChain(view);
    }

    /**
     * Retrofit's CompletableFuture call adapter (response type: getType2): the returned future
     * cancels the call when cancelled with interruption, and DeviceStore kind 10 completes it with
     * the response or fails it with the transport error.
     */
    @Override
    public Object wrapCallback(retrofit2.Call view) {
        CancellableFuture future = new CancellableFuture(view);
        // The call reports to DeviceStore kind 10, which completes the returned future.
        view.enqueue(new DeviceStore(10, future));
        return future;
    }

    @Override
    public Type getType() {
        return getType2();
    }

    @Override
    public void onActivityResult(Object requestId) {
        // Routes a multi-permission result to the fragment that asked for it. Keys and values are
        // read from the same map, so index i of both arrays refers to the same permission. Each
        // granted flag becomes 0 and each refusal -1, the values of PackageManager's
        // PERMISSION_GRANTED and PERMISSION_DENIED.
        Map map = (Map) requestId;
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentManager fragmentManager2 = (FragmentManager) this.target;
        // pollFirst consumes the oldest pending launch, so results pair with launches in order. An
        // empty queue gives null, and the result is only logged.
        Object pendingPermissionRequest = FragmentBridge.getLaunchedFragments(fragmentManager2).pollFirst();
        if (pendingPermissionRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        Object dispatcher = FragmentBridge.getFragmentStore(fragmentManager2);
        String str = FragmentBridge.getLaunchedWho(pendingPermissionRequest);
        // The fragment is found by the who string saved at launch. If it is gone, the result is
        // logged and dropped.
        Fragment fragmentBaseE = FragmentBridge.findFragmentByWho(dispatcher, str);
        if (fragmentBaseE != null) {
            fragmentBaseE.onRequestPermissionsResult(FragmentBridge.getLaunchedRequestCode(pendingPermissionRequest), strArr, iArr);
            return;
        }
        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment ".concat(str));
    }

    @Override
    public void onSuccess(Object callback) {
        Void result = (Void) callback;
    }

    @Override
    public MapMarkerData findItem(String id) {
        // A linear search by key. It returns null when nothing is stored or no marker matches, and
        // the first match wins if keys repeat.
        List listLoadItems = loadItems();
        if (listLoadItems != null && !listLoadItems.isEmpty()) {
            for (Object item : listLoadItems) {
                MapMarkerData mapMarkerData = (MapMarkerData) item;
                if (mapMarkerData.key.equals(id)) {
                    return mapMarkerData;
                }
            }
        }
        return null;
    }

    @Override
    public float getDigitalZoom() {
        // Reads the camera's maximum digital zoom and never reports less than 1.0: a missing value
        // or 0.5 gives 1.0, while 4.0 stays 4.0.
        Float f = (Float) ((androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat) this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        if (f.compareTo(Float.valueOf(1.0f)) < 0) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override
    public List getItems() {
        return loadItems();
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public String getFilesDirPath(Context context, String name) {
        // The name argument is ignored; every name maps to the app's files directory.
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public String getFilesDirPathForName(Context context, String uuid) {
        // The uuid is ignored here too, so this returns the same path as getFilesDirPath.
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public Type getType2() {
        // Kinds used as call adapters keep the response Type in target.
        return (Type) this.target;
    }

    @Override
    public void onResult(UploadResult envelope) {
        // Kind 12 handles the crash-report API reply. Any other kind treats target as a MainHolder
        // and posts SUCCESS to its tracker. A null target makes either branch do nothing.
        switch (this.kind) {
            case 12:
                RuntimeChecks.checkParameterNotNull(envelope, "result");
                RequestCallback requestCallback = (RequestCallback) this.target;
                if (requestCallback != null) {
                    String str = envelope.message;
                    CrashReportDetails crashReportDetails = (CrashReportDetails) envelope.data;
                    CrashManager crashManager = (CrashManager) requestCallback.manager;
                    crashManager.getClass();
                    String str2 = (String) requestCallback.reportId;
                    int i = envelope.code;
                    // A reply counts as failed when the code isn't 200 or it carries no details.
                    // Within the post-crash wait, measured from the last update, a RetryRunnable
                    // is posted to run 10 s later. After that wait, crash processing ends as
                    // requestFailed. The delay in milliseconds, or -1 when there is no retry,
                    // feeds the logged event.
                    if (i != 200 || crashReportDetails == null) {
                        int i2;
                        if (SystemClock.elapsedRealtime() - crashManager.getLastUpdateMillis() < crashManager.getPostCrashWaitMillis()) {
                            crashManager.getTimeoutHandler().postDelayed(new RetryRunnable(crashManager, (String) requestCallback.reportData, str2, 0), 10000L);
                            i2 = 10000;
                        } else {
                            crashManager.endCrashProcessing(ConfigKey.requestFailed);
                            i2 = -1;
                        }
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("crash_id", crashManager.getCrashData().getCrashId());
                            // Reported in seconds: 10000 ms becomes 10, while -1 stays -1.
                            jSONObject.put("retry", i2 >= 0 ? i2 / 1000 : i2);
                            jSONObject.put("error_message", str);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_api_call_failed, 12, jSONObject.toString());
                    } else {
                        JSONObject jSONObject2 = new JSONObject();
                        try {
                            jSONObject2.put("crash_id", crashManager.getCrashData().getCrashId());
                            jSONObject2.put("code", i);
                            jSONObject2.put("system_confirmed", crashReportDetails.confirmed);
                            jSONObject2.put("sync_interval_sec", crashReportDetails.syncInterval);
                            jSONObject2.put("raw_data_url", crashReportDetails.rawDataUrl);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_get_resp_from_report_api, 4, jSONObject2.toString());
                        // On the success path, the raw data goes to the URL the server returned,
                        // tagged with the report id.
                        crashManager.uploadRawData(crashReportDetails.rawDataUrl, str2);
                        // On success the sync timeout window and the retry window restart from
                        // now.
                        crashManager.setLastCrashElapsed(0L);
                        crashManager.setLastUpdateMillis(SystemClock.elapsedRealtime());
                        // The confirmation flag and sync interval from the reply drive the next
                        // crash state.
                        crashManager.handleCrashState(crashReportDetails.confirmed, crashReportDetails.syncInterval);
                    }
                }
                break;
            default:
                RuntimeChecks.checkParameterNotNull(envelope, "result");
                MainHolder mainHolder = (MainHolder) this.target;
                if (mainHolder != null) {
                    Object obj = envelope.data;
                    Boolean bool = (Boolean) (obj == null ? Boolean.FALSE : obj);
                    ((PermissionHelper) mainHolder.tracker).postStatus(TaskResult.SUCCESS);
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        RuntimeChecks.checkParameterNotNull(call, "call");
        // Every Retrofit outcome resumes the continuation exactly once; here it resumes with a
        // failure value built from t.
        Object failure = CoroutineUtils.createFailure(t);
        ((kotlin.coroutines.Continuation) this.target).resumeWith(failure);
    }

    @Override
    public void onEvent(MainHolder vehicle) {
    }

    @Override
    public void release() {
    }

    @Override
    public void reportLeak(SharedReference sharedReference, Throwable throwable) {
        CloseableReferenceLeakTracker requestHandler = (CloseableReferenceLeakTracker) this.target;
        requestHandler.getClass();
        RuntimeChecks.checkParameterNotNull(sharedReference, "reference");
        requestHandler.trackCloseableReferenceLeak(sharedReference, throwable);
        Object value = sharedReference.get();
        FLog.w("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(sharedReference)), value != null ? value.getClass().getName() : "<value is null>", throwable == null ? "" : Log.getStackTraceString(throwable));
    }

    @Override
    public boolean requiresStacktrace() {
        // Whether leak stack traces are needed is whatever the tracker's isSet reports.
        return ((CloseableReferenceLeakTracker) this.target).isSet();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resolves the suspended call from a Retrofit response, resuming exactly once. An
        // unsuccessful status resumes with an HttpException failure. A successful response with a
        // null body resumes with a KotlinNullPointerException failure naming the service method.
        // Any other response resumes with the body itself.
        RuntimeChecks.checkParameterNotNull(call, "call");
        boolean successful = response.isSuccessful();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) this.target;
        if (!successful) {
            continuation.resumeWith(CoroutineUtils.createFailure(new HttpException(response)));
            return;
        }
        Object obj = response.body();
        if (obj == null) {
            // Retrofit tags each request it builds with an Invocation, which supplies the
            // interface method named in the message.
            Object tag = call.request().tag(Invocation.class);
            RuntimeChecks.checkNotNull(tag);
            Invocation invocation = (Invocation) tag;
            continuation.resumeWith(CoroutineUtils.createFailure(new KotlinNullPointerException("Response from " + invocation.method().getDeclaringClass().getName() + "." + invocation.method().getName() + " was null but response body type was declared as non-null")));
            return;
        }
        continuation.resumeWith(obj);
    }

    @Override
    public void onFailure(Throwable e) {
        // Handles a failed capture-session open, reading the session's fields by name through
        // LibraryFields. Under the session lock it always stops the opener. Then, only in the
        // OPENING, CLOSED or RELEASING states and only when the failure isn't a cancellation, it
        // logs the current state and calls finishClose. In other states, or after a cancelled
        // open, nothing further changes.
        synchronized (LibraryFields.get(this.target, "mSessionLock")) {
            LibraryFields.call(LibraryFields.get(this.target, "mSessionOpener"), "stop");
            // The library enum is matched to SessionState by constant name, so both must share
            // names; an unknown name makes valueOf throw IllegalArgumentException.
            switch (SessionState.valueOf(((Enum) LibraryFields.get(this.target, "mState")).name())) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    if (!(e instanceof CancellationException)) {
                        Logger.e("CaptureSession", "Opening session with fail " + LibraryFields.get(this.target, "mState"), e);
                        LibraryFields.call(this.target, "finishClose");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the completer as the ForwardingFuture's listener. A second call fails checkState with
     * an IllegalStateException. The returned string serves as the future's debug tag.
     */
    public Object attachToChain(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        ForwardingFuture abstractFuture = (ForwardingFuture) this.target;
        androidx.core.util.Preconditions.checkState(abstractFuture.listener == null, "The result can only set once!");
        abstractFuture.listener = completer;
        return "FutureChain[" + abstractFuture + "]";
    }

    @Override
    public void pushText() {
        // Copies the odometer text field into the view model's mileageInput. Nothing happens when
        // the view model or its input holder is missing.
        ActionBarScreenBinding actionBarScreenBinding = (ActivityOdometerCaptureBinding) this.target;
        String string = actionBarScreenBinding.editText.getText().toString();
        OdometerSubmitViewModel appViewModel = actionBarScreenBinding.viewModel;
        if (appViewModel != null) {
            EventBuffer liveData2 = appViewModel.mileageInput;
            if (liveData2 != null) {
                liveData2.setValue(string);
            }
        }
    }

    @Override
    public Object parseResponse(int code, String body) {
        boolean success = false;
        if (code == 200 && body != null) {
            try {
                success = new JSONObject(body).getJSONObject("data").getBoolean("success");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    @Override
    public boolean removeItem(String id) {
        List listLoadItems = loadItems();
        if (listLoadItems != null) {
            for (int i = 0; i < listLoadItems.size(); i++) {
                if (((MapMarkerData) listLoadItems.get(i)).key.equals(id)) {
                    listLoadItems.remove(i);
                    saveItems(listLoadItems);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSupported(String s) {
        return false;
    }

    @Override
    public boolean isEnabled(String s) {
        return false;
    }

    @Override
    public boolean upsertItem(MapMarkerData data) {
        List listLoadItems = loadItems();
        if (listLoadItems == null) {
            listLoadItems = new ArrayList();
        }
        int i = 0;
        while (true) {
            if (i >= listLoadItems.size()) {
                listLoadItems.add(data);
                break;
            }
            if (((MapMarkerData) listLoadItems.get(i)).key.equals(data.key)) {
                listLoadItems.set(i, data);
                break;
            }
            i++;
        }
        saveItems(listLoadItems);
        return true;
    }

    // returns null when nothing is stored, an empty list when the stored data can't be read
    public List loadItems() {
        // All marker methods read and write this one storage key, so loadItems sees exactly what
        // saveItems last wrote.
        String s = ((StorageManager) AppContainer.getInstance().storage).getString("p_acc_da__j");
        List list;
        if (!StringChecks.isEmpty(s)) {
            Type type = new MarkerListReadType().getType();
            // Parsed with the Gson target, so this works only on instances whose target is Gson
            // (the default int kinds).
            JsonDataWrapper wrapper = (JsonDataWrapper) ((Gson) this.target).fromJson(s, type);
            if (wrapper != null) {
                Object content = wrapper.content;
                if (content != null) {
                    return (List) content;
                }
            }
            list = new ArrayList<>();
        } else {
            list = null;
        }
        return list;
    }

    public void saveItems(List content) {
        // Wraps the list the same way loadItems unwraps it; a null JSON string skips the write.
        JsonDataWrapper wrapper = new JsonDataWrapper<>();
        wrapper.content = content;
        Type type = new MarkerListWriteType().getType();
        String s = ((Gson) this.target).toJson(wrapper, type);
        if (s != null) {
            ((StorageManager) AppContainer.getInstance().storage).putString("p_acc_da__j", s, false);
        }
    }

    public void applyPendingValue() {
        // Takes and clears the pending value atomically under its lock. It then applies an update
        // only if a value was pending and differs from the current one; for example, pending 3
        // with current 3 just clears it.
        ValueTracker tracker = (ValueTracker) this.target;
        AtomicReference pendingValue = tracker.pendingValue;
        synchronized (pendingValue) {
            Integer andSet = (Integer) tracker.pendingValue.getAndSet(null);
            if (andSet != null && andSet.intValue() != tracker.currentValue()) {
                tracker.applyUpdate();
            }
        }
    }

    @Override
    public Object get() {
        // Returns the instance held by the InstanceHolder target, after
        // ColumnIndexUtil.checkNotNull checks it.
        ProvidedInstance provided = (ProvidedInstance) ((InstanceHolder) this.target).value;
        ColumnIndexUtil.checkNotNull(provided);
        return provided;
    }
}
