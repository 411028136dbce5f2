/*
 * Holds two untyped slots, primary and secondary, filled by whichever constructor built the
 * instance, and most methods cast them to the types they need. Which methods work therefore
 * depends on the constructor. loadPlansInfo needs the StorageManager-and-Gson instance,
 * findMatchingView and isViewInRange need the ChildBoundsCallback one, and notifyCallbacks and
 * onResult share the kind-22 pair of synchronized weak maps. The EditText constructors feed
 * wrapKeyListener, createInputConnection and setAttached. Other roles include a Retrofit and
 * OkHttp callback bridge, Room query and transaction helpers, a Play services geofencing call,
 * camera capture callbacks and a measurement operator dispatcher.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import android.os.RemoteException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.location.GeofencingRequest;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.SystemIdInfo;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.internal.Preconditions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.camera.core.ImageCapture;
import androidx.emoji2.text.EmojiCompat;
import androidx.camera.core.ImageCaptureException;

import com.privilia.odometer.OdometerCaptureActivity;
import com.privilia.plan_info.PlansInfoData;
import com.privilia.ui.crsh_kit.CrashCropImageActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import io.reactivex.exceptions.Exceptions;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Each interface method reads the two slots in the role set up by the constructor that built the
 * instance.
 */
public class ProxyHolder implements Runnable, retrofit2.Callback, okhttp3.Callback, RemoteCall, ResultCallback2, ImageCapture.OnImageSavedCallback {
    /**
     * First slot; depending on the constructor it holds, for example, a StorageManager, EditText,
     * Resources, ChildBoundsCallback, TransformState or synchronized weak map.
     */
    public Object primary;
    /**
     * Second slot, paired with primary: for example a Gson, device policy, package name,
     * MatchCriteria, EditTextWatcher or DialogHolder. showAlertDialog overwrites it with the
     * dialog it creates.
     */
    public Object secondary;
    /** The brands device manager's research collector; null while no research module collects (nothing sets one yet). */
    public MotionTracker researchCollector;

    /** The research module's controller and its collector, as TripRecorder2.stopDataCollection reaches them. */
    public ProxyHolder getTripController() {
        return this;
    }

    /**
     * Returns researchCollector as it is, which may be null.
     */
    public MotionTracker getMotionTracker() {
        return researchCollector;
    }

    public ProxyHolder(Object o, Object o2) {
        this.primary = o;
        this.secondary = o2;
    }

    /**
     * Hands the callback in primary and the response to a TaskRunnable4 of kind 5, run on the
     * executor held in secondary, so the callback is not invoked on the calling thread.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response envelope) {
        ((ExecutorHolder) this.secondary).executor.execute(new TaskRunnable4(this, (retrofit2.Callback) this.primary, envelope, 5));
    }

    /**
     * Parses the raw response with the ParsedCall in secondary and passes the result to the
     * callback in primary. If parsing throws, onResponse is never called and the error goes to
     * onFailure instead. Throwable.throwIfFatal rethrows only fatal errors, and any other
     * exception thrown by the callback itself is printed, not propagated.
     */
    @Override
    public void onResponse(okhttp3.Call callHandle, okhttp3.Response response) {
        retrofit2.Response parse;
        retrofit2.Callback proxy = (retrofit2.Callback) this.primary;
        ParsedCall parser = (ParsedCall) this.secondary;
        try {
            parse = parser.parse(response);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            try {
                proxy.onFailure(parser, th);
                return;
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                th2.printStackTrace();
                return;
            }
        }
        try {
            proxy.onResponse(parser, parse);
        } catch (Throwable th3) {
            Exceptions.throwIfFatal(th3);
            th3.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call callHandle, IOException e) {
        Throwable th = e;
        try {
            ((retrofit2.Callback) this.primary).onFailure((ParsedCall) this.secondary, th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            th2.printStackTrace();
        }
    }

    /**
     * Same hand-off as the Retrofit onResponse, with TaskRunnable4 kind 6 carrying the throwable.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        ((ExecutorHolder) this.secondary).executor.execute(new TaskRunnable4(this, (retrofit2.Callback) this.primary, th, 6));
    }

    /**
     * Starts a ProxyCoroutine, given z, this holder and completion, on a new scope built from
     * AppConstants.scopeContext, and returns without waiting for it.
     */
    public void launchCoroutine(LaunchCallback completion, boolean z) {
        CameraPhotoHelper.launchAsync(ScopeFactory.createScope(AppConstants.scopeContext), null, new ProxyCoroutine(z, this, completion, null), 3);
    }

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, one step at a time in either
     * direction, and writes each child's and the parent's bounds into the shared MatchCriteria. A
     * child passing preferredMode is returned at once. Children passing acceptableMode are
     * remembered, the last such child wins, and it is returned if no preferred match appears. A
     * mode of 0 skips that test. Example: from 5 to 2 visits 5, 4 and 3; equal indices visit
     * nothing and return null.
     */
    public View findMatchingView(int fromIndex, int toIndex, int preferredMode, int acceptableMode) {
        ChildBoundsCallback layoutState = (ChildBoundsCallback) primary;
        int parentStart = layoutState.getParentStart();
        int parentEnd = layoutState.getParentEnd();
        int step = (toIndex > fromIndex ? 1 : -1);
        int index = fromIndex;
        View view = null;
        while (index != toIndex) {
            View childAt = layoutState.getChildAt(index);
            int childStart = layoutState.getChildStart(childAt);
            int childEnd = layoutState.getChildEnd(childAt);
            MatchCriteria rule = (MatchCriteria) this.secondary;
            rule.start = parentStart;
            rule.end = parentEnd;
            rule.childStart = childStart;
            rule.childEnd = childEnd;
            if (preferredMode != 0) {
                rule.mode = preferredMode;
                if (rule.matches()) {
                    return childAt;
                }
            }
            if (acceptableMode != 0) {
                rule.mode = acceptableMode;
                if (rule.matches()) {
                    view = childAt;
                }
            }
            index += step;
        }
        return view;
    }

    public PermissionHelper requireDevice() {
        PermissionHelper pm = (PermissionHelper) secondary;
        if (pm != null) {
            return pm;
        }
        // Throws UninitializedPropertyAccessException naming "device" when no policy is set, so
        // the throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("device");
        throw null;
    }

    /** The brand's device policy (requireDevice), under the name AlertViewModel reads it by. */
    public PermissionHelper getDevice() {
        return requireDevice();
    }

    /**
     * A NumberKeyListener, an already wrapped MetaKeyFilterListener and null are returned as they
     * are, and any other listener is wrapped in a new MetaKeyFilterListener. Example: a plain
     * listener L returns a MetaKeyFilterListener(L), and wrapping that again returns it unchanged.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        boolean z = keyListener instanceof NumberKeyListener;
        if (!z) {
            ((ProxyHolder) ((DialogHolder) this.secondary).holder).getClass();
            if (!(keyListener instanceof MetaKeyFilterListener)) {
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new MetaKeyFilterListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    /**
     * Reads JSON from the StorageManager in primary and decodes it with the Gson in secondary.
     */
    public PlansInfoData loadPlansInfo() {
        PlansInfoData connectedInfo;
        StorageManager storageManager = (StorageManager) primary;
        try {
            String string = storageManager.getString("p_plan_info_conn__j");
            // A missing or empty value yields an empty PlansInfoData() and does not count as an
            // error.
            if (string == null || (string.length() == 0)) {
                return new PlansInfoData();
            }

            Object fromJson = ((Gson) this.secondary).fromJson(string, new PlansInfoTypeToken2().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            connectedInfo = (PlansInfoData) fromJson;
        } catch (Exception e) {

            // Any failure, including a null result from fromJson caught through the not-null
            // check, removes the stored value so it is not parsed again, and yields an empty
            // PlansInfoData.
            e.printStackTrace();
            storageManager.remove("p_plan_info_conn__j");
            connectedInfo = new PlansInfoData();
        }
        return connectedInfo;
    }

    /**
     * Returns the long_value of the first row whose key matches, or null when there is no row or
     * the column is NULL.
     */
    public Long readLongPreference(String key) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        // Bind indexes are one-based; index 1 is the single placeholder.
        acquire.bindString(1, key);
        RoomDatabase database = (RoomDatabase) this.primary;
        // Room rejects this blocking query when it runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, acquire, false);
        try {
            Long l = null;
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    l = Long.valueOf(query.getLong(0));
                }
            }
            return l;
        } finally {
            // The cursor is closed and the query released even if reading throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Drops the listener once its task completes from the task map of the kind-22 holder in
     * primary. Locking that map, as notifyCallbacks does, keeps this removal from racing with it.
     */
    @Override
    public void onResult(Task task) {
        Map callbacks = (Map) ((ProxyHolder) primary).secondary;
        TaskCompletionSource listener = (TaskCompletionSource) this.secondary;
        synchronized (callbacks) {
            callbacks.remove(listener);
        }
    }

    public String getStringResourceByName(String str) {
        String str2 = (String) secondary;
        Resources resources = (Resources) primary;
        // An identifier of 0 means no string resource with that name exists in the package held in
        // secondary.
        int identifier = resources.getIdentifier(str, "string", str2);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public Object getParams(TransformState transformState) {
        // Returns secondary whatever the argument; for an instance built by ProxyHolder(12) that
        // is null.
        return this.secondary;
    }

    /**
     * Stores all seven values into the TransformState in primary, then returns getParams.
     */
    public Object updateParams(float offsetX, float offsetY, Object startValue, Object endValue, float alpha, float scale, float rotation) {
        TransformState transformState = (TransformState) primary;
        transformState.offsetX = offsetX;
        transformState.offsetY = offsetY;
        transformState.startValue = startValue;
        transformState.endValue = endValue;
        transformState.alpha = alpha;
        transformState.scale = scale;
        transformState.rotation = rotation;
        return getParams(transformState);
    }

    public void runInTransaction(SystemIdInfo systemIdEntry) {
        RoomDatabase database = (RoomDatabase) this.primary;
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // transaction back.
        database.beginTransaction();
        try {
            ((PingInserter) secondary).insert(systemIdEntry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Uses the same bounds setup as findMatchingView for one view, testing only the fixed mode
     * 24579.
     */
    public boolean isViewInRange(View view) {
        ChildBoundsCallback layoutState = (ChildBoundsCallback) primary;
        int parentStart = layoutState.getParentStart();
        int parentEnd = layoutState.getParentEnd();
        int childStart = layoutState.getChildStart(view);
        int childEnd = layoutState.getChildEnd(view);
        MatchCriteria rule = (MatchCriteria) this.secondary;
        rule.start = parentStart;
        rule.end = parentEnd;
        rule.childStart = childStart;
        rule.childEnd = childEnd;
        rule.mode = 24579;
        return rule.matches();
    }

    public void applyAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        EditText editText = (EditText) primary;
        Context context = editText.getContext();
        int[] iArr = androidx.appcompat.R.styleable.AppCompatTextView;
        // Reads the AppCompatTextView styleable using i as the default style attribute.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, 0);
        try {
            // emojiCompatEnabled defaults to true when it is absent.
            if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                z = obtainStyledAttributes.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                z = true;
            }
        } finally {
            // Recycled in finally, so the TypedArray is given back even if reading throws.
            obtainStyledAttributes.recycle();
        }
        setAttached(z);
    }

    /**
     * Appends one entry to the list in secondary as raw time, name and the time formatted as
     * HH:mm:ss. Example: time 1000 and name "stop" give "1000,stop," followed by the formatted
     * clock time.
     */
    public void appendLogEntry(long time, String name) {
        LinkedList<String> queue = (LinkedList<String>) secondary;
        String formatted = DateUtils.formatTimestamp(time, "HH:mm:ss");
        queue.add(time + "," + name + "," + formatted);
    }

    /** appendLogEntry under the name the trip detector's event sampler (TripRecorder2) calls. */
    public void logEvent(long time, String name) {
        appendLogEntry(time, name);
    }

    /**
     * A null connection returns null. A connection that is already an EditInputConnection is
     * returned as is, and any other is wrapped around the EditText held in the inner holder's
     * primary, with the editor info passed along.
     */
    public EditInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        DialogHolder dialogHolder = (DialogHolder) secondary;
        if (inputConnection == null) {
            dialogHolder.getClass();
            return null;
        } else {
            ProxyHolder holder = (ProxyHolder) dialogHolder.holder;
            holder.getClass();
            if (inputConnection instanceof EditInputConnection) {
                return (EditInputConnection) inputConnection;
            } else {
                return new EditInputConnection((EditText) holder.primary, inputConnection, editorInfo);
            }
        }
    }

    /**
     * Does nothing for a null activity, but a null message is rejected before that check. The
     * dialog cannot be cancelled, is only created here, not shown, and is stored in secondary in
     * place of any earlier value. The listener in primary, if any, is then notified.
     */
    public void showAlertDialog(Activity activity, String title, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setOnCancelListener(new DismissListener(this));
            builder.setPositiveButton(R.string.common_ok_button, new DialogDismissListener(2));
            secondary = builder.create();
            DialogCreatedListener actionListener = (DialogCreatedListener) primary;
            if (actionListener != null) {
                actionListener.onDialogCreated();
            }
        }
    }

    @Override
    public void run() {
        // Only a file that exists and is non-empty produces a result. The crop activity then gets
        // RESULT_OK (-1) with the file URI as a string extra and is finished; otherwise nothing
        // happens.
        File file = (File) primary;
        if (file.exists() && file.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("com.privilia.ui.activities.cropimage.CROPPED_IMAGE_URI", file.toURI().toString());
            Activity activity = (CrashCropImageActivity) secondary;
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // Runs a TaskRunnable of kind 24 synchronously on the callback's thread; onError does the
        // same with kind 23.
        new TaskRunnable(this, 24, outputFileResults).run();
    }

    @Override
    public void onError(ImageCaptureException exception) {
        new TaskRunnable(this, 23, exception).run();
    }

    public void onCaptureFailed(ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
        HostFragment hostFragment = (HostFragment) this.primary;
        // The failure flag is set even when no capture listener is registered.
        hostFragment.cameraFailed.set(true);
        CameraCaptureListener callback = hostFragment.captureListener;
        if (callback != null) {
            // The listener is assumed to be an OdometerCaptureActivity; another implementation
            // would fail this cast.
            OdometerCaptureActivity odometerCaptureActivity = (OdometerCaptureActivity) callback;
            OdometerSubmitViewModel viewModel = ((ActionBarScreenBinding) odometerCaptureActivity.getBinding()).viewModel;
            if (viewModel != null) {
                NetworkStatus networkStatus = viewModel.repository2;
                String string = networkStatus.getString(R.string.network_error_message_explanation_text);

                String string2 = networkStatus.getString(R.string.network_error_message_title);
                // Posts the network error title and explanation to the view model, if one is
                // bound, before reporting the capture as failed with a null result and a zero
                // value.
                viewModel.postError(string2, string);
            }
            odometerCaptureActivity.sendOdometerCaptured(null, "camera failed", 0L);
        }
    }

    public void setAttached(boolean z) {
        // The watcher is reached through the DialogHolder in secondary, whose holder is a
        // ProxyHolder carrying the EditTextWatcher in its own secondary.
        EditTextWatcher watcher = (EditTextWatcher) ((ProxyHolder) ((DialogHolder) this.secondary).holder).secondary;
        // Nothing happens if the state is unchanged. A pending init callback is unregistered from
        // EmojiCompat before the flag flips. On attach, the field is refreshed with EmojiCompat's
        // current load state.
        if (watcher.attached != z) {

            WeakViewTask task = watcher.task;
            if (task != null) {
                EmojiCompat.get().unregisterInitCallback(task);
            }
            watcher.attached = z;

            if (z) {
                int count = EmojiCompat.get().getLoadState();
                EditTextWatcher.updateEditTextState(watcher.editText, count);
            }

        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        TaskCompletionSource callback = (TaskCompletionSource) obj2;
        BaseGmsClient client = (BaseGmsClient) obj;
        // Calls with the callback's signature only when the client reports the
        // "geofences_with_callback" feature at version 1 or higher. A null feature list or no such
        // entry takes the older call below, and the loop stops at the first feature with that
        // name.
        Feature[] allFeatures = client.getAvailableFeatures();

        GeofencingRequest request = (GeofencingRequest) primary;
        PendingIntent pendingIntent = (PendingIntent) this.secondary;
        boolean usesCallback = false;
        if (allFeatures != null) {
            Feature feature = null;
            for (Feature candidate : allFeatures) {
                if ("geofences_with_callback".equals(candidate.getName())) {
                    feature = candidate;
                    break;
                }
            }
            if (feature != null && feature.getVersion() >= 1) {
                usesCallback = true;
            }
        }
        if (usesCallback) {
            RemoteProxy service = (LocationManagerServiceProxy) client.getService();


            // The request, then the pending intent, then the binder are written in that order and
            // sent as transaction 97 with a status callback.
            StatusCallbackBinder stub2 = new StatusCallbackBinder(null, callback);
            Parcel parcel = service.obtainData();
            ParcelUtils2.writeTypedObject(parcel, request);
            ParcelUtils2.writeTypedObject(parcel, pendingIntent);

            parcel.writeStrongBinder(stub2);
            service.transact(parcel, 97);

            return;
        }
        RemoteProxy service = (LocationManagerServiceProxy) client.getService();


        // Older path: same write order, sent as transaction 57 with a LocationCallbackStub2.
        LocationCallbackStub2 stub = new LocationCallbackStub2(1, callback);
        Parcel parcel = service.obtainData();
        ParcelUtils2.writeTypedObject(parcel, request);
        ParcelUtils2.writeTypedObject(parcel, pendingIntent);
        parcel.writeStrongBinder(stub);
        service.transact(parcel, 57);
    }

    public void notifyCallbacks(boolean z, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        // Each map is copied under its own lock and the copies are walked unlocked. Callbacks that
        // change the maps, such as onResult removing a listener, then neither hit a concurrent
        // modification nor run while a lock is held.
        Map map = (Map) primary;
        synchronized (map) {
            hashMap = new HashMap(map);
        }
        Map map2 = (Map) secondary;
        synchronized (map2) {
            hashMap2 = new HashMap(map2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // With z true every entry is failed; otherwise only entries whose value is true are.
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                Preconditions.checkNotNull(entry.getKey());
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    public zzap resolveTask(zzg scope, zzap value) {
        OperatorGroup operatorGroup;
        // The runtime counter is raised for every value, including values that are returned
        // unchanged.
        AppUtils2.incrementRuntimeCounter(scope);
        if (value instanceof zzaq) {
            zzaq function = (zzaq) value;
            ArrayList arrayList = function.zzc();
            HashMap hashMap = (HashMap) primary;
            String name = function.zzb();
            // The function's name picks its operator group; an unknown name falls back to the
            // group held in secondary.
            if (hashMap.containsKey(name)) {
                operatorGroup = (OperatorGroup) hashMap.get(name);
            } else {
                operatorGroup = (OperatorGroup) secondary;
            }
            zzap invoke = operatorGroup.invoke(name, scope, arrayList);
            return invoke;
        }
        return value;
    }

    /**
     * Maps each operator's string form to this group in primary, so a later registration with the
     * same name replaces an earlier one.
     */
    public void registerHandler(OperatorGroup group) {
        Iterator it = group.operators.iterator();
        while (it.hasNext()) {
            String key = ((zzbl) it.next()).toString();
            ((HashMap) primary).put(key, group);
        }
    }

    /**
     * The trip detector's event log over its three cores (GPS speed sampler, accelerometer, gyroscope): logEvent adds
     * its "time,name,HH:mm:ss" entries to the list in secondary; the cores are kept in primary.
     */
    public ProxyHolder(SpeedSampler gpsCore, AccelCore accelCore, GyroCore gyroCore) {
        this.primary = new Object[]{gpsCore, accelCore, gyroCore};
        this.secondary = new LinkedList<String>();
    }

    /**
     * Takes the slots in reverse order: the first argument becomes secondary.
     */
    public ProxyHolder(Object secondary, Object primary, boolean z) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public ProxyHolder(StorageManager storageManager, int i) {
        switch (i) {
            // Kind 16 pairs the storage with the shared Gson that loadPlansInfo decodes with.
            case 16:
                Intrinsics.checkNotNullParameter(storageManager, "storageManager");
                primary = storageManager;
                secondary = DateUtils.getGson();
                return;
            default:
                primary = storageManager;


                // Checks xiaomi, samsung and huawei in that order against Build.MANUFACTURER or
                // Build.BRAND, ignoring case, and the first match picks the policy. Example: BRAND
                // "Samsung" selects OemPowerPolicy kind 0. With no match, a plain PermissionHelper
                // is used.
                Iterator it = CollectionsKt.listOf(new String[]{"xiaomi", "samsung", "huawei"}).iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    String manufacturer = (String) next;
                    String buildManufacturer = Build.MANUFACTURER;
                    if (!(buildManufacturer != null && buildManufacturer.equalsIgnoreCase(manufacturer))) {
                        String buildBrand = Build.BRAND;
                        if (!(buildBrand != null && buildBrand.equalsIgnoreCase(manufacturer))) {
                            continue;
                        }
                    }
                    int hashCode = manufacturer.hashCode();
                    StorageManager storageManager2 = (StorageManager) primary;
                    // Hash codes are compared first and equals confirms the name. samsung gives
                    // OemPowerPolicy kind 0, xiaomi gives kind 1 and huawei gives
                    // HuaweiDeviceInfo; any matched name without a branch falls through to
                    // PermissionHelper.
                    if (hashCode != -1206476313) {
                        if (hashCode != -759499589) {
                            if (hashCode == 1864941562 && manufacturer.equals("samsung")) {
                                Intrinsics.checkNotNullParameter(storageManager2, "storage");
                                secondary = new OemPowerPolicy(storageManager2, 0);
                                return;
                            }
                        } else if (manufacturer.equals("xiaomi")) {
                            Intrinsics.checkNotNullParameter(storageManager2, "storage");
                            secondary = new OemPowerPolicy(storageManager2, 1);
                            return;
                        }
                    } else if (manufacturer.equals("huawei")) {
                        secondary = new HuaweiDeviceInfo(storageManager2);
                        return;
                    }
                    secondary = new PermissionHelper(storageManager2);
                    return;
                }
                secondary = new PermissionHelper((StorageManager) primary);
                return;
        }
    }

    public ProxyHolder(Context context, int i) {
        switch (i) {
            // Kind 19 keeps the Resources together with the package that owns a known string
            // resource, for getStringResourceByName to search.
            case 19:
                Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                primary = resources;
                secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                // Other kinds initialise the fused location client and Analytics, then set up a
                // fresh ServiceState and a DispatchingReceiver that holds this instance.
                LocationServices.getFusedLocationProviderClient(context);
                Analytics.init(context);
                this.secondary = new ServiceState();
                this.primary = new DispatchingReceiver(0, this);
                return;
        }
    }

    public ProxyHolder(EditText editText, int i) {
        switch (i) {
            // Kind 8 attaches an EditTextWatcher to the field and installs a single shared
            // editable factory.
            case 8:
                this.primary = editText;
                EditTextWatcher watcher = new EditTextWatcher(editText);
                this.secondary = watcher;
                editText.addTextChangedListener(watcher);
                if (ClassAwareEditableFactory.instance == null) {
                    synchronized (ClassAwareEditableFactory.lock) {
                        // Checked again under the lock, so two callers that both saw null still
                        // create only one factory.
                        if (ClassAwareEditableFactory.instance == null) {
                            ClassAwareEditableFactory factory = new ClassAwareEditableFactory();
                            try {
                                // Looked up without initialising the class. If the lookup fails,
                                // the error is swallowed and the factory is installed anyway, with
                                // editableClass left as it was.
                                ClassAwareEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ClassAwareEditableFactory.class.getClassLoader());
                            } catch (Throwable th) {
                            }
                            ClassAwareEditableFactory.instance = factory;
                        }
                    }
                }
                editText.setEditableFactory(ClassAwareEditableFactory.instance);
                return;
            default:
                this.primary = editText;
                // Other kinds wrap the field in a DialogHolder, used by wrapKeyListener,
                // createInputConnection and setAttached.
                this.secondary = new DialogHolder(editText);
                return;
        }
    }

    public ProxyHolder(int i) {
        switch (i) {
            case 12:
                // Kind 12 provides the TransformState that updateParams writes into; secondary
                // stays null, so getParams returns null.
                this.primary = new TransformState();
                this.secondary = null;
                return;
            case 22:
                // Kind 22 holds two synchronized weak maps, pending results in primary and task
                // sources in secondary, for notifyCallbacks and onResult. Weak keys let an entry
                // disappear once its key is otherwise unreachable.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                return;
        }
    }

    /**
     * The single MatchCriteria created here is overwritten on every findMatchingView and
     * isViewInRange call.
     */
    public ProxyHolder(ChildBoundsCallback layoutHelper) {
        primary = layoutHelper;
        MatchCriteria rule = new MatchCriteria();
        rule.mode = 0;
        secondary = rule;
    }

    /**
     * Both slots stay null.
     */
    public ProxyHolder() {
    }
}
