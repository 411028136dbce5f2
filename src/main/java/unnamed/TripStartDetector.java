/*
 * Watches incoming locations during a speed check and decides when the check ends, either because
 * enough recent fast samples have piled up or because a caller invokes stopDetection.
 * onLocationChanged runs each fix through updateAccuracyStats and recordLocation, which update the
 * shared stats, the recorded location list and a ring buffer of speeds whose index wraps at 600;
 * the count of recent fast samples is then compared with btCountThreshold. stopDetection runs its
 * teardown once, cancels listeners, receivers and scheduled callbacks, reports the check's result
 * and hands control back to the owning recorder through endCallback. checkWatchdog widens the
 * watchdog window from the bt trigger config, and the static helpers log Wi-Fi state and match ids
 * against a set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.privilia.core.data.device.wifi.WifiEventRecorder;
import com.privilia.core.driving.crash.CrashDetectionHelper;
import com.privilia.intsdk.model.data.DrvLocation;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Class for detecting start of trip recording using location and possibly other sources
 */
public final class TripStartDetector implements LocationListener3 {
    public final AtomicBoolean finished = new AtomicBoolean();
    public final TripStartState startState;
    public final LocationProvider2 locationProvider;
    public final DriveSession tripDataSource;
    /**
     * object for storing statistic info during moving period, and saving this info at the end of the moving period
     */
    public final SessionTimer speedCheckInfo;
    /**
     * Its recorder is cast to TripRecorder3 wherever a context or data source is needed, so it
     * must hold a TripRecorder3.
     */
    public final DetectionCallback internalProvider;
    /**
     * Set by stopDetection so its teardown runs on the first call only; checkWatchdog also does
     * nothing once it is set.
     */
    public final AtomicBoolean stopped = new AtomicBoolean();
    public DetectionEndCallback endCallback;
    /**
     * Counters for the check: totalCount and goodCount from updateAccuracyStats, overCount and
     * maxSpeed from recordLocation, and duration filled in by stopDetection; the whole object goes
     * to sendLocationEvent when the check ends.
     */
    public TripStats speedCheckStats = new TripStats();
    public SpeedCheckTimeoutTask watchDogRunnable;
    /**
     * lastLocation and currentLocation both end up as the latest recorded fix; stopDetection uses
     * lastLocation for the Wi-Fi end event and currentLocation for the geo update, and each stays
     * null if no fix arrived.
     */
    public DrvLocation lastLocation;
    /**
     * The first recorded fix; setting it is what limits the stored-coordinate distance log to a
     * single run.
     */
    public DrvLocation startLocation;
    public DrvLocation currentLocation;
    public TripStartReceiver firstReceiver;
    public TripStartReceiver secondReceiver;
    /**
     * elapsedRealtime in milliseconds when the check began; zero means unset, in which case
     * stopDetection records no duration.
     */
    public long startElapsedTime;
    /**
     * In seconds; checkWatchdog raises it to the bt window and reschedules the watchdog only while
     * it is below that window.
     */
    public long watchdogDeadline;
    /** The watchdog window a start is set up with: a BT car's record-immediately value, else the speed-check watchdog timeout. */
    public long recordImmediatelyTimeout;
    /**
     * Minimum count of recent fast speed samples that ends detection in onLocationChanged;
     * checkWatchdog sets it from the bt trigger config.
     */
    public long btCountThreshold;
    /**
     * Both handlers run on the main looper; stopDetection clears every callback on each, and
     * checkWatchdog clears mainHandler before reposting the watchdog.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler stopHandler = new Handler(Looper.getMainLooper());
    public ReportBuilder walkingDetector;
    public final StorageManager dataCollectorConfig;
    public final TripConfig2 sessionState;
    public final Clock configHolder;
    /**
     * Buffer of recent speed samples that recordLocation writes and onLocationChanged counts;
     * setSpeedSamples swaps it for both.
     */
    public SlidingWindowCounter speedHistory = new SlidingWindowCounter();
    /**
     * Counts fixes under the accuracy limit, alongside speedCheckStats.goodCount.
     */
    public final AtomicInteger accurateFixCount = new AtomicInteger(0);
    /**
     * Once set, later fixes skip all processing, even before stopDetection has removed the
     * listener.
     */
    public final AtomicBoolean speedDetected = new AtomicBoolean(false);
    public final TypedHolder capacityQueue = new TypedHolder(26);
    public final Analytics logger;
    /** The motion monitor the trip recorder starts with the check (MotionMonitor); stopDetection stops it. */
    public final MotionMonitor motionMonitor = new MotionMonitor();

    /**
     * Reads the config, the settings store and the Clock from the recorder once, here; if the
     * recorder is not a TripRecorder3, the cast throws ClassCastException.
     */
    public TripStartDetector(TripStartState startState, LocationProvider2 locationProvider, DriveSession tripDataSource,
                             SessionTimer speedCheckInfo, DetectionCallback mInternalProvider) {
        super();
        this.startState = startState;
        this.locationProvider = locationProvider;
        this.tripDataSource = tripDataSource;
        this.speedCheckInfo = speedCheckInfo;
        this.internalProvider = mInternalProvider;

        stopped.set(false);
        final TripRecorder3 recorder = (TripRecorder3) mInternalProvider.recorder;
        sessionState = recorder.config;
        this.dataCollectorConfig = recorder.settingsStore;
        this.configHolder = (Clock) recorder.sensorConfigLazy.getValue();
        logger = Analytics.getInstance();
    }

    // The fields under the names the trip recorder sets them by when it starts a speed check.
    public final TripConfig2 getConfig() { return sessionState; }

    public final Analytics getAnalytics() { return logger; }

    public final Handler getHandler() { return mainHandler; }

    /** The window, in seconds, that the watchdog is scheduled for. */
    public final long getDropTimeout() { return watchdogDeadline; }

    /**
     * Lowering this below the bt window lets the next checkWatchdog call reschedule the watchdog;
     * setting it to the window or above prevents that.
     */
    public final void setDropTimeout(long seconds) { this.watchdogDeadline = seconds; }

    public final long getStartElapsed() { return startElapsedTime; }

    public final void setStartElapsed(long elapsed) { this.startElapsedTime = elapsed; }

    public final SlidingWindowCounter getSpeedSamples() { return speedHistory; }

    public final void setSpeedSamples(SlidingWindowCounter samples) { this.speedHistory = samples; }

    public final TripStartReceiver getLocalReceiver() { return firstReceiver; }

    public final void setLocalReceiver(TripStartReceiver receiver) { this.firstReceiver = receiver; }

    public final TripStartReceiver getSystemReceiver() { return secondReceiver; }

    public final void setSystemReceiver(TripStartReceiver receiver) { this.secondReceiver = receiver; }

    public final SpeedCheckTimeoutTask getWatchdogRunnable() { return watchDogRunnable; }

    public final void setWatchdogRunnable(SpeedCheckTimeoutTask task) { this.watchDogRunnable = task; }

    /**
     * Equality uses only the five constructor arguments and ignores all mutable detection state,
     * so two detectors over the same collaborators compare equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TripStartDetector)) return false;
        TripStartDetector other = (TripStartDetector) object;
        return Objects.equals(this.startState, other.startState) && Objects.equals(this.locationProvider, other.locationProvider) && Objects.equals(this.tripDataSource, other.tripDataSource) && Objects.equals(this.speedCheckInfo, other.speedCheckInfo) && Objects.equals(this.internalProvider, other.internalProvider);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each constructor argument directly, so all five must be non-null here,
        // although equals tolerates nulls.
        int hash = startState.hashCode();
        hash = 31 * hash + locationProvider.hashCode();
        hash = 31 * hash + tripDataSource.hashCode();
        hash = 31 * hash + speedCheckInfo.hashCode();
        hash = 31 * hash + internalProvider.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "TripStartDetector(startState=" + startState +
                ", locationProvider=" + locationProvider +
                ", tripDataSource=" + tripDataSource +
                ", speedCheckInfo=" + speedCheckInfo +
                ", internalProvider=" + internalProvider + ')';
    }

    /**
     * The fix is logged before the speedDetected check, so fixes that arrive after detection still
     * reach the logger.
     */
    @Override
    public final void onLocationChanged(DrvLocation location) {
        Context context = ((TripRecorder3) this.internalProvider.recorder).context;
        logger.logLocation(context, location, false);

        try {
            if (!speedDetected.get()) {
                updateAccuracyStats(location);
                recordLocation(location);
                // The result of countRecent for the configured window and minimum speed decides
                // the outcome: with btCountThreshold 3, a count of 3 or more sets speedDetected
                // and calls stopDetection(true, SPEED), while 2 leaves detection running.
                long significantCount = this.speedHistory.countRecent(sessionState.detection.speedCheck.detection.windowSeconds, sessionState.speedLimits.minSpeedKmh);
                if (significantCount >= btCountThreshold) {
                    this.speedDetected.set(true);
                    stopDetection(true, StopReason.SPEED);
                }
            }
        } catch (Exception e) {
            // Any exception above, including a malformed stored coordinate string in
            // recordLocation, is logged as a debug event with its message, and the remaining steps
            // for this fix are skipped.
            Analytics.getInstance().log(AnalyticsEvent2.debug, e.getMessage());
        }
    }

    /**
     * A fix counts as accurate only when its accuracy is strictly below the configured
     * nMaxValidGPSAccuracy value: with a limit of 50, 49.9 counts and 50 does not; totalCount
     * grows for every fix.
     */
    public final void updateAccuracyStats(DrvLocation location) {
        speedCheckStats.totalCount++;
        double gpsThreshold = AppConfig.getInt("nMaxValidGPSAccuracy", sessionState.appConfig.settings.gpsParams);
        if (location.accuracy < gpsThreshold) {
            accurateFixCount.incrementAndGet();
            speedCheckStats.goodCount++;
        }
    }

    /**
     * Stores the fix, tracks the first, last and current fix, updates the over-speed and
     * maximum-speed stats, and writes speed samples into the ring buffer.
     */
    public final void recordLocation(DrvLocation location) {
        this.speedCheckInfo.locations.add(location);
        AppServices.getApplicationApi().log("Location : lat/lon " + location.lat + "," + location.lon + " ,acc  " + location.accuracy + ", spd " + (int) location.speedKMH + "km");
        lastLocation = location;
        // Only the first fix reaches this block; it logs the distance to coordinates stored under
        // la_tr_en, or 0.0 when none are stored.
        if (startLocation == null) {
            startLocation = location;
            String coords = dataCollectorConfig.getString("la_tr_en", null);
            double[] coordinates;
            if (coords != null) {
                // The stored value is comma separated as two or three numbers; with two parts the
                // third defaults to 0.0, and only the first two feed the distance, while fewer
                // than two parts or non-numeric text throws.
                String[] parts = ((Collection<String>) StringUtils.split(coords, new String[]{","})).toArray(new String[0]);
                coordinates = new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                        parts.length == 2 ? 0.0 : Double.parseDouble(parts[2])};
            } else {
                coordinates = null;
            }
            double distance = 0.0D;
            if (coordinates != null) {
                distance = ClientUtils.distanceBetween(location.lat, location.lon, coordinates[0], coordinates[1]);
            }

            this.logger.log(AnalyticsEvent2.speed_start_dist, distance + "");
        }

        this.currentLocation = location;
        // Speed stats use only fixes that report a speed; overCount needs a speed strictly above
        // minSpeedKmh.
        if (location.isHasSpeed && location.speedKMH > this.sessionState.speedLimits.minSpeedKmh) {
            ++this.speedCheckStats.overCount;
        }

        if (location.isHasSpeed && location.speedKMH > this.speedCheckStats.maxSpeed) {
            this.speedCheckStats.maxSpeed = location.speedKMH;
        }

        if (location.isHasSpeed) {
            int speed = (int) location.speedKMH;
            // store the sample in the ring buffer of recent speeds
            synchronized (this.speedHistory.lock) {
                // A buffer whose initialized flag is false is reset before the first write.
                if (!this.speedHistory.initialized) {
                    this.speedHistory.reset();
                }
                try {
                    // Timestamps are stored in whole epoch seconds and speeds are truncated to
                    // whole km/h, so 47.9 is stored as 47.
                    long now = new Date().getTime() / 1000;
                    int index = this.speedHistory.index;
                    this.speedHistory.timestamps[index] = now;
                    this.speedHistory.values[index] = speed;
                    // The write index wraps at 600, so the buffer keeps the latest 600 samples:
                    // after slot 599 is written the index returns to 0, and the next sample
                    // overwrites the oldest.
                    if ((this.speedHistory.index = index + 1) >= 600) {
                        this.speedHistory.index = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ends the check: tears down listeners and callbacks, records the duration, reports the end,
     * requests follow-up location work and hands the outcome to endCallback.
     */
    public final void stopDetection(boolean drivingFound, StopReason reason) {
        // The first call sets stopped and does all the work; later calls return without effect.
        if (!this.stopped.get()) {
            this.stopped.set(true);
            this.locationProvider.removeListener(this);
            this.motionMonitor.stop();
            // Clearing both handlers cancels the pending watchdog and any other posted work, so
            // nothing fires after the check has ended.
            this.stopHandler.removeCallbacksAndMessages(null);
            this.mainHandler.removeCallbacksAndMessages(null);
            // unregisterReceiver throws when the receiver is not registered; each unregister is
            // wrapped so one failure does not halt the rest of the teardown.
            try {
                if (this.firstReceiver != null) {
                    ((TripRecorder3) this.internalProvider.recorder).context.unregisterReceiver(this.firstReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ((TripRecorder3) this.internalProvider.recorder).context.unregisterReceiver(this.secondReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TaskListener holder = (TaskListener) this.walkingDetector.holder;
            holder.dispose();
            ComponentRuntime stepCounterDataSource = ((TripRecorder3) this.internalProvider.recorder).stepCounterDataSource;

            stepCounterDataSource.stopStepDetector(null);
            ProxyHolder activityRecognitionDataSource = ((TripRecorder3) this.internalProvider.recorder).activityRecognitionDataSource;

            Context context = ((TripRecorder3) this.internalProvider.recorder).context;
            if (context != null) {
                // Failures unregistering this receiver are ignored without any logging.
                try {
                    context.unregisterReceiver((DispatchingReceiver) activityRecognitionDataSource.primary);
                } catch (Exception e) {
                }
            }

            // Duration is whole seconds since the check began, so 95,400 ms elapsed gives 95; it
            // is skipped while startElapsedTime is still 0.
            if (this.startElapsedTime != 0L) {
                this.speedCheckStats.duration = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - this.startElapsedTime);
                TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - this.startElapsedTime);
            }

            Logger2.log(((TripRecorder3) this.internalProvider.recorder).context, this.sessionState, SessionType.speed_check, ConnectionState.end, null);
            // With a recorded fix, WifiEventRecorder gets it directly; otherwise the last known
            // fused location is requested, and only when FileUtil.isAvailable allows it.
            if (this.lastLocation != null) {
                WifiEventRecorder.record(SessionType.speed_check, ConnectionState.end, this.lastLocation);
            } else {
                Context wifiContext = ((TripRecorder3) this.internalProvider.recorder).context;
                TripListener2 listener = new TripListener2(23);
                ValueWrapper wifiResult = new ValueWrapper();
                FusedLocationProviderClient wifiScheduler = ClientFactory.createClient(wifiContext);
                if (FileUtil.isAvailable(AppServices.getAppContext())) {
                    wifiScheduler.getLastLocation().addOnCompleteListener(new MultiCallback2(wifiResult, 20, listener));
                }
            }

            if (this.currentLocation == null) {
                this.logger.logEvent(AnalyticsEvent2.speed_stop_no_loc_fetch);
                this.logger.log(AnalyticsEvent2.develop, "can't update CUR - null loc");
            }

            DrvLocation updatedLocation = this.currentLocation;
            if (updatedLocation == null) {
                updatedLocation = null;
            }

            GeoTripManager geoTripManager = GeoTripManager.instance;
            Context geoContext = ((TripRecorder3) this.internalProvider.recorder).context;
            // The geo update takes one of three paths: with no current fix it asks the fused
            // client for the last location, a valid fix is sent directly with SPEED_DETECT_END,
            // and an invalid fix starts the location service with 5 and that same reason.
            if (GeoTripManager.isGeoUpdateAllowed()) {
                Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd - spd detect end");
                if (updatedLocation == null) {
                    PackageHelper packageHelper = new PackageHelper(geoContext, false);
                    SuccessLocationCallback action = new SuccessLocationCallback(22, packageHelper);
                    ValueWrapper geoResult = new ValueWrapper();
                    FusedLocationProviderClient geoScheduler = ClientFactory.createClient(geoContext);
                    if (FileUtil.isAvailable(AppServices.getAppContext())) {
                        geoScheduler.getLastLocation().addOnCompleteListener(new MultiCallback2(geoResult, 20, action));
                    }
                } else if (GeoTripManager.isLocationValid(updatedLocation)) {
                    geoTripManager.sendLocationWithReason(updatedLocation, Account2.SPEED_DETECT_END);
                } else {
                    int FORCE_STOP_MAX_SPEED = 5;
                    GeoTripManager.startLocationService(geoContext, FORCE_STOP_MAX_SPEED, Account2.SPEED_DETECT_END.getName(), updatedLocation);
                }
            }

            // Both background jobs are enqueued with SOFT_REPLACE whichever way detection ended.
            AppUtils3.enqueueDataSync(ReplaceMode.SOFT_REPLACE);
            AppUtils3.enqueueDataCheck(ReplaceMode.SOFT_REPLACE);
            final Context context1 = ((TripRecorder3) this.internalProvider.recorder).context;
            // A further last-location request passes its result to an Encryptor built around this
            // detector.
            Encryptor requestTask = new Encryptor(7, this);
            ValueWrapper requestResult = new ValueWrapper();
            FusedLocationProviderClient requestScheduler = ClientFactory.createClient(context1);
            if (FileUtil.isAvailable(AppServices.getAppContext())) {
                requestScheduler.getLastLocation().addOnCompleteListener(new MultiCallback2(requestResult, 20, requestTask));
            }
            // The end reason is stored on speedCheckInfo before it is handed to tripDataSource, so
            // the data source receives the finished check.
            this.speedCheckInfo.endReason = reason;
            this.tripDataSource.timer = this.speedCheckInfo;
            // No driving: log every recorded fix as speed(accuracy), report a false alarm, and let
            // the owner return to idle.
            if (!drivingFound) {
                int size = this.speedCheckInfo.locations.size();
                String accuracys = "[";
                if (this.speedCheckInfo.locations.isEmpty()) {
                    accuracys = "empty";
                } else {
                    synchronized (this.speedCheckInfo.locations) {
                        Iterator it = this.speedCheckInfo.locations.iterator();

                        while (it.hasNext()) {
                            DrvLocation location = (DrvLocation) it.next();
                            // Speeds are truncated: fixes with speeds 12.7 and 30.2 and accuracies
                            // 8.5 and 4.0 give "[12(8.5),30(4.0),]", trailing comma included; an
                            // empty list logs "empty".
                            accuracys = accuracys + (int) location.speed + "(" + location.accuracy + ")" + ",";
                        }
                    }

                    String closed = accuracys + "]";
                    accuracys = closed;
                }

                String msg = "Accuracy data size " + size + " : " + accuracys;
                this.logger.log(AnalyticsEvent2.debug, msg);
                AnalyticsEvent2 stopEvent = AnalyticsEvent2.speed_stop_false_alarm;
                TripState2 tripState = this.startState.persistedState.config;

                CommonUtils2.sendLocationEvent(tripState, reason, stopEvent, this.speedCheckStats, this.speedCheckInfo);
                DetectionEndCallback callback = this.endCallback;
                // Without an endCallback the event is still sent, but the recorder is never told
                // to stop.
                if (callback != null) {
                    Analytics.getInstance().log(AnalyticsEvent2.develop, "driving - strt detector ,driving not found : " + reason);
                    TripRecorder3 owner = (TripRecorder3) callback.target;
                    owner.clearSpeedCheck();
                    owner.clearDetectors();
                    TripRecorder2 dataCollector = owner.dataCollector;
                    dataCollector.stopDataCollection();
                    CrashDetectionHelper acnMonitor = owner.getCrashDetectionHelper();
                    if (acnMonitor != null) {
                        acnMonitor.stopListening();
                    }
                    owner.returnToIdle();
                }
            } else {
                AnalyticsEvent2 stopEvent = AnalyticsEvent2.speed_stop_trip_started;
                TripState2 tripState = this.startState.persistedState.config;

                CommonUtils2.sendLocationEvent(tripState, reason, stopEvent, this.speedCheckStats, this.speedCheckInfo);
                // With an endCallback, the owner's location provider is moved to the passive
                // provider before onDrivingFound is called.
                DetectionEndCallback callback = this.endCallback;
                if (callback != null) {
                    Analytics.getInstance().log(AnalyticsEvent2.develop, "driving - strt detect , driving found : " + reason);
                    LocationProvider providerType = LocationProvider.PASSIVE_PROVIDER;
                    TripRecorder3 owner = (TripRecorder3) callback.target;
                    LocationProvider2 ownerProvider = owner.locationProvider;
                    // Only a LocationCollector is moved to the passive provider, and it
                    // is stopped and restarted around the switch; other providers keep running as
                    // they are.
                    if (ownerProvider instanceof LocationCollector) {
                        LocationCollector switchable = (LocationCollector) ownerProvider;
                        switchable.stop();
                        switchable.setProvider(providerType);
                        switchable.start();
                    }
                    owner.onDrivingFound();
                }
            }
        }

    }

    /**
     * Logs a wifi_data_collection_sync event whose JSON payload holds state connect or disconnect
     * and, when message is non-null, name; for true and "Home" it holds "connect" and "Home". JSON
     * errors are rethrown unchecked through sneakyThrow.
     */
    public static final void sendWifiState(TripStartDetector detector, boolean isConnected, String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("state", isConnected ? "connect" : "disconnect");
            if (message != null) {
                jsonObject.put("name", message);
            }

            AnalyticsEvent2 level = AnalyticsEvent2.wifi_data_collection_sync;
            String payload = jsonObject.toString();
            detector.logger.log(level, payload);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Removes every colon-separated part of input from ids, changing the caller's set, and reports
     * a false alarm only when the set ends up empty: ids {a, b} with "a:b" returns true, with "a"
     * leaves {b} and returns false. Null or empty input, or null ids, returns false without
     * touching ids.
     */
    public static final boolean isFalseAlarm(TripStartDetector detector, SortedSet ids, String input) {
        if (input != null && !input.equals("")) {
            String[] parts = ((Collection<String>) StringUtils.split(input, new String[]{":"})).toArray(new String[0]);
            if (ids == null) {
                return false;
            } else {
                for (String element : parts) {
                    ids.remove(element);
                }

                if (ids.isEmpty()) {
                    detector.logger.log(AnalyticsEvent2.develop, "new enter back to geofence - FALSE ALARM, stopSelf");
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Sets btCountThreshold and, when the current watchdog window is shorter than the bt window,
     * reschedules the watchdog for what is left of that window measured from startElapsedTime.
     */
    public static final void checkWatchdog(TripStartDetector detector) {
        if (!detector.stopped.get()) {
            detector.btCountThreshold = detector.sessionState.detection.connectivityTriggersConfig.btTriggerConfig.threshold;
            long windowSeconds = detector.sessionState.detection.connectivityTriggersConfig.btTriggerConfig.window;
            if (detector.watchdogDeadline < windowSeconds) {
                // With a 300 s window, a deadline of 120 and 45 s since the start, remaining is
                // 255, so the watchdog is reposted 255 s out and watchdogDeadline becomes 300.
                long spentSeconds = (SystemClock.elapsedRealtime() - detector.startElapsedTime) / 1_000;
                long remaining = windowSeconds - spentSeconds;
                long delaySeconds = Math.min(remaining, windowSeconds);
                detector.watchdogDeadline = windowSeconds;
                Handler localHandler = detector.mainHandler;
                // Every callback on mainHandler is removed first, so the old watchdog post is
                // replaced rather than duplicated.
                localHandler.removeCallbacksAndMessages(null);

                ClientUtils.postDelayedWithToken(localHandler, detector.watchDogRunnable, "td_watchdog", TimeUnit.SECONDS.toMillis(delaySeconds));
                String message = "bt detected while running, duration = " + detector.watchdogDeadline + " ,min count = " + detector.btCountThreshold;
                detector.logger.log(AnalyticsEvent2.develop, message);
            }
        }

    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape; the declared return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
