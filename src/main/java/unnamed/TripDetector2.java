/*
 * Follows one active trip from the location updates it receives until the trip is finished. Each
 * location adds to the miles driven, movement times and the shared trip stats, and stop only
 * records the first stop reason. The static finishTrip tears down receivers, the location
 * listener, the walking detector and the end-detection handler thread, then adjusts and stores the
 * end state. With an end listener set, it then hands the trip to that listener's recorder. The
 * recorder either discards an invalid trip or sends a route tail, clears stale gaps and waits on
 * device events and the upload queue before ending the trip.
 */
package unnamed;

import android.content.Context;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.privilia.core.data.device.TimeUpdatableObject;
import com.privilia.core.data.device.TripStateObject;
import com.privilia.core.data.sensors.SensorMetadataWriter;
import com.privilia.core.driving.crash.CrashDetectionHelper;
import com.privilia.intsdk.model.data.DrvLocation;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TripDetector2 implements LocationListener3 {
    public final TripConfig2 config;
    public LocationReceiver globalEventReceiver;
    public final StorageManager eventLogger;
    /**
     * Most recent location, null until the first update. Only onLocationChanged sets it, and it is
     * the base for the next distance step.
     */
    public DrvLocation lastLocation;
    public LocationReceiver localEventReceiver;
    public TraceWrapper endDetector;
    public final LocationProvider2 listener;
    public final TripEndDispatcher dependencies;
    /**
     * Movement tracker built in the constructor with threshold minSpeed and the default trip-end
     * timeout.
     */
    public final MotionState speedFilter;
    public final Analytics logger;
    public ReportBuilder walkingDetector;
    public Handler tripEndDetectionHandler;
    public final TripStartState startState;
    public TaskRunnable3 tripEndRunnable;
    /**
     * Holds distance, movement times, stats and the stop request that stop and onLocationChanged
     * update.
     */
    public final CollectionTimer tripDetectionState;
    public final Clock settings;

    public final TripStateObject tripState;

    /** The clock, store and motion state again, under the names the end-of-trip check reads. */
    public final Clock clock;
    public final StorageManager store;
    public final MotionState motionState;

    public final TraceWrapper getEndListener() {
        return endDetector;
    }

    public final void setEndListener(TraceWrapper listener) {
        this.endDetector = listener;
    }

    public final LocationReceiver getAirplaneModeReceiver() {
        return globalEventReceiver;
    }

    public final void setAirplaneModeReceiver(LocationReceiver receiver) {
        this.globalEventReceiver = receiver;
    }

    public final Handler getEndHandler() {
        return tripEndDetectionHandler;
    }

    public final void setEndHandler(Handler handler) {
        this.tripEndDetectionHandler = handler;
    }

    /**
     * Config, clock and storage come from the recorder inside dependencies, which must be a
     * TripRecorder3. The timeout is converted from seconds to milliseconds, so 300 gives 300000.
     */
    public TripDetector2(TripStartState startState, TripRecorder2 dataCollector, LocationProvider2 listener, TripEndDispatcher dependencies) {
        Intrinsics.checkNotNullParameter(startState, "startState");
        Intrinsics.checkNotNullParameter(dataCollector, "dataCollector");
        this.startState = startState;
        this.listener = listener;
        this.dependencies = dependencies;
        TripRecorder3 recorder = (TripRecorder3) dependencies.recorder;
        this.config = recorder.config;
        this.settings = (Clock) recorder.clock.getValue();
        this.eventLogger = recorder.storageManager;
        Analytics analytics = Analytics.getInstance();
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
        this.logger = analytics;
        this.tripDetectionState = new CollectionTimer(recorder.context, startState, this.settings, this.config, dataCollector, this.logger);
        float minSpeed = this.config.speedConfig.minSpeed;
        long toMillis = TimeUnit.SECONDS.toMillis(this.config.detection.tripEndConfig.timeoutDefSec);
        this.speedFilter = new MotionState(minSpeed, toMillis);
        this.tripState = new TripStateObject(startState.startTime);
        this.clock = this.settings;
        this.store = this.eventLogger;
        this.motionState = this.speedFilter;
    }

    /** The end-of-trip check's name for finishTrip. */
    public static final void onTripEnd(TripDetector2 detector, TripEndState endState) {
        finishTrip(detector, endState);
    }

    /**
     * Unregistering either receiver is wrapped in try/catch, so a receiver that was never set or
     * already unregistered does not stop teardown. A missing walking detector or end handler does
     * throw out of this method, so both must be set before it runs.
     */
    public static final void finishTrip(TripDetector2 detector, TripEndState endState) {
        detector.logger.log(AnalyticsEvent2.develop, "driving - finishing");
        TripEndDispatcher dispatcher = detector.dependencies;
        try {
            Context context = ((TripRecorder3) dispatcher.recorder).context;
            LocationReceiver receiver = detector.localEventReceiver;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("localEventReceiver");
                throw null;
            }
        } catch (Exception e) {
        }
        try {
            Context context = ((TripRecorder3) dispatcher.recorder).context;
            LocationReceiver receiver = detector.globalEventReceiver;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("globalEventReceiver");
                throw null;
            }
        } catch (Exception e) {
        }
        LocationProvider2 listener = detector.listener;
        if (listener != null) {
            listener.removeListener(detector);
        }
        ReportBuilder walkingDetector = detector.walkingDetector;
        if (walkingDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("walkingDetector");
            throw null;
        }
        ((TaskListener) walkingDetector.holder).dispose();
        Handler handler = detector.tripEndDetectionHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripEndDetectionHandler");
            throw null;
        }
        // Drops every pending callback on the end-detection handler before quitting its looper, so
        // no end check runs after teardown.
        handler.removeCallbacksAndMessages(null);
        Looper looper = handler.getLooper();
        if (looper != null) {
            looper.quit();
        }
        // The stored start-state object is always removed. A finish-state object is stored only
        // when the reason is LOW_BATTERY.
        detector.eventLogger.remove("trp_in_st_obj");
        if (endState.reason == StopReason.LOW_BATTERY) {
            TimeUpdatableObject object = new FinishState();
            object.refreshTimestamps();
            StorageManager storage = detector.eventLogger;
            ServiceLocator locator = ServiceLocator.INSTANCE;
            storage.put("trp_fnsh_st_obj", AppServices.getGson().toJson(object, new ItemTypeToken().getType()), false);
        }
        // A hidden simulation trip has its reason replaced with SIMULATION. This happens before
        // the crash-state mapping below, which therefore sees SIMULATION.
        PersistedState trigger = detector.startState.persistedState;
        if (trigger.lastSync == DriveMode.SIMULATION && trigger.isHidden) {
            StopReason simulation = StopReason.SIMULATION;
            Intrinsics.checkNotNullParameter(simulation, "<set-?>");
            endState.reason = simulation;
        }
        // Stats are attached whether or not an end listener is set. Without one, nothing below
        // runs and the trip is only torn down.
        endState.stats = detector.tripDetectionState.stats;
        TraceWrapper endDetector = detector.endDetector;
        if (endDetector != null) {
            Analytics.getInstance().log(AnalyticsEvent2.develop, "driving - end detector ,stop detected : " + endState.reason);
            TripRecorder3 recorder = (TripRecorder3) endDetector.value;
            CrashDetectionHelper acn = recorder.getCrashDetectionHelper();
            if (acn != null) {
                CrashManager helper = acn.crashDetectHelper;
                if (helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("crashDetectHelper");
                    throw null;
                }
                CrashTripStateCompanion companion = CrashTripState.Companion;
                StopReason stopReason = endState.reason;
                companion.getClass();
                Intrinsics.checkNotNullParameter(stopReason, "stopReason");
                CrashTripState crashTripState;
                // Each reason maps to its own crash-trip state. Any reason not listed falls to the
                // undefined state.
                switch (stopReason) {
                    case TIMEOUT_DEF:
                        crashTripState = CrashTripState.CrashTripStateEndedTimeoutDefault;
                        break;
                    case TIMEOUT_EXT:
                        crashTripState = CrashTripState.CrashTripStateEndedTimeoutExtended;
                        break;
                    case WALKING:
                        crashTripState = CrashTripState.CrashTripStateEndedWalking;
                        break;
                    case LOW_BATTERY:
                        crashTripState = CrashTripState.CrashTripStateEndedLowBattery;
                        break;
                    case SIMULATION:
                        crashTripState = CrashTripState.CrashTripStateEndedSimulation;
                        break;
                    case MANUAL:
                        crashTripState = CrashTripState.CrashTripStateEndedHostingApp;
                        break;
                    default:
                        crashTripState = CrashTripState.CrashTripStateEndedUndefined;
                        break;
                }
                helper.setState(crashTripState);
            }
            // Data collection is stopped before the trip is judged valid or invalid.
            TripRecorder2 collector = recorder.dataCollector;
            if (collector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataCollector");
                throw null;
            }
            collector.stopDataCollection();

            TripStartState startState = recorder.startState;
            if (startState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startState");
                throw null;
            } else if (startState.persistedState.lastSync != DriveMode.MANUAL) {
                TripRecorder2 checkedCollector = recorder.dataCollector;
                if (checkedCollector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataCollector");
                    throw null;
                } else if (checkedCollector.hasNoPendingEvent()) {
                    TripRecorder2 invalidCollector = recorder.dataCollector;
                    if (invalidCollector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataCollector");
                        throw null;
                    }
                    TripRecorder allSensorsDataCollector = invalidCollector.allSensorsCollector;
                    if (allSensorsDataCollector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allSensorsDataCollector");
                        throw null;
                    }
                    FileLogger dumpManager = allSensorsDataCollector.dumpManager;
                    if (dumpManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dumpManager");
                        throw null;
                    }
                    // Errors from flushing or closing the dump writer are ignored, so cleanup
                    // continues.
                    Writer writer = dumpManager.writer;
                    try {
                        writer.flush();
                        writer.close();
                    } catch (Exception e) {
                    }
                    SensorMetadataWriter sensorReader = allSensorsDataCollector.sensorSession;
                    if (sensorReader != null) {
                        AtomicBoolean stopFlag = sensorReader.started;
                        if (stopFlag != null) {
                            stopFlag.set(true);
                        }
                    }
                    CrashDetectHelper crashRecorder = allSensorsDataCollector.secondaryRecorder;
                    if (crashRecorder != null) {
                        CarAnimationHeaderBinding output = (CarAnimationHeaderBinding) ((RecordingHandle) crashRecorder.session.recording).handler;
                        output.close();
                        TripDataExporter exporter = (TripDataExporter) output.handler;
                        exporter.getClass();
                        StorageFolder folder = StorageFolder.TEMP_CONTENT;
                        // The temp file name is the exporter's file name with ".txt" appended.
                        String fileName = ((String) exporter.fileName).concat(".txt");
                        AppServices.getFileSystemManager().deleteFile(folder, fileName);
                    }
                    TripCache cache = invalidCollector.getTripCache();
                    cache.cachedStart = null;
                    cache.cachedEnd = null;
                    cache.cachedPath = null;
                    Analytics.getInstance().log(AnalyticsEvent2.debug, "driving - invalid driving (invalid trip data), discard data");
                    // Listeners are told the trip ended before endTrip runs, with false as the
                    // second argument.
                    recorder.notifyState(Account2.TRIP_END);
                    recorder.endTrip(endState, false);
                    return;
                }
            }
            TripDetector2 tripDetector = recorder.tripDetector;
            DrvLocation detectorLocation = tripDetector != null ? tripDetector.lastLocation : null;
            GeoTripManager notifier = GeoTripManager.instance;
            DriveSession source = recorder.tripDataSource;
            if (source == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tripDataSource");
                throw null;
            }
            DrvLocation location = source.lastLocation;
            LinkedList tripLocList = source.gpsFixes;
            Intrinsics.checkNotNullParameter(recorder.context, "context");
            Intrinsics.checkNotNullParameter(tripLocList, "tripLocList");
            // A route tail is built only when a geo update is allowed, and needs at least two
            // route points. Otherwise an empty list is dispatched.
            if (GeoTripManager.isGeoUpdateAllowed()) {
                ArrayList list = new ArrayList<>();
                DrvLocation[] drvLocations = new DrvLocation[0];
                if (tripLocList.size() >= 2) {
                    ArrayList accList = new ArrayList<>();
                    DrvLocation lastLocation = null;
                    // Distance from ClientUtils.distanceBetween is treated as meters here, as the
                    // miles conversion in onLocationChanged shows. The first kept point must be
                    // 1000 from the last route point, and each later one 750 from the previous
                    // kept point.
                    int spacing = 1000;
                    // Walk the route backwards, keeping up to four points spaced apart
                    for (int index = tripLocList.size() - 1; index >= 0; index--) {
                        LinkedList point = (LinkedList) tripLocList.get(index);
                        DrvLocation drvLocation = new DrvLocation(((Double) point.get(0)).doubleValue(), ((Double) point.get(1)).doubleValue());
                        if (lastLocation != null) {
                            // Skipped points do not move lastLocation, so spacing is always
                            // measured from the last kept point. Example along a line: with points
                            // 400, 1100, 1700 and 1900 back from the end, 1100 is kept, 1700 is
                            // 600 away and skipped, and 1900 is 800 away and kept.
                            if (!(ClientUtils.distanceBetween(drvLocation.lat, drvLocation.lon, lastLocation.lat, lastLocation.lon) >= ((double) spacing))) {
                                continue;
                            }
                            accList.add(drvLocation);
                            if (accList.size() == 1) {
                                spacing = 750;
                            }
                            if (accList.size() == 4) {
                                break;
                            }
                        }
                        // On the first pass this only seeds lastLocation with the last route
                        // point. That point is never added to the tail.
                        lastLocation = drvLocation;
                    }
                    // Tops up a short tail toward the source's last location, starting from the
                    // last kept point or from the last route point if none was kept.
                    if (accList.size() < 4 && location != null) {
                        int size = 4 - accList.size();
                        int lastIndex = tripLocList.size() - 1;
                        LinkedList lastPoint = (LinkedList) tripLocList.get(lastIndex);
                        DrvLocation drvLocation2 = new DrvLocation(((Double) lastPoint.get(0)).doubleValue(), ((Double) lastPoint.get(1)).doubleValue());
                        if (accList.size() > 0) {
                            drvLocation2 = (DrvLocation) CollectionsKt.last(accList);
                        }
                        while (true) {
                            if (size <= 0) {
                                break;
                            }
                            double d = ClientUtils.distanceBetween(drvLocation2.lat, drvLocation2.lon, location.lat, location.lon);
                            double doubleValue = (double) spacing;
                            // Adds a point only while the start is closer than spacing to the
                            // source location. Once it is farther, padding stops.
                            if (d < doubleValue) {
                                drvLocation2 = AppUtils3.destinationPoint(drvLocation2, location, doubleValue);
                                // A NaN coordinate from destinationPoint ends the padding and is
                                // logged together with the route.
                                if (!Double.isNaN(drvLocation2.lat) && !Double.isNaN(drvLocation2.lon)) {
                                    accList.add(drvLocation2);
                                    size--;
                                } else {
                                    Analytics.getInstance().log(AnalyticsEvent2.develop, "bld Tail ,NaN for locations: " + Collections.singletonList(tripLocList).toString());
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    DrvLocation[] drvLocations2 = new DrvLocation[accList.size()];
                    drvLocations = (DrvLocation[]) accList.toArray(drvLocations2);
                }
                if (drvLocations != null) {
                    Iterator iterator = ArrayIteratorKt.iterator(drvLocations);
                    while (iterator.hasNext()) {
                        list.add((DrvLocation) iterator.next());
                    }
                }
                // Sends the tail along with the detector's last location, an event list of 1 and
                // 105, the primary key's geofences and the name of TRIP_END.
                notifier.dispatchLocations(detectorLocation, list, ListUtils.listOf(new Integer[]{1, 105}), null, AppUtils.primaryKey.getGeofences(), Account2.TRIP_END.getName());
            }
            recorder.notifyState(Account2.TRIP_END);
            // Holds a wake lock for five minutes, so the steps after the trip can finish.
            CameraMetadataHolder.getInstance().acquireWakeLock(recorder.context, "pst_trp_wk_lock", TimeUnit.MINUTES.toMillis(5L));
            TripRecorder2 activeCollector = recorder.dataCollector;
            if (activeCollector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataCollector");
                throw null;
            }
            TripEndCallback callback = new TripEndCallback(20, recorder, endState, false);
            // Stored gaps older than 15000 ms are cleared. Fresher ones are cleared only when an
            // accelerometer gap overlaps a GPS gap, and an empty accelerometer list keeps them.
            DiagnosticMsgInfo gapInfo = ((TripRecorder3) activeCollector.tripServiceContext.state).database.gapDao().getLatestGaps();
            if (gapInfo != null) {
                // Stored gaps are cleared when they are stale or an accelerometer gap overlaps a GPS gap
                boolean clearGaps = true;
                if (System.currentTimeMillis() - gapInfo.timestamp <= 15000L) {
                    ArrayList gapList = gapInfo.gpsGaps;
                    ArrayList accelGapList = gapInfo.accelGaps;
                    Intrinsics.checkNotNullParameter(gapList, "gpsGapList");
                    Intrinsics.checkNotNullParameter(accelGapList, "accelGapList");
                    clearGaps = false;
                    if (!accelGapList.isEmpty()) {
                        for (Object obj : accelGapList) {
                            GapRange accelGap = (GapRange) obj;
                            Iterator it = gapList.iterator();
                            while (it.hasNext()) {
                                GapRange gpsGap = (GapRange) it.next();
                                long accelStart = accelGap.start;
                                long gpsStart = gpsGap.start;
                                long gpsEnd = gpsGap.end;
                                long accelEnd = accelGap.end;
                                // Overlap means the accelerometer gap starts or ends strictly
                                // inside the GPS gap, or fully covers it. Example: GPS 100 to 200
                                // and accel 150 to 300 overlap, but accel 200 to 300 does not.
                                if ((accelStart > gpsStart && accelStart < gpsEnd) || (accelEnd > gpsStart && accelEnd < gpsEnd) || (gpsStart >= accelStart && gpsEnd <= accelEnd)) {
                                    clearGaps = true;
                                    break;
                                }
                            }
                            if (clearGaps) {
                                break;
                            }
                        }
                    }
                }
                if (clearGaps) {
                    ((TripRecorder3) activeCollector.tripServiceContext.state).database.gapDao().clearGaps();
                }
            }
            // A fresh latch with a count of two is installed before the device-event and
            // upload-queue hooks below are registered.
            activeCollector.startLatch = new CountDownLatch(2);
            SecureStore deviceEvents = activeCollector.deviceEventCollector;
            if (deviceEvents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceEventsController");
                throw null;
            }
            // Device-event holders are cleared, then an action wrapping the completion holder is
            // registered with the device-event store.
            TripEndLatch holder = new TripEndLatch(7, activeCollector, callback, false);
            ((HashMap) deviceEvents.holder).clear();
            TripEndLatch action = new TripEndLatch(8, deviceEvents, holder, false);
            ((SheetCallbacks2) deviceEvents.store).register(action);
            UploadQueue queue = activeCollector.uploadQueue;
            // The upload queue gets its own completion holder with the same callback as its flush
            // hook.
            queue.onFlushed = new TripEndLatch(7, activeCollector, callback, false);
            // Locks the pending list so it cannot change between the empty check and the flush or
            // reschedule.
            synchronized (queue.pendingItems) {
                if (queue.pendingItems.isEmpty()) {
                    queue.flush();
                } else {
                    // With items still pending, every queued callback is dropped and a single task
                    // is posted after 15000 ms.
                    Handler queueHandler = queue.handler;
                    queueHandler.removeCallbacksAndMessages(null);
                    queueHandler.postDelayed(new QueueTask(14, queue), 15000L);
                }
            }
        }
    }

    /**
     * Updates run in order: distance, the first-location offset check, movement, then stats and
     * motion times, all from the sample's tsc timestamp.
     */
    @Override
    public final void onLocationChanged(DrvLocation location) {
        ServiceLocator locator = ServiceLocator.INSTANCE;
        AppServices.getApplicationApi().log("location: " + location.lat + "," + location.lon + ", " + location.speedKMH + " Kmh");
        DrvLocation previous = this.lastLocation;
        CollectionTimer timer = this.tripDetectionState;
        // Each step adds the meters since the previous location times 0.0006213712, so 1609.344 m
        // adds about 1.0 mile.
        if (previous != null) {
            double d = ClientUtils.distanceBetween(location.lat, location.lon, previous.lat, previous.lon);
            timer.distanceMiles += (float) (0.0006213712f * d);
        } else {
            // For the first location only, a timestamp earlier than the trip start is logged with
            // its negative offset.
            long offset = location.tsc - this.startState.startTime;
            if (offset < 0) {
                AnalyticsEvent2 negative_time_offset = AnalyticsEvent2.negative_time_offset;
                String s = String.valueOf(offset);
                this.logger.log(negative_time_offset, s);
            }
        }
        // Movement is reported only strictly above minSpeed, with both the elapsed-realtime clock
        // and the sample time.
        if (location.speedKMH > this.config.speedConfig.minSpeed) {
            this.settings.getClass();
            timer.onMoving(SystemClock.elapsedRealtime(), location.tsc);
        }
        timer.lastSampleTime = location.tsc;
        this.lastLocation = location;
        // The same figures as the trip summary reads them: miles so far, the fix's time, the time since the start, the fix.
        TripStats stats = timer.stats;
        stats.distance = timer.distanceMiles;
        stats.lastUpdateTime = location.tsc;
        // Integer division truncates, so 125999 ms after the start gives 125 seconds.
        stats.durationSeconds = (location.tsc - this.startState.startTime) / 1000;
        stats.lastLat = location.lat;
        stats.lastLon = location.lon;
        stats.lastAlt = location.alt;
        float speedKMH = location.speedKMH;
        MotionState motionState = this.speedFilter;
        // lastSeenMs moves with every fix, but lastMoveAt moves only above the
        // threshold.
        motionState.lastSeenMs = location.tsc;
        // The motion threshold is minSpeed from the constructor, so this compares speed with the
        // same limit used above.
        if (speedKMH > motionState.speedThreshold) {
            motionState.lastMoveAt = location.tsc;
        }
    }

    /**
     * Only records the stop. Under the timer's lock the first reason wins, and later calls change
     * nothing.
     */
    public final void stop(StopReason stopReason) {
        Intrinsics.checkNotNullParameter(stopReason, "reason");
        CollectionTimer timer = this.tripDetectionState;
        synchronized (timer) {
            if (!timer.stopRequested.get()) {
                timer.stopRequested.set(true);
                timer.status = stopReason;
            }
        }
    }
}
