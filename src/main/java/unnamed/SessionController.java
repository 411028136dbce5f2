/*
 * Serves several unrelated roles through the same untyped fields, and the constructor or variant
 * number decides which objects fill them. The roles are a script runtime with registered operator
 * groups, an async call dispatcher with ready and running deques, fragment bookkeeping maps,
 * SystemIdInfo queries on a Room database, an action-mode callback adapter, session start and
 * logout, and a trip-type picker bound to a ListView. Each method casts holder, cache, dataStore
 * or helper to the type its role needs, so it may only be called on an instance built for that
 * role. A mismatch fails with ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import androidx.work.impl.model.SystemIdInfo;
import com.google.android.gms.internal.measurement.ScriptRuntimeBridge;
import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzax;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzg;
import java.util.concurrent.Callable;
import com.google.android.gms.internal.measurement.zzj;
import com.google.android.gms.internal.measurement.zzw;
import com.google.android.gms.internal.measurement.zzy;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.PruneWorkRunnable;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentBridge;
import androidx.core.internal.view.SupportMenuItem;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.privilia.core.driving.detection.geo.GWrapper;
import com.google.gson.Gson;
import com.privilia.intsdk.SdkConfigManager;
import com.targatelematics.targadrive.R;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import okhttp3.internal.Util;
import okhttp3.Callback;
import okhttp3.internal.connection.RealCall;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzgy;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzi;
import com.google.android.gms.internal.measurement.zzax;
import com.google.android.gms.internal.measurement.zzg;
import org.json.JSONObject;

public final class SessionController implements ResponseHandler2, Provider2, ActionModeCallback {

    /**
     * Per role: the zzax runtime, the added-fragment list, the lazily created call executor, the
     * Room database, the session loader, the progress popup, the ListView, the framework
     * ActionMode.Callback, or a Provider2.
     */
    public Object holder;
    /**
     * Per role: an AtomicBoolean flag, the ready-call deque, the active-fragment map keyed by who,
     * the value of the global scope's zza, the inserter, the Gson instance, a Context, or a
     * Provider2.
     */
    public Object cache;
    /**
     * Per role: an AtomicBoolean flag, the running-call deque, the saved-state map, the global zzg
     * scope, the action-mode wrapper list, the trip-type delegate, or a Provider2.
     */
    public Object dataStore;
    /**
     * Per role: a third call deque, a LockedMap, the module registry, the retained-fragment store,
     * the menu-wrapper ArrayMap, the trip-type rows, or a Provider2.
     */
    public Object helper;
    // The session manager's session-end listener: the app start sets it, SessionExpiryHandler reads it.
    public Object target;

    /**
     * Selects a field layout by number. 4 gives two AtomicBoolean flags, 5 three ArrayDeques, 6 a
     * list and two HashMaps, and 11 a flag plus a LockedMap built with 8. 14 gives a fully wired
     * script runtime. Any other number returns at once and leaves every field null.
     */
    public SessionController(int variant) {
        switch (variant) {
            case 4:
                this.cache = new AtomicBoolean(false);
                this.dataStore = new AtomicBoolean(false);
                return;
            case 5:
                // cache holds calls waiting to run and dataStore the running ones; promoteCalls
                // moves entries from the first to the second.
                this.cache = new ArrayDeque<>();
                this.dataStore = new ArrayDeque<>();
                this.helper = new ArrayDeque<>();
                return;
            case 6:
                // holder lists added fragments, cache maps each fragment's who key to its state
                // object, and dataStore maps keys to saved-state Bundles.
                this.holder = new ArrayList<>();
                this.cache = new HashMap<>();
                this.dataStore = new HashMap<>();
                return;
            case 11:
                this.dataStore = new AtomicBoolean(false);
                this.helper = new LockedMap(8);
                return;
            case 14:
                {
                    // script engine with all of its operator groups registered
                    zzax engine = new zzax();
                    LibraryFields.set(engine, "zza", new HashMap<>());
                    LibraryFields.set(engine, "zzb", new zzbj());
                    // Each OperatorGroup takes its id from the constructor argument and receives
                    // its zzbl entries through the public operators list. It is registered on the
                    // runtime only after that list is filled. The ids used in this block are 0 to
                    // 5 and 7.
                    OperatorGroup bitwiseGroup = new OperatorGroup(0);
                    ArrayList bitwiseOps = bitwiseGroup.operators;
                    bitwiseOps.add(zzbl.zze);
                    bitwiseOps.add(zzbl.zzf);
                    bitwiseOps.add(zzbl.zzg);
                    bitwiseOps.add(zzbl.zzh);
                    bitwiseOps.add(zzbl.zzi);
                    bitwiseOps.add(zzbl.zzj);
                    bitwiseOps.add(zzbl.zzk);
                    ScriptRuntimeBridge.registerHandler(engine, bitwiseGroup);
                    OperatorGroup comparisonGroup = new OperatorGroup(1);
                    ArrayList comparisonOps = comparisonGroup.operators;
                    comparisonOps.add(zzbl.zzx);
                    comparisonOps.add(zzbl.zzL);
                    comparisonOps.add(zzbl.zzM);
                    comparisonOps.add(zzbl.zzN);
                    comparisonOps.add(zzbl.zzO);
                    comparisonOps.add(zzbl.zzQ);
                    comparisonOps.add(zzbl.zzR);
                    comparisonOps.add(zzbl.zzW);
                    ScriptRuntimeBridge.registerHandler(engine, comparisonGroup);
                    OperatorGroup controlFlowGroup = new OperatorGroup(2);
                    ArrayList controlFlowOps = controlFlowGroup.operators;
                    controlFlowOps.add(zzbl.zzc);
                    controlFlowOps.add(zzbl.zzl);
                    controlFlowOps.add(zzbl.zzm);
                    controlFlowOps.add(zzbl.zzn);
                    controlFlowOps.add(zzbl.zzt);
                    controlFlowOps.add(zzbl.zzp);
                    controlFlowOps.add(zzbl.zzu);
                    controlFlowOps.add(zzbl.zzz);
                    controlFlowOps.add(zzbl.zzP);
                    controlFlowOps.add(zzbl.zzac);
                    controlFlowOps.add(zzbl.zzaf);
                    controlFlowOps.add(zzbl.zzai);
                    controlFlowOps.add(zzbl.zzaj);
                    ScriptRuntimeBridge.registerHandler(engine, controlFlowGroup);
                    OperatorGroup logicalGroup = new OperatorGroup(3);
                    ArrayList logicalOps = logicalGroup.operators;
                    logicalOps.add(zzbl.zzb);
                    logicalOps.add(zzbl.zzV);
                    logicalOps.add(zzbl.zzY);
                    ScriptRuntimeBridge.registerHandler(engine, logicalGroup);
                    OperatorGroup loopingGroup = new OperatorGroup(4);
                    ArrayList loopingOps = loopingGroup.operators;
                    loopingOps.add(zzbl.zzA);
                    loopingOps.add(zzbl.zzB);
                    loopingOps.add(zzbl.zzC);
                    loopingOps.add(zzbl.zzD);
                    loopingOps.add(zzbl.zzE);
                    loopingOps.add(zzbl.zzF);
                    loopingOps.add(zzbl.zzG);
                    loopingOps.add(zzbl.zzan);
                    ScriptRuntimeBridge.registerHandler(engine, loopingGroup);
                    OperatorGroup arithmeticGroup = new OperatorGroup(5);
                    ArrayList arithmeticOps = arithmeticGroup.operators;
                    arithmeticOps.add(zzbl.zza);
                    arithmeticOps.add(zzbl.zzv);
                    arithmeticOps.add(zzbl.zzS);
                    arithmeticOps.add(zzbl.zzT);
                    arithmeticOps.add(zzbl.zzU);
                    arithmeticOps.add(zzbl.zzaa);
                    arithmeticOps.add(zzbl.zzab);
                    arithmeticOps.add(zzbl.zzad);
                    arithmeticOps.add(zzbl.zzae);
                    arithmeticOps.add(zzbl.zzah);
                    ScriptRuntimeBridge.registerHandler(engine, arithmeticGroup);
                    OperatorGroup valueGroup = new OperatorGroup(7);
                    ArrayList valueOps = valueGroup.operators;
                    valueOps.add(zzbl.zzd);
                    valueOps.add(zzbl.zzo);
                    valueOps.add(zzbl.zzr);
                    valueOps.add(zzbl.zzs);
                    valueOps.add(zzbl.zzy);
                    valueOps.add(zzbl.zzH);
                    valueOps.add(zzbl.zzJ);
                    valueOps.add(zzbl.zzK);
                    valueOps.add(zzbl.zzX);
                    valueOps.add(zzbl.zzag);
                    valueOps.add(zzbl.zzak);
                    valueOps.add(zzbl.zzal);
                    valueOps.add(zzbl.zzam);
                    ScriptRuntimeBridge.registerHandler(engine, valueGroup);
                    // holder keeps the runtime for evaluateAll, which calls its zza on results
                    // that need further evaluation.
                    this.holder = engine;
                    // The global scope is created with null and the runtime. It becomes dataStore,
                    // which evaluateAll passes to zzh.zzc after every expression.
                    zzg globalScope = new zzg(null, engine);
                    this.dataStore = globalScope;
                    this.cache = globalScope.zza();
                    zzj moduleRegistry = new zzj();
                    // The registry's zza map is seeded here, before the cast-and-put two lines
                    // below reads it back.
                    LibraryFields.set(moduleRegistry, "zza", new HashMap<>());
                    this.helper = moduleRegistry;
                    // Binds require in the global scope to a zzw wrapping the registry. It then
                    // registers internal.platform, whose Callable builds a new zzy on every call.
                    globalScope.zzg("require", new zzw(moduleRegistry));
                    Callable platform = zzy::new;
                    ((HashMap) LibraryFields.get(moduleRegistry, "zza")).put("internal.platform", platform);
                    globalScope.zzg("runtime.counter", new zzah(0.0));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * popupData and view must be non-null or the Kotlin intrinsic check throws. A null title
     * becomes an empty string, while the message is passed through unchanged to a new ProxyHolder
     * that shows the dialog.
     */
    public static void showMessage(PopupData popupData, Activity activity, View view) {
        Intrinsics.checkNotNullParameter(popupData, "data");
        Intrinsics.checkNotNullParameter(view, "anchor");
        ProxyHolder scriptEngine = new ProxyHolder();
        String str = popupData.title;
        if (str == null) {
            str = "";
        }
        scriptEngine.showAlertDialog(activity, str, popupData.message);
    }

    /**
     * Leaves all fields null, so every field a method casts must be assigned before that method is
     * called.
     */
    public SessionController() {
    }

    /**
     * Evaluates the expressions in order and returns the last one's value, or zzap.zzf when none
     * are given. Each zzgy is first converted by zzi.zza. Only results that are zzaq or zzao go
     * through the runtime's zza with the given scope; other results are kept as they are. Needs
     * the variant 14 layout.
     */
    public zzap evaluateAll(zzg scope, zzgy... expressions) {
        zzap value = zzap.zzf;
        for (zzgy expression : expressions) {
            value = zzi.zza(expression);
            // Runs with the global scope in dataStore after every conversion, even when the scope
            // argument is a different zzg.
            zzh.zzc((zzg) this.dataStore);
            if (value instanceof zzaq || value instanceof zzao) {
                value = ((zzax) this.holder).zza(scope, value);
            }
        }
        return value;
    }

    /**
     * Returns the first row matching both work spec id and generation, or null when no row
     * matches. holder must be a RoomDatabase.
     */
    public SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        String str = id.getWorkSpecId();
        // A null id binds SQL NULL, and since work_spec_id = NULL is never true in SQL, the query
        // then finds no row.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, id.getGeneration());
        RoomDatabase db = (RoomDatabase) this.holder;
        // Room throws here when called inside a suspending transaction, before any cursor is
        // opened.
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "work_spec_id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "generation");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "system_id");
            SystemIdInfo systemIdInfo = null;
            String string = null;
            if (query.moveToFirst()) {
                if (!query.isNull(columnIndex)) {
                    string = query.getString(columnIndex);
                }
                systemIdInfo = new SystemIdInfo(string, query.getInt(columnIndex2), query.getInt(columnIndex3));
            }
            return systemIdInfo;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the insert in its own transaction. setTransactionSuccessful is reached only if insert
     * returns, so an exception makes endTransaction roll the insert back. cache must be a
     * PingInserter.
     */
    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        RoomDatabase db = (RoomDatabase) this.holder;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((PingInserter) this.cache).insert(systemIdInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs ActiveSessionLoader through CameraPhotoHelper.runBlockingCoroutine before reading
     * holder. Only a DrivingStatsLoader whose flag is 1 leads to AppBootstrap.init. In SDK mode an
     * ActionDispatcher wrapping this is also stored in helper's LockedMap under the app context
     * key.
     */
    public final void startSession() {
        CameraPhotoHelper.runBlockingCoroutine(Dispatchers.getDefault(), new ActiveSessionLoader(this, null));
        DrivingStatsLoader localSessionCache = (DrivingStatsLoader) this.holder;
        if (localSessionCache != null && localSessionCache.flag == 1) {
            AppBootstrap.INSTANCE.init();
            if (SdkConfigManager.getInstance().isSdkMode()) {
                ActionDispatcher resumeAction = new ActionDispatcher(20, this);
                LockedMap lockedMap = (LockedMap) this.helper;
                // The LockedMap is written only while holding its own monitor.
                synchronized (lockedMap) {
                    lockedMap.put(AppServices.appContext, resumeAction);
                }
            }
        }
    }

    /**
     * Uses the same rule as startSession: the stored loader counts only when its flag is 1, so a
     * flag of 0 returns null just as an empty holder does.
     */
    public DrivingStatsLoader getActiveSession() {
        DrivingStatsLoader session = (DrivingStatsLoader) this.holder;
        return session == null || session.flag != 1 ? null : session;
    }

    /**
     * Tears down in a fixed order. It broadcasts u_m_s_s_d when a trip is being detected, then
     * stops the trip recorder, drops stored geofence regions, cancels and prunes WorkManager work,
     * and clears app data. Last, it launches the driver score update for the held session.
     */
    public final void logout() {
        SecureStore bsm = SecureStore.getInstance();
        Context context = AppServices.getAppContext();
        // The detection check and the broadcast both run under the store's lock, so code
        // synchronized on the same object cannot change state between them.
        synchronized (bsm.store) {
            if (bsm.isDetectingTrip()) {
                Intent intent = new Intent("u_m_s_s_d");
                // setPackage limits delivery of the broadcast to receivers in this app's own
                // package.
                intent.setPackage(context.getPackageName());
                Analytics.getInstance().log(AnalyticsEvent2.debug, "stop speed detect manually");
                context.sendBroadcast(intent);
            }
        }
        SecureStore.getInstance().stopTripRecorder(AppServices.getAppContext(), StopReason.LOGOUT);
        // Region ids are collected once, and the same list is both sent in the request and removed
        // from the stored list. Regions stored after the load are left untouched.
        if (GeoTripManager.isGeoUpdateAllowed()) {
            ArrayList regionIds = new ArrayList<>();
            GeofenceManager geofenceClient = GeofenceManager.getInstance();
            for (GWrapper wrapper : (ArrayList<GWrapper>) geofenceClient.loadStoredRegions()) {
                regionIds.add(wrapper.getId());
            }
            GeofenceManager.sendRegionRequest(regionIds, AppServices.getAppContext(), new ModeHandler(14));
            geofenceClient.removeFromStoredList(regionIds);
        }
        context = AppServices.getAppContext();
        WorkManagerImpl scheduler = WorkManagerImpl.getInstance(context);
        // Cancellation of all work is handed to WorkManager's task executor before the prune task,
        // so the prune is submitted second.
        Runnable scheduledTask = CancelWorkRunnable.forAll(scheduler);
        scheduler.getWorkTaskExecutor().executeOnTaskThread(scheduledTask);
        WorkManagerImpl scheduler2 = WorkManagerImpl.getInstance(context);
        PruneWorkRunnable scheduledTaskTwo = new PruneWorkRunnable(scheduler2);
        scheduler2.getWorkTaskExecutor().executeOnTaskThread(scheduledTaskTwo);
        SystemUtils.clearAppData();
        // App data is already cleared at this point, and the score update runs only when holder
        // still holds a session object.
        DrivingStatsLoader se = (DrivingStatsLoader) this.holder;
        if (se != null) {
            CameraPhotoHelper.launchAsync(ScopeFactory.create(Dispatchers.getDefault()), null, new DriverScoreUpdateContinuation(se, null), 3);
        }
    }

    /**
     * Stores a non-null Bundle under the key, or removes the key when the Bundle is null. Either
     * way it returns the Bundle previously mapped there, or null. Example: after
     * putSavedState("a", b1), putSavedState("a", null) returns b1 and leaves no entry for "a".
     */
    public final Bundle putSavedState(String mapKey, Bundle fragmentState) {
        HashMap map = (HashMap) this.dataStore;
        return fragmentState != null ? (Bundle) map.put(mapKey, fragmentState) : (Bundle) map.remove(mapKey);
    }

    /**
     * Keys the state object by its fragment's who value. If that key already holds a non-null
     * state the call does nothing, so the first registration wins. A key cleared to null by
     * removeActiveFragment can be filled again.
     */
    public final void addActiveFragment(Object fragmentState) {
        Fragment base = FragmentBridge.getFragment(fragmentState);
        HashMap map = (HashMap) this.cache;
        if (map.get(FragmentBridge.getWho(base)) != null) {
            return;
        }
        map.put(FragmentBridge.getWho(base), fragmentState);
        // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is enabled for
        // the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Added fragment to active set " + base);
        }
    }

    /**
     * A retained fragment is dropped from helper's retained set first, whether or not the map
     * entry matches. The entry is then cleared only when it holds this exact object, by reference.
     * The key stays with a null value rather than being removed, which is why the listing methods
     * below handle null values.
     */
    public final void removeActiveFragment(Object fragmentState) {
        Fragment base = FragmentBridge.getFragment(fragmentState);
        if (base.getRetainInstance()) {
            FragmentBridge.removeRetainedFragment(this.helper, base);
        }
        HashMap map = (HashMap) this.cache;
        // put returns the old value, so the log line is written only when a non-null state was
        // actually cleared.
        if (map.get(FragmentBridge.getWho(base)) != fragmentState || map.put(FragmentBridge.getWho(base), null) == null) {
            return;
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + base);
        }
    }

    /**
     * Adds one element per key in HashMap iteration order, which is unspecified. Keys cleared by
     * removeActiveFragment contribute null elements, so the result can contain nulls.
     */
    public final ArrayList getFragmentList() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((HashMap) this.cache).values().iterator();
        while (it.hasNext()) {
            Object fragmentState = it.next();
            arrayList.add(fragmentState != null ? FragmentBridge.getFragment(fragmentState) : null);
        }
        return arrayList;
    }

    /**
     * Unlike getFragmentList, this returns the state objects themselves and leaves out cleared
     * null entries.
     */
    public final ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((HashMap) this.cache).values().iterator();
        while (it.hasNext()) {
            Object fragmentState = it.next();
            if (fragmentState != null) {
                arrayList.add(fragmentState);
            }
        }
        return arrayList;
    }

    /**
     * The argument is matched against the who keys under which addActiveFragment stored each
     * state. A missing or cleared key yields null.
     */
    public final Fragment findFragmentByTag(String str) {
        Object fragmentState = ((HashMap) this.cache).get(str);
        if (fragmentState != null) {
            return FragmentBridge.getFragment(fragmentState);
        }
        return null;
    }

    /**
     * Walks every non-null state. A fragment whose who equals str is returned directly; otherwise
     * its child fragment store is searched by who, and the first non-null hit wins. Search order
     * follows HashMap iteration, and a null str throws once a non-null entry is reached.
     */
    public final Fragment findFragmentByTagDeep(String str) {
        for (Object fragmentState : (Collection) ((HashMap) this.cache).values()) {
            if (fragmentState != null) {
                Fragment fragment = FragmentBridge.getFragment(fragmentState);
                if (!str.equals(FragmentBridge.getWho(fragment))) {
                    fragment = FragmentBridge.findFragmentByWho(FragmentBridge.getChildFragmentStore(fragment), str);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Asks all four providers for a value on every call, in the order holder, cache, dataStore,
     * helper. Each call returns a new JobInfoScheduler built from the context, EventStore and
     * SchedulerConfig.
     */
    @Override
    public Object get() {
        Context context = (Context) ((Provider2) this.holder).get();
        EventStore dataCollector = (EventStore) ((Provider2) this.cache).get();
        SchedulerConfig switchCase = (SchedulerConfig) ((Provider2) this.dataStore).get();
        Clock taskController = (Clock) ((Provider2) this.helper).get();
        return new JobInfoScheduler(context, dataCollector, switchCase);
    }

    /**
     * Returns null unless the status is 200, the body is non-null and it parses as a JSON object
     * with a data key. In that case the whole object, re-serialized, is converted by the Gson in
     * cache to the type from ResponseTypeToken. Example: 200 with {"error":1} gives null, and 404
     * gives null without parsing.
     */
    @Override
    public Object parseResponse(int n, String s) {
        Object result = null;
        if (n == 200 && s != null) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.has("data")) {
                    result = ((Gson) this.cache).fromJson(jsonObject.toString(), new ResponseTypeToken().getType());
                }
            } catch (Exception e) {
                Analytics.getInstance().log(AnalyticsEvent2.debug, e.getMessage());
            }
            return result;
        }

        return result;
    }
    
    /**
     * Replaces holder with a new ProgressPopup anchored on view and shows it. cache and dataStore
     * are set false. With a positive count, a ProgressJob carrying the count is launched on
     * DispatchersHolder.Main; with 0 or a negative count, dataStore becomes true at once. Needs
     * the variant 4 flags.
     */
    public final void showProgressDialog(int numberOfMessagesUntilLoaded, Activity activity, View view) {
        Intrinsics.checkNotNullParameter(view, "anchor");
        ProgressPopup holder = new ProgressPopup(activity, view);
        this.holder = holder;
        ((AtomicBoolean) this.cache).set(false);
        holder = (ProgressPopup) this.holder;
        if (holder != null) {
            holder.showPopup();
            ((AtomicBoolean) this.dataStore).set(false);
            if (numberOfMessagesUntilLoaded > 0) {
                CameraPhotoHelper.launchAsync(DispatchersHolder.Main, null, new ProgressJob(numberOfMessagesUntilLoaded, this, null), 3);
            } else {
                ((AtomicBoolean) this.dataStore).set(true);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }

    /**
     * The emptiness check runs without the lock, while the copy is taken under the list's monitor.
     * An empty list gives the shared immutable Collections.emptyList and a non-empty one a fresh
     * ArrayList, so callers must not count on modifying the result.
     */
    public final List getAsyncCallsCopy() {
        ArrayList holder = (ArrayList) this.holder;
        if (holder.isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (holder) {
            return new ArrayList<>(holder);
        }
    }

    /**
     * Sets each row's selected flag to whether its tripType equals the argument, and scrolls the
     * ListView to each matching index. Header rows are counted too, so with the constructor's rows
     * BUS sits at index 4. Passing null selects the three Category rows, whose tripType is null.
     * Nothing happens when the rows were never built.
     */
    public final void updateSelection(VehicleType tripType) {
        ArrayList helper = (ArrayList) this.helper;
        if (helper != null) {
            Iterator it = helper.iterator();
            int i = 0;
            while (it.hasNext()) {
                int i2 = i + 1;
                TripTypeItem next = (TripTypeItem) it.next();
                boolean z2 = next.tripType == tripType;
                next.selected = z2;
                if (z2) {
                    ((ListView) this.holder).smoothScrollToPosition(i);
                }
                i = i2;
            }
        }
    }

    /**
     * The per-host counter is decremented before the call leaves the running deque, so the
     * promotion that follows already sees the freed slot for that host.
     */
    public void finishAsyncCall(RealCall.AsyncCall call) {
        Intrinsics.checkNotNullParameter(call, "call");
        call.getCallsPerHost().decrementAndGet();

        finishCall((ArrayDeque) this.dataStore, call);
    }

    /**
     * Removal happens under this object's lock and throws AssertionError when the call was not in
     * the deque. promoteCalls runs after the lock is released and takes the lock again itself.
     */
    public final void finishCall(ArrayDeque calls, Object finishedCall) {
        synchronized (this) {
            if (!calls.remove(finishedCall)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }

        promoteCalls();
    }

    /**
     * Moves ready calls from cache into the running deque in dataStore under the lock, then
     * submits them to the executor outside it. Promotion stops entirely once 64 calls are running.
     * A call whose host already has 5 running stays ready, while later calls can still be
     * promoted.
     */
    public final void promoteCalls() {
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        List promotedCalls = new ArrayList<>();
        synchronized (this) {
            Iterator it = ((ArrayDeque) this.cache).iterator();
            Intrinsics.checkNotNullExpressionValue(it, "readyAsyncCalls.iterator()");
            while (it.hasNext()) {
                RealCall.AsyncCall call = (RealCall.AsyncCall) it.next();
                // Example: with 63 running and ready calls A, B, C, where A's host has 2 calls, A
                // is promoted and raises the running count to 64. The loop then breaks at B, so B
                // and C both stay ready.
                if (((ArrayDeque) this.dataStore).size() >= 64) {
                    break;
                }
                // The per-host counter is checked and raised in the same locked step that moves
                // the call, so two passes cannot both find room under 5 for the same host.
                if (call.getCallsPerHost().get() < 5) {
                    it.remove();
                    call.getCallsPerHost().incrementAndGet();
                    promotedCalls.add(call);
                    ((ArrayDeque) this.dataStore).add(call);
                }
            }
            synchronized (this) {
                ((ArrayDeque) this.dataStore).size();
                ((ArrayDeque) this.helper).size();
            }
        }
        int size = promotedCalls.size();
        for (int i = 0; i < size; i++) {
            RealCall.AsyncCall call2 = (RealCall.AsyncCall) promotedCalls.get(i);
            ThreadPoolExecutor executor;
            synchronized (this) {
                // The executor is created on first use with no core threads, no thread limit and a
                // 60-second idle timeout. Its SynchronousQueue hands each task straight to a
                // thread, so tasks never wait inside the executor. Threads are named from
                // Util.okHttpName plus " Dispatcher".
                if (((ThreadPoolExecutor) this.holder) == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<>();
                    String str = Util.okHttpName + " Dispatcher";
                    Intrinsics.checkNotNullParameter(str, "name");
                    this.holder = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, new ThreadFactory2(str, false));
                }
                executor = (ThreadPoolExecutor) this.holder;
                Intrinsics.checkNotNull(executor);
            }
            call2.getClass();
            RealCall callChain = call2.getCall();
            SessionController dispatcher = this;
            byte[] bArr = Util.EMPTY_BYTE_ARRAY;
            try {
                try {
                    // On success, continue skips the finishAsyncCall at the end of the loop, so
                    // only a rejected submission is finished here.
                    executor.execute(call2);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    callChain.noMoreExchanges$okhttp(interruptedIOException);
                    ((Callback) LibraryFields.get(call2, "responseCallback")).onFailure(callChain, interruptedIOException);
                }
            } catch (Throwable e) {
                this.finishAsyncCall(call2);
                throw e;
            }
            this.finishAsyncCall(call2);
        }
    }

    /**
     * Sets dataStore true, then prepares a ConnectionNotifier whose delegate wraps the result
     * callback, this and the device id, and whose inProgress copies the SDK-mode flag. App data is
     * cleared before any request is made.
     */
    public final void loadData(String deviceId, ActivationListener resultCallback, Context context) {
        ((AtomicBoolean) this.dataStore).set(true);
        ConnectionNotifier requestResultCallback = new ConnectionNotifier();
        boolean isSDKMode = SdkConfigManager.getInstance().isSdkMode();
        requestResultCallback.delegate = new RequestCallback(resultCallback, this, deviceId, 18);
        requestResultCallback.inProgress = isSDKMode;
        SystemUtils.clearAppData();
        // Only outside SDK mode does this method call requestActivation itself. The SDK branch
        // returns after wrapping a SubscriptionTask in a LazyInitializer.
        if (isSDKMode) {
            SubscriptionTask subscriptionTask = new SubscriptionTask(requestResultCallback, context, deviceId);
            LockedMap lockedMap = new LockedMap(8);
            LazyInitializer lazyInitializer = new LazyInitializer(29, subscriptionTask);
            synchronized (lockedMap) {
                lockedMap.put(AppServices.appContext, lazyInitializer);
            }
            return;
        }
        requestResultCallback.requestActivation(context, deviceId);
    }

    @Override
    public boolean onCreateActionMode2(androidx.appcompat.view.ActionMode actionMode, MenuBuilder menu) {
        ActionModeWrapper wrapped = getActionMode(actionMode);
        ArrayMap map = (ArrayMap) this.helper;
        Menu menuWrapper = (Menu) map.get(menu);
        if (menuWrapper == null) {
            menuWrapper = new MenuWrapperICS((Context) this.cache, menu);
            map.put(menu, menuWrapper);
        }
        return ((ActionMode.Callback) this.holder).onCreateActionMode(wrapped, menuWrapper);
    }

    @Override
    public boolean onPrepareActionMode2(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        // A menu not yet cached must be a MenuBuilder, because it is cast to one to build the
        // wrapper.
        ActionModeWrapper wrapped = getActionMode(actionMode);
        ArrayMap map = (ArrayMap) this.helper;
        Menu menuWrapper = (Menu) map.get(menu);
        if (menuWrapper == null) {
            menuWrapper = new MenuWrapperICS((Context) this.cache, (MenuBuilder) menu);
            map.put(menu, menuWrapper);
        }
        return ((ActionMode.Callback) this.holder).onPrepareActionMode(wrapped, menuWrapper);
    }

    @Override
    public boolean onActionItemClicked2(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        // Menu items are not cached: each click wraps the item anew from a SupportMenuItem, so the
        // callback can receive a different MenuItem object for the same item.
        ActionModeWrapper wrapped = getActionMode(actionMode);
        MenuItemWrapper itemWrapper = new MenuItemWrapper((Context) this.cache, (SupportMenuItem) menuItem);
        return ((ActionMode.Callback) this.holder).onActionItemClicked(wrapped, itemWrapper);
    }

    @Override
    public void onDestroyActionMode2(androidx.appcompat.view.ActionMode actionMode) {
        ActionModeWrapper wrapped = getActionMode(actionMode);
        ((ActionMode.Callback) this.holder).onDestroyActionMode(wrapped);
    }

    /**
     * Searches dataStore by reference. The first wrapper whose mode is this exact ActionMode is
     * reused; otherwise a new one built with the Context in cache is appended and returned, so
     * each mode ends up with one wrapper.
     */
    public final ActionModeWrapper getActionMode(androidx.appcompat.view.ActionMode actionMode) {
        ArrayList arrayList = (ArrayList) this.dataStore;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper modeWrapper = (ActionModeWrapper) arrayList.get(i);
            if (modeWrapper != null && modeWrapper.mode == actionMode) {
                return modeWrapper;
            }
        }
        ActionModeWrapper modeWrapper = new ActionModeWrapper((Context) this.cache, actionMode);
        arrayList.add(modeWrapper);
        return modeWrapper;
    }

    /**
     * listView must be non-null; context and delegate may be null. With a context, helper gets 13
     * rows: three Category headers, nine Item rows and one Other row. Without a context, helper
     * stays null. The adapter receives this only after helper is set, so the rows already exist
     * when it is attached.
     */
    public SessionController(ListView listView, Context context, TypedHolder tripTypeDelegate) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        this.holder = listView;
        this.cache = context;
        this.dataStore = tripTypeDelegate;
        if (context != null) {
            TripTypeItem[] t = new TripTypeItem[]{
                    new TripTypeItem(
                            null,
                            context.getString(R.string.trip_type_selection_popup_section_car_label),
                            null,
                            ItemKind.Category
                    ),
                    new TripTypeItem(
                            R.drawable.ic_driver_icon,
                            context.getString(R.string.trip_type_selection_popup_driver_label),
                            VehicleType.DRIVER,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            R.drawable.ic_passenger_icon,
                            context.getString(R.string.trip_type_selection_popup_passenger_label),
                            VehicleType.PASSENGER,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            null,
                            context.getString(R.string.trip_type_selection_popup_section_public_transport_label),
                            null,
                            ItemKind.Category
                    ),
                    new TripTypeItem(
                            R.drawable.ic_bus_icon,
                            context.getString(R.string.trip_type_selection_popup_bus_label),
                            VehicleType.BUS,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            R.drawable.ic_taxi_icon,
                            context.getString(R.string.trip_type_selection_popup_taxi_label),
                            VehicleType.TAXI,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            R.drawable.ic_train_icon,
                            context.getString(R.string.trip_type_selection_popup_train_label),
                            VehicleType.TRAIN,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            R.drawable.ic_airplane_icon,
                            context.getString(R.string.trip_type_selection_popup_airplane_label),
                            VehicleType.AIRPLANE,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            null,
                            context.getString(R.string.trip_type_selection_popup_section_two_wheeler_label),
                            null,
                            ItemKind.Category
                    ),
                    new TripTypeItem(
                            R.drawable.ic_motorbike,
                            context.getString(R.string.trip_type_selection_popup_motorbike_label),
                            VehicleType.MOTOR_BIKE,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            R.drawable.ic_bicycle_icon,
                            context.getString(R.string.trip_type_selection_popup_bicycle_label),
                            VehicleType.BICYCLE,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            R.drawable.ic_scooter_icon,
                            context.getString(R.string.trip_type_selection_popup_scooter_label),
                            VehicleType.KICK_SCOOTER,
                            ItemKind.Item
                    ),
                    new TripTypeItem(
                            R.drawable.ic_other_icon,
                            context.getString(R.string.trip_type_selection_popup_other_label),
                            VehicleType.OTHER_VEHICLE,
                            ItemKind.Other
                    )
            };

            this.helper = CollectionsKt.arrayListOf(t);
        }
        listView.setAdapter(new DrivingModeAdapter(this));
    }

    /**
     * Rejects a fragment already in holder's list, compared by equals, with IllegalStateException.
     * Otherwise it appends the fragment under the list's monitor and then marks it added through
     * FragmentBridge.
     */
    public void addFragment(Fragment base) {
        if (((ArrayList) this.holder).contains(base)) {
            throw new IllegalStateException("Fragment already added: " + base);
        }

        synchronized ((ArrayList) this.holder) {
            ((ArrayList) this.holder).add(base);
        }

        FragmentBridge.setAdded(base, true);
    }
}
