/*
 * Runs one of many unrelated jobs, chosen by an integer id fixed at construction, against an
 * untyped target that each job casts to the type it needs. run() switches on taskId: some ids run
 * inline, while 2, 9, 11, 13 and 14 delegate to private helpers, and any id other than 0 to 14
 * falls to the default branch. Every branch reads target, so it must be set and of the matching
 * type before run() is called, or a NullPointerException or ClassCastException follows. Several
 * jobs read or call private library members by name through LibraryFields. Job 1 checks whether a
 * trip should end and, when it should not, posts the detector's tripEndRunnable again one second
 * later.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.api.internal.zact;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.stats.WakeLock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.databinding.DataBindingBridge;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerBridge;
import androidx.work.Worker;
import androidx.work.WorkerBridge;

import com.privilia.core.data.device.TimeUpdatableObject;
import com.privilia.core.data.device.bt.BTDeviceData;
import com.privilia.intsdk.model.data.DrvLocation;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries one job. Reusing an instance for another job needs a new object, because
 * taskId is final while target may be reassigned.
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the switch branch in run(). It is set once by a constructor and never changed.
     */
    public final int taskId;
    /**
     * Untyped operand of the selected job. It is public and mutable, so callers may set or replace
     * it after construction.
     */
    public Object target;

    /**
     * Leaves target null. The caller must assign it before run(), since every branch dereferences
     * it.
     */
    public TaskRunnable3(int taskId) {
        this.taskId = taskId;
    }

    public TaskRunnable3(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * The boolean argument is ignored. This form always selects job 12, which starts the holder's
     * component services.
     */
    public TaskRunnable3(TripStateHolder s, boolean z) {
        taskId = 12;
        this.target = s;
    }

    /**
     * The Options argument is ignored. This form always selects job 14, the component bootstrap in
     * initializeComponents().
     */
    public TaskRunnable3(AppComponents2 s, Options p) {
        taskId = 14;
        this.target = s;
    }

    /**
     * Clears the pending-rebind flag, drains the binding reference queue, and then either executes
     * pending bindings or defers them until the root view is attached. The flag is cleared while
     * holding this runnable's monitor, not the binding's.
     */
    private final void drainRefsAndAttach() {
        synchronized (this) {
            LibraryFields.set(target, "mPendingRebind", false);
        }
        // Polls until the queue is empty, so every reference enqueued so far is cleaned in this
        // pass. Only the binding weak listeners are unregistered; others are just dropped from the
        // queue.
        while (true) {
            Reference reference = ((ReferenceQueue) LibraryFields.get(ViewDataBinding.class, "sReferenceQueue")).poll();
            if (reference == null) {
                break;
            }
            if (DataBindingBridge.isWeakListener(reference)) {
                DataBindingBridge.unregister(reference);
            }
        }
        // A detached root view cannot be bound yet. The reattach listener is registered instead,
        // and the method returns without executing bindings.
        if (!((ViewDataBinding) target).getRoot().isAttachedToWindow()) {
            View rootView = ((ViewDataBinding) target).getRoot();
            View.OnAttachStateChangeListener listener = (View.OnAttachStateChangeListener) LibraryFields.get(ViewDataBinding.class, "ROOT_REATTACHED_LISTENER");
            // Removing the listener before adding it keeps it registered once, even when this runs
            // several times while the view stays detached.
            rootView.removeOnAttachStateChangeListener(listener);
            ((ViewDataBinding) target).getRoot().addOnAttachStateChangeListener(listener);
            return;
        }
        ((ViewDataBinding) target).executePendingBindings();
    }

    private final void releaseWakeLockOnTimeout() {
        // The play-services-stats WakeLock's timeout, as its own WakeLock.zza does it: private zzf is
        // the lock, zzp the tag, zzc() the force release, zzh the count and zzd(0) the release notice.
        WakeLock holder = (WakeLock) this.target;
        Object lock;
        lock = LibraryFields.get(holder, "zzf");
        // The whole check-and-release sequence runs under the lock object's own monitor. Other
        // users of that lock therefore cannot change the held state between the isHeld checks and
        // the releases.
        synchronized (lock) {
            // When the lock is no longer held, the timeout does nothing and logs nothing.
            if (holder.isHeld()) {
                Log.e("WakeLock", String.valueOf(LibraryFields.get(holder, "zzp")).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                LibraryFields.call(holder, "zzc");
                // The second release path runs only when the first call leaves the lock still
                // held.
                if (holder.isHeld()) {
                    LibraryFields.set(holder, "zzh", 1);
                    LibraryFields.call(holder, "zzd", 0);
                }
            }
        }
    }

    private final void invokePendingCallback() {
        // play-services-tasks' cancel notice (its zzg runnable): the listener entry's private lock zzb and listener zzc.
        synchronized (LibraryFields.get(target, "zzb")) {
            OnCanceledListener callback = (OnCanceledListener) LibraryFields.get(target, "zzc");
            // A null listener makes this job a no-op.
            if (callback != null) {
                callback.onCanceled();
            }
        }
    }

    /**
     * Handles the move to the background for the runtime held by the task's dispatcher. It logs,
     * sets the analytics state flag, marks the runtime backgrounded, may flush events and restart
     * the timer, records the timestamp and may submit a database upload task.
     */
    private final void onAppBackgrounded() {
        TimedRunnable task = (TimedRunnable) this.target;
        Dispatcher dispatcher = task.owner;
        ((AppRuntime) dispatcher.secondary).refresh();
        AppRuntime runtime = (AppRuntime) dispatcher.secondary;
        runtime.getLogger().backgroundLog.info("Application going to the background");
        // The analytics state flag is set before the backgrounded field, and each happens on every
        // call regardless of configuration.
        runtime.getAnalytics().stateFlag.set(true);
        runtime.refresh();
        runtime.backgrounded = true;
        ScreenComponent component = (ScreenComponent) runtime.context;
        // The timer and flush step runs only while the config reports not ready. Otherwise both
        // are skipped.
        if (!component.config.isReady()) {
            boolean timerFirst = component.config.getBoolean(null, Keys.TIMER_BEFORE_FLUSH);
            long elapsed = task.elapsedRealtime;
            TimeTracker tracker = runtime.timer;
            // The flag only changes the order of the two steps. When true, the timer restarts
            // before the sink is flushed. When false, the flush runs first, so the flushed events
            // are taken before the restart.
            if (timerFirst) {
                tracker.start(false, false, elapsed);
                EventSink2 sink = (EventSink2) tracker.sink;
                sink.flush();
            } else {
                EventSink2 sink = (EventSink2) tracker.sink;
                sink.flush();
                tracker.start(false, false, elapsed);
            }
        }
        MeasurementLogger log = runtime.getLogger();
        log.timestampLog.logValue(task.timestampMillis, "Application backgrounded at: timestamp_millis");
        ConfigReader config = component.config;
        ConfigKey uploadKey = Keys.BACKGROUND_UPLOAD;
        // The upload flag is read twice, once from the runtime's component config and again from
        // the trigger manager's component config. The task is submitted only when both return
        // true.
        if (config.getBoolean(null, uploadKey)) {
            TriggerManager triggerManager = runtime.getTriggerManager();
            triggerManager.refresh();
            triggerManager.prepare();
            ScreenComponent component2 = (ScreenComponent) triggerManager.context;
            if (component2.config.getBoolean(null, uploadKey)) {
                DataHelper helper = component2.getDataHelper();
                helper.refresh();
                helper.prepare();
                // The query runs when the helper is not valid, or when its settings report a
                // version code of at least 242600. A valid helper with a lower version code
                // submits nothing.
                if (!helper.isValid() || helper.getSettings().getVersionCode() >= 242600) {
                    DataHelper helper2 = component2.getDataHelper();
                    helper2.refresh();
                    helper2.prepare();
                    // The query result is passed into the DbTask, which the helper submits with a
                    // kind argument of 1.
                    QueryResult result = helper2.query(true);
                    helper2.submit(new DbTask(helper2, result, 1));
                }
            }
        }
    }

    /**
     * Builds every component in a fixed order, storing each in its field right after its
     * initialize() call. It then marks the components ready, opens and prunes the event database,
     * seeds the stored timestamp and starts services.
     */
    private final void initializeComponents() {
        AppComponents2 components = (AppComponents2) this.target;
        components.getScope().refresh();
        components.componentListener = new TypedComponentListener(components);
        EventDatabase database = new EventDatabase(components);
        database.initialize();
        components.database = database;
        ConfigReader config = components.getConfig();
        AppIdSource appId = components.appId;
        // A null app id throws here. At that point the listener and database have already been
        // assigned, but no later component exists.
        Preconditions.checkNotNull(appId);
        config.appId = appId;
        ServiceHelper serviceHelper = new ServiceHelper(components);
        serviceHelper.initialize();
        components.serviceHelper = serviceHelper;
        SessionOwner sessionOwner = new SessionOwner(components);
        sessionOwner.initialize();
        components.sessionOwner = sessionOwner;
        UploadScheduler scheduler = new UploadScheduler(components, 1);
        scheduler.initialize();
        components.scheduler = scheduler;
        UploadHandler uploadHandler = new UploadHandler(components);
        uploadHandler.initialize();
        components.uploadHandler = uploadHandler;
        components.tripStateHolder = new TripStateHolder(components);
        // A count mismatch is only reported through the checks logger. Initialization continues
        // and componentsReady is still set.
        if (components.uploadComponentsInitialized != components.uploadComponentsExpected) {
            MeasurementLogger log = components.getLogger();
            Integer initialized = components.uploadComponentsInitialized;
            Integer expected = components.uploadComponentsExpected;
            log.checks.check(initialized, expected, "Not all upload components initialized");
        }
        // Set only after every component field is assigned, and before the database is opened
        // below.
        components.componentsReady = true;
        components.getScope().refresh();
        EventDatabase openedDatabase = components.database;
        // Each database use is preceded by requireInit, so both steps depend on the database
        // having been initialized above.
        AppComponents2.requireInit(openedDatabase);
        openedDatabase.openDatabase();
        EventDatabase eventDatabase = components.database;
        AppComponents2.requireInit(eventDatabase);
        eventDatabase.refresh();
        eventDatabase.prepare();
        if (eventDatabase.hasDatabase()) {
            ConfigKey staleAge = Keys.STALE_TRIGGER_URI_AGE;
            // An age of 0 disables pruning of stale trigger uris.
            if (((Long) staleAge.get(null)).longValue() != 0L) {
                SQLiteDatabase sqLiteDatabase = eventDatabase.getDatabase();
                ((ScreenComponent) eventDatabase.context).clock.getClass();
                // Deletes rows whose timestamp is further from now than the age, in either
                // direction, because of abs. For example, with an age of 86400000 and now at
                // 1000000000000, a row at 999900000000 differs by 100000000 and is deleted.
                int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                        new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleAge.get(null))});
                // A log entry is written only when at least one row is removed.
                if (delete > 0) {
                    MeasurementLogger log = eventDatabase.getLogger();
                    Integer deletedCount = delete;
                    log.staleLog.logValue(deletedCount, "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }
        // Seeds the stored timestamp with the current wall-clock time only while it is still 0, so
        // an existing value is kept across runs.
        if (components.serviceHelper.timestamp.get() == 0L) {
            StoredTimestamp timestamp = components.serviceHelper.timestamp;
            components.getClock().getClass();
            timestamp.set(System.currentTimeMillis());
        }
        // Services start last, after the components exist and the database is open.
        components.startServices();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Job 0 rebuilds the toolbar's panel menu through the window callback.
                ToolbarActionBar bar = (ToolbarActionBar) this.target;
                Window.Callback callback = bar.windowCallback;
                Menu menu = bar.ensureMenu();
                // Update batching applies only when the menu is a MenuBuilder. Other menus are
                // rebuilt without it.
                MenuBuilder wrapper = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (wrapper != null) {
                    wrapper.stopDispatchingItemsChanged();
                }
                // The finally block resumes item-change dispatching even when a callback throws,
                // so the menu is never left with dispatching stopped.
                try {
                    menu.clear();
                    // If either the create or the prepare callback returns false, the menu is
                    // cleared again and stays empty. The prepare step is skipped when create
                    // already returned false.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (wrapper != null) {
                        wrapper.startDispatchingItemsChanged();
                    }
                }
            }
            case 1: {
                // Job 1 runs one tick of trip-end detection. It picks a stop reason or none, then
                // either ends the trip or persists state, adjusts the step detector and posts the
                // next tick.
                TripDetector2 trip = (TripDetector2) this.target;
                DrvLocation lastLoc = trip.lastLocation;
                // Logs the last known location first, when one exists.
                if (lastLoc != null) {
                    Context dep = ((TripRecorder3) trip.dependencies.recorder).context;
                    trip.logger.logLocation(dep, lastLoc, false);
                }
                CollectionTimer tripEndChecker = ((TripDetector2) this.target).tripDetectionState;
                tripEndChecker.getClass();
                // The result starts with reason UNDEF. A stop is requested only when a markStop
                // call below runs.
                TripEndState uc = new TripEndState();
                uc.reason = StopReason.UNDEF;
                // While the running flag is set, the checker's own status becomes the stop reason
                // and every other check is skipped.
                if (tripEndChecker.running.get()) {
                    uc.markStop(tripEndChecker.status);
                } else if (tripEndChecker.startState.persistedState.isEnabled) {
                    TransitionTracker n = tripEndChecker.transitionTracker;
                    SecureStore nl = tripEndChecker.tripData.getLocationStore();
                    ArrayList list;
                    // Newest fixes first, at most three, each at least 50 m from the one taken before.
                    synchronized (nl.store) {
                        list = new ArrayList<>(3);
                        int size = ((DriveSession) nl.state).gpsFixes.size();
                        // The loop walks from the newest fix down to index 1. Index 0 is left for
                        // the fallback below, so it is never added twice.
                        for (int index = size - 1; index > 0; index--) {
                            List coords = (List) ((DriveSession) nl.state).gpsFixes.get(index);
                            // Distance is measured to the last location added to the list, not to
                            // the fix at the previous index. For example, fixes at indices 4, 3
                            // and 2 that are 30 m and 80 m from fix 4 keep only fixes 4 and 2.
                            if (list.isEmpty() || ClientUtils.distanceBetween(((Number) coords.get(0)).doubleValue(),
                                    ((Number) coords.get(1)).doubleValue(),
                                    ((DrvLocation) list.get(list.size() - 1)).lat,
                                    ((DrvLocation) list.get(list.size() - 1)).lon) >= 50.0) {
                                double lat = ((Number) coords.get(0)).doubleValue();
                                double lon = ((Number) coords.get(1)).doubleValue();
                                // Speed, timestamp, heading and lane are read at the same index as
                                // the coordinates, so the parallel sample lists must stay the same
                                // length as gpsFixes.
                                int speed = ((Number) ((DriveSession) nl.state).speedSamples.get(index)).intValue();
                                long time = ((Number) ((DriveSession) nl.state).timestamps.get(index)).longValue();
                                float heading = ((Number) ((DriveSession) nl.state).headingSamples.get(index)).floatValue();
                                float lane = ((Number) ((DriveSession) nl.state).laneSamples.get(index)).floatValue();
                                list.add(new DrvLocation(lat, lon, speed, time, heading, lane));
                            }
                            if (list.size() == 3) {
                                break;
                            }
                        }
                        // Appends the oldest fix, with no distance check, whenever the store is
                        // not empty and fewer than three locations were chosen. With a single fix,
                        // the loop does not run and only this entry is added.
                        if (size > 0 && list.size() < 3) {
                            double lat = ((Number) ((LinkedList) ((DriveSession) nl.state).gpsFixes.peekFirst()).get(0)).doubleValue();
                            double lon = ((Number) ((LinkedList) ((DriveSession) nl.state).gpsFixes.peekFirst()).get(1)).doubleValue();
                            int speed = ((Number) ((DriveSession) nl.state).speedSamples.peekFirst()).intValue();
                            long time = ((Number) ((DriveSession) nl.state).timestamps.peekFirst()).longValue();
                            float heading = ((Number) ((DriveSession) nl.state).headingSamples.peekFirst()).floatValue();
                            float lane = ((Number) ((DriveSession) nl.state).laneSamples.peekFirst()).floatValue();
                            list.add(new DrvLocation(lat, lon, speed, time, heading, lane));
                        }
                    }
                    n.getClass();
                    boolean empty = list.isEmpty();
                    Analytics logger = n.reporter;
                    // With no locations, the server is not asked and only a debug line is logged.
                    if (empty) {
                        logger.log(AnalyticsEvent2.debug, "can't get locations for termination");
                    } else {
                        n.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        TimeoutState counters = n.counters;
                        long lastMove = counters.elapsedMillis;
                        TripStartState startState = n.state;
                        long tripStart = startState.elapsedTime;
                        // Asks the server about termination when less than a minute is left before
                        // the timeout. Time is measured from elapsedMillis, or from the trip start
                        // when that is 0. For example, with a timeout of 600000, a last timestamp
                        // of 1000000 and now at 1550000, 50000 ms remain, so the request is sent.
                        if (counters.budgetMillis - (elapsedRealtime - (lastMove == 0L ? tripStart : lastMove)) < TimeUnit.MINUTES.toMillis(1L) && !n.isActive) {
                            logger.log(AnalyticsEvent2.debug, "ask srv termination status");
                            // Set before posting, so later ticks skip the request while the flag
                            // stays true.
                            n.isActive = true;
                            AppServices instance = AppServices.INSTANCE;
                            ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
                            ApiResponseParser parser = new ApiResponseParser(client, 2);
                            String tripId = startState.tripId;
                            long currentTimeMillis = System.currentTimeMillis();
                            MainHolder fh1 = new MainHolder(27, n);
                            JSONObject jSONObject = new JSONObject();
                            // A JSON error is only printed. The body is then sent with whatever
                            // fields were added before the failure.
                            try {
                                JSONArray locationsArr = ApiResponseParser.toJsonArray(list);
                                jSONObject.put("iid", AppServices.getStorageManager().getInt("user_id", 0));
                                jSONObject.put("trip_id", tripId);
                                // Formats the request time with a numeric zone offset.
                                jSONObject.put("request_ts", DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
                                jSONObject.put("locations", locationsArr);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                            String string = jSONObject.toString();
                            HashMap hashMap = new HashMap<>();
                            MultiPurposeAdapter cp = new MultiPurposeAdapter(7, fh1);
                            // Posts the body with an empty header map. The response goes to the
                            // parser, and the result goes to the adapter wrapping the MainHolder
                            // built over the tracker.
                            ApiClient.post(parser.client, "trips/terminate", hashMap, string, "TerminationApi", parser, cp);
                        }
                    }
                    TransitionTracker n2 = tripEndChecker.transitionTracker;
                    List devices = tripEndChecker.tripData.currentlyConnectedBTDevices;
                    n2.getClass();
                    LongTripConfig longTrip = n2.config.detection.longTripConfig;
                    // The labeled block applies at most one budget extension per tick. Breaking
                    // out skips the remaining extension rules but not the stop checks that follow.
                    checkTimeouts: {
                        if (longTrip.enabled) {
                            TimeoutState counters = n2.counters;
                            // Once the long-trip budget is applied, no other extension rule ever
                            // runs for this tracker.
                            if (counters.exceeded) {
                                break checkTimeouts;
                            }
                            long l = longTrip.thresholdSeconds;
                            TimeUnit unit = TimeUnit.SECONDS;
                            long toMillis = unit.toMillis(l);
                            long tripStart = n2.state.elapsedTime;
                            n2.clock.getClass();
                            // For example, a threshold of 3600 seconds means that after 3600000 ms
                            // since the trip start, the budget is replaced with the long-trip
                            // timeout and the exceeded flag is set.
                            if (SystemClock.elapsedRealtime() - tripStart >= toMillis) {
                                long previous = counters.budgetMillis;
                                counters.exceeded = true;
                                n2.logTransition(previous, counters.budgetMillis = unit.toMillis(longTrip.timeoutSeconds), "long_trip");
                                break checkTimeouts;
                            }
                        }
                        n2.clock.getClass();
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        TimeoutState counters = n2.counters;
                        long lastMove = counters.elapsedMillis;
                        long tripStart = n2.state.elapsedTime;
                        // The extension rules run only once the budget has run out since the last
                        // move, or since the trip start when no move is recorded.
                        if (elapsedRealtime1 - (lastMove == 0L ? tripStart : lastMove) > counters.budgetMillis) {
                            long prolongationMillis = TimeUnit.SECONDS.toMillis(n2.timeout.prolongationSec);
                            int btHandled;
                            // The Bluetooth rule applies only while the budget is below the
                            // prolongation value. A budget already at or above it counts as
                            // handled, so the server and transition rules are skipped.
                            if (n2.counters.budgetMillis < prolongationMillis) {
                                // The device list is locked while it is iterated, and the first
                                // matching device ends the search.
                                synchronized (devices) {
                                    Iterator iterator = devices.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            btHandled = 0;
                                            break;
                                        }
                                        BTDeviceData data = (BTDeviceData) iterator.next();
                                        int deviceClass;
                                        try {
                                            deviceClass = data.getDeviceClass();
                                        } catch (Exception e1) {
                                            n2.reporter.log(AnalyticsEvent2.debug, e1.getMessage());
                                            deviceClass = 0;
                                        }
                                        // only hands-free and car audio devices extend the timeout
                                        if (deviceClass != 1056 && deviceClass != 1032) {
                                            continue;
                                        }
                                        long previous = counters.budgetMillis;
                                        counters.budgetMillis = prolongationMillis;
                                        n2.logTransition(previous, prolongationMillis, "bt");
                                        btHandled = 1;
                                        break;
                                    }
                                }
                            } else {
                                btHandled = 1;
                            }
                            if (btHandled == 0) {
                                int srvHandled;
                                if (n2.isActive) {
                                    // The retry counter is read here as the server's reply status.
                                    int serverStatus = n2.retryCount;
                                    // A server status of 1 counts as handled with no change. A status
                                    // of 2 may apply the server's extra time. Any other status
                                    // falls through to the transition rule.
                                    if (serverStatus != 1) {
                                        if (serverStatus != 2) {
                                            srvHandled = 0;
                                        } else {
                                            // Extra time from the server is added once and capped
                                            // at the watchdog limit. For example, a budget of
                                            // 300000, extra of 600000 and a watchdog of 600
                                            // seconds give min(900000, 600000) = 600000.
                                            // extraMillis is then zeroed.
                                            if (n2.extraMillis > 0L) {
                                                long previous = counters.budgetMillis;
                                                long toMillis3 = TimeUnit.SECONDS.toMillis(n2.timeout.watchdogSec);
                                                long extendedMillis = counters.budgetMillis + n2.extraMillis;
                                                if (toMillis3 > extendedMillis) {
                                                    toMillis3 = extendedMillis;
                                                }
                                                counters.budgetMillis = toMillis3;
                                                n2.logTransition(previous, toMillis3, "srv");
                                                n2.extraMillis = 0L;
                                            }
                                            srvHandled = 1;
                                        }
                                    } else {
                                        srvHandled = 1;
                                    }
                                } else {
                                    srvHandled = 0;
                                }
                                // The transition rule applies only once per tracker, through
                                // isFinished, and only after the started flag is set while the
                                // persisted state is TRANSITION.
                                if (srvHandled == 0 && (!n2.isFinished && (n2.startedFlag.get() && n2.state.persistedState.config == TripState2.TRANSITION))) {
                                    long previous = counters.budgetMillis;
                                    long updated = counters.budgetMillis = TimeUnit.SECONDS.toMillis(n2.timeout.prolongationSec);
                                    n2.isFinished = true;
                                    n2.logTransition(previous, updated, "trans");
                                }
                            }
                        }
                    }
                    Context context = tripEndChecker.context;
                    TripConfig2 batteryConfig = tripEndChecker.source;
                    int lowBattery;
                    // When shouldTrackBattery returns false, the battery state is updated and the
                    // trip stops with LOW_BATTERY before any timeout check.
                    if (!SystemUtils.shouldTrackBattery(context, batteryConfig)) {
                        SystemUtils.updateBatteryState(context, batteryConfig);
                        lowBattery = 1;
                    } else {
                        lowBattery = 0;
                    }
                    if (lowBattery != 0) {
                        uc.markStop(StopReason.LOW_BATTERY);
                    } else {
                        TransitionTracker n3 = tripEndChecker.transitionTracker;
                        n3.clock.getClass();
                        long elapsedRealtime3 = SystemClock.elapsedRealtime();
                        long lastMoveAt = n3.counters.elapsedMillis;
                        long tripStartAt = n3.state.elapsedTime;
                        TimeUnit unit2 = TimeUnit.SECONDS;
                        // The watchdog limit is checked before the adjustable budget, so it stops
                        // the trip whatever extensions were applied.
                        if (elapsedRealtime3 - (lastMoveAt == 0L ? tripStartAt : lastMoveAt) > unit2.toMillis(n3.timeout.watchdogSec)) {
                            uc.markStop(StopReason.WATCHDOG_TIMEOUT);
                        } else {
                            TransitionTracker n4 = tripEndChecker.transitionTracker;
                            n4.clock.getClass();
                            long elapsedRealtime2 = SystemClock.elapsedRealtime();
                            TimeoutState counters = n4.counters;
                            long lastMove = counters.elapsedMillis;
                            long tripStart = n4.state.elapsedTime;
                            // An expired budget always yields a stop. GPS_OFF comes first, then
                            // NO_SPEED, then a timeout kind chosen by whether the long-trip budget
                            // or an extension is in force.
                            if (elapsedRealtime2 - (lastMove == 0L ? tripStart : lastMove) > counters.budgetMillis) {
                                BatteryUtils utils = BatteryInfoProvider.utils;
                                if (BatteryUtils.isLocationEnabled(tripEndChecker.context)) {
                                    if (tripEndChecker.tripData.hasNoPendingEvent()) {
                                        uc.markStop(StopReason.NO_SPEED);
                                    } else {
                                        if (counters.exceeded) {
                                            uc.markStop(StopReason.TIMEOUT_LONG_TRIP);
                                            uc.longTrip = true;
                                        } else if (counters.budgetMillis > unit2.toMillis(tripEndChecker.source.detection.tripEndConfig.timeoutDefSec)) {
                                            uc.markStop(StopReason.TIMEOUT_EXT);
                                        } else {
                                            uc.markStop(StopReason.TIMEOUT_DEF);
                                        }
                                    }
                                } else {
                                    uc.markStop(StopReason.GPS_OFF);
                                }
                            } else {
                                // When the budget has not expired, only the location-frequency and
                                // walking checks can stop the trip.
                                float lastSpeed = tripEndChecker.speed;
                                long lastLocationElapsed = tripEndChecker.lastLocationElapsed;
                                long rangeStart = tripEndChecker.startTimeMillis;
                                long rangeEnd = tripEndChecker.endTimeMillis;
                                SecureStore store = tripEndChecker.tripData.getLocationStore();
                                List emptyItems = CollectionsKt.emptyList();
                                List locations;
                                // Both range bounds must be non-zero. Otherwise the frequency
                                // filter receives an empty list.
                                if (rangeStart != 0L && rangeEnd != 0L) {
                                    synchronized (store.store) {
                                        LinkedList inRange = new LinkedList<>();
                                        LinkedList bounds = SecureStore.findTrailIndices(((DriveSession) store.state).timestamps, rangeStart, rangeEnd);
                                        if (bounds != null) {
                                            // The returned pair holds the last index first and
                                            // then the first index. A null result, or a negative
                                            // or reversed pair, leaves the list empty.
                                            int last = ((Number) bounds.get(0)).intValue();
                                            int index = ((Number) bounds.get(1)).intValue();
                                            if (last >= 0 && index >= 0 && index <= last) {
                                                // Copies every fix from the first index through the
                                                // last index inclusive, in time order.
                                                while (true) {
                                                    List coords = (List) ((DriveSession) store.state).gpsFixes.get(index);
                                                    double lat = ((Number) coords.get(0)).doubleValue();
                                                    double lon = ((Number) coords.get(1)).doubleValue();
                                                    int speed = ((Number) ((DriveSession) store.state).speedSamples.get(index)).intValue();
                                                    long time = ((Number) ((DriveSession) store.state).timestamps.get(index)).longValue();
                                                    float heading = ((Number) ((DriveSession) store.state).headingSamples.get(index)).floatValue();
                                                    float lane = ((Number) ((DriveSession) store.state).laneSamples.get(index)).floatValue();
                                                    inRange.add(new DrvLocation(lat, lon, speed, time, heading, lane));
                                                    if (index == last) {
                                                        break;
                                                    }
                                                    index++;
                                                }
                                            }
                                        }
                                        locations = inRange;
                                    }
                                } else {
                                    locations = emptyItems;
                                }
                                boolean frequent;
                                // A lastLocationElapsed of 0 means no location has been recorded
                                // yet, which never counts as frequent.
                                if (lastLocationElapsed != 0L) {
                                    FrequencyFilter filter = FrequencyFilter.getInstance();
                                    tripEndChecker.clock.getClass();
                                    long sinceLastLocation = SystemClock.elapsedRealtime() - lastLocationElapsed;
                                    FrequencySettings frequencySettings = tripEndChecker.batteryConfig.settings.frequency;
                                    // The filter is a shared instance, so matching runs under its
                                    // monitor.
                                    synchronized (filter) {
                                        frequent = filter.matches(lastSpeed, sinceLastLocation, ((FrequencyFilterConfig) filter.config).threshold, locations, frequencySettings);
                                    }
                                } else {
                                    frequent = false;
                                }
                                // The frequency check takes precedence over walking. When both
                                // hold, the reason is FREQ_LOC.
                                if (frequent) {
                                    uc.markStop(StopReason.FREQ_LOC);
                                } else if (tripEndChecker.walking.get()) {
                                    uc.markStop(StopReason.WALKING);
                                }
                            }
                        }
                    }
                }
                // A stop ends the trip and posts no further tick. Otherwise the tick reschedules
                // itself below.
                if (uc.shouldStop) {
                    TripDetector2.onTripEnd((TripDetector2) this.target, uc);
                } else {
                    TripDetector2 tripDetector = (TripDetector2) this.target;
                    tripDetector.clock.getClass();
                    long elapsedRealtime11 = SystemClock.elapsedRealtime();
                    TimeUpdatableObject bto = tripDetector.tripState;
                    // Persists the trip state as JSON at most once every 10000 ms of elapsed
                    // realtime.
                    if (elapsedRealtime11 - bto.getLastUpdateTimeSinceBoot() > 10000L) {
                        bto.refreshTimestamps();
                        AppServices instance = AppServices.INSTANCE;
                        String json = AppServices.getGson().toJson(bto, new TripStateTypeToken().getType());
                        tripDetector.store.putString("trp_in_st_obj", json, false);
                    }
                    // Step-detector decisions are made only while detection is enabled and the
                    // user is not walking.
                    if (tripDetector.startState.persistedState.isEnabled && !tripDetector.tripDetectionState.walking.get()) {
                        long currentTimeMillis9 = System.currentTimeMillis();
                        MotionState motionState = tripDetector.motionState;
                        TripDetectionReason current = motionState.lastAction;
                        TripDetectionReason w = TripDetectionReason.StartDetection;
                        long threshold = motionState.windowMs;
                        // Starts step detection when the last action was not a start and the time
                        // since the last activity or walk reaches the window, or when no walk or
                        // no activity is recorded and the time since the last move reaches it. For
                        // example, with a 60000 ms window and activity 70000 ms ago, detection
                        // starts.
                        decide: {
                            if (current != w) {
                                long lastActivity = motionState.lastActivityAt;
                                long timeFromActivity = lastActivity > 0L ? currentTimeMillis9 - lastActivity : 0L;
                                long lastWalk = motionState.lastWalkAt;
                                long timeFromWalk;
                                if (lastWalk > 0L) {
                                    timeFromWalk = currentTimeMillis9 - lastWalk;
                                } else {
                                    timeFromWalk = 0L;
                                }
                                long timeFromMove = currentTimeMillis9 - motionState.lastMoveAt;
                                if (timeFromActivity >= threshold || timeFromWalk >= threshold
                                        || (lastWalk == 0L && timeFromMove >= threshold || lastActivity == 0L && timeFromMove >= threshold)) {
                                    motionState.lastAction = w;
                                    break decide;
                                }
                            }
                            w = TripDetectionReason.StopDetection;
                            // Stops step detection only when the last recorded activity is the
                            // walk itself and is still inside the window. Every other case does
                            // nothing.
                            if (current != w) {
                                long lastActivity = motionState.lastActivityAt;
                                if (lastActivity != 0L) {
                                    long timeFromActivity = lastActivity > 0L ? currentTimeMillis9 - lastActivity : 0L;
                                    if (lastActivity == motionState.lastWalkAt && timeFromActivity < threshold) {
                                        motionState.lastAction = w;
                                    } else {
                                        w = TripDetectionReason.DoNothing;
                                    }
                                } else {
                                    w = TripDetectionReason.DoNothing;
                                }
                            } else {
                                w = TripDetectionReason.DoNothing;
                            }
                        }
                        // Relies on the enum's declaration order. Ordinal 0 does nothing, 1 starts
                        // and 2 stops the step detector, and any other ordinal throws.
                        int ordinal = w.ordinal();
                        if (ordinal != 0) {
                            TripEndDispatcher dispatcher = tripDetector.dependencies;
                            if (ordinal == 1) {
                                dispatcher.getDetector().startStepDetector();
                            } else if (ordinal == 2) {
                                dispatcher.getDetector().stopStepDetector(null);
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                    Handler handler = tripDetector.tripEndDetectionHandler;
                    TaskRunnable3 runnable = tripDetector.tripEndRunnable;
                    // Posts the detector's tripEndRunnable with the token "end" after 1000 ms,
                    // which keeps ticking until a stop is marked.
                    ClientUtils.postDelayedWithToken(handler, runnable, "end", 1000L);
                }
                return;
            }
            case 2:
                drainRefsAndAttach();
                return;
            case 3:
                ((SyncTask) this.target).update(0);
                return;
            case 4: {
                ViewPager pager = (ViewPager) this.target;
                // Job 4 sets the pager's scroll state to 0 and then repopulates its pages.
                ViewPagerBridge.setScrollState(pager, 0);
                ViewPagerBridge.populate(pager);
                return;
            }
            case 5: {
                Worker worker = (Worker) this.target;
                try {
                    // doWork runs on the thread calling run(). Its result, or any Throwable it
                    // throws, including errors, completes the worker's future.
                    androidx.work.ListenableWorker.Result result = worker.doWork();
                    WorkerBridge.future(worker).set(result);
                } catch (Throwable th) {
                    WorkerBridge.future(worker).setException(th);
                }
                return;
            }
            // Kinds 6, 7 and 8 are play-services-base's connection runnables (zabm, zabo, zacq); they
            // reach the library's synthetic accessors (zabq.zaj, zabq.zae, zabp.zaa, zact.zac) through LibraryFields.
            case 6:
                LibraryFields.call(zabq.class, "zaj", this.target);
                return;
            case 7: {
                Api.Client handle = (Api.Client) LibraryFields.call(zabq.class, "zae", LibraryFields.get(this.target, "zaa"));
                // The disconnect message is the client's class name followed by the fixed sign-out
                // text.
                handle.disconnect(handle.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 8:
                ((zacs) LibraryFields.call(zact.class, "zac", this.target)).zae(new ConnectionResult(4));
                return;
            case 9:
                releaseWakeLockOnTimeout();
                return;
            case 10: {
                IOException e = new IOException("TIMEOUT");
                // Fails the call with an IOException reading TIMEOUT. The warning is logged only
                // when fail returns true.
                if (((RpcCall) this.target).fail(e)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 11:
                invokePendingCallback();
                return;
            case 12:
                ((TripStateHolder) this.target).components.startServices();
                return;
            case 13:
                onAppBackgrounded();
                return;
            case 14:
                initializeComponents();
                return;
            default: {
                // Every id not handled above runs this trigger registration job.
                ScreenComponent component = (ScreenComponent) this.target;
                EligibilityStore store = component.eligibilityStore;
                ScreenComponent.checkInitialized(store);
                store.refresh();
                // Only an eligibility value of exactly 1 registers triggers. The Runner with kind
                // 3 runs on a new thread over the trigger manager, so this call returns at once.
                if (store.getEligibility() == 1L) {
                    TriggerManager triggerManager = component.triggerManager;
                    ScreenComponent.checkActive(triggerManager);
                    Runner runner = new Runner(3);
                    runner.target = triggerManager;
                    new Thread(runner).start();
                } else {
                    MeasurementLogger log = component.logger;
                    ScreenComponent.checkLogger(log);
                    // A store with any other eligibility value only logs that the app is not
                    // eligible.
                    log.triggerLog.info("registerTrigger called but app not eligible");
                }
                return;
            }
        }
    }
}
