/*
 * Records one driving trip into a shared DriveSession (tripDataSource) and turns it into a report
 * at the end. The constructor takes config, the session and the app context from the service
 * context's state, builds one collector per data stream on that session, then registers this
 * object for location fixes and for sensor types 1 and 4. Each fix in onLocationChanged runs the
 * TripDetector's SpeedSampler to find sharp speed drops, brake and deceleration records, then
 * updates a speed latch, appends to the GPS trail and logs a battery event. generateTripReport
 * turns the report's event lists and scores into tips and saves the trip, buildTripSummary derives
 * a TripSample, and stopDataCollection undoes the constructor's registrations and stamps the
 * session's end time.
 */
package unnamed;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.SystemClock;

import com.privilia.core.data.device.bt.BTDeviceData;
import com.privilia.core.driving.analysis.dd.DriveEventMonitor;
import com.privilia.core.driving.analysis.drivingTips.Tip;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.intsdk.SdkConfigManager;
import com.privilia.intsdk.model.data.BaseAddress;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.intsdk.model.data.InternalTripEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives fixes through LocationListener3 from the moment the constructor calls
 * locationProvider.addListener(this) until stopDataCollection removes it.
 */
public final class TripRecorder2 implements LocationListener3 {
    /**
     * Replaced on every registerDeviceListeners call; the constructor calls it twice, so the
     * collector from the second call is the one kept.
     */
    public SecureStore deviceEventCollector;
    /**
     * Set only at the end of generateTripReport, after the trip has been saved.
     */
    public BaseTripData lastTripData;
    /**
     * Its startTime is the zero point for the relative sample and fix times computed in
     * onLocationChanged.
     */
    public final TripStartState startState;
    /** The Bluetooth devices connected now (BtStateReceiver keeps the list), as the end-of-trip check reads them. */
    public final List currentlyConnectedBTDevices = AppServices.getLazyList();
    /** The trip's vehicle identification: the devices and network connected during it and their connection events. */
    public final VehicleIdentificationManager vehicleIdentificationManager = new VehicleIdentificationManager();
    public final LocationProvider2 locationProvider;
    /**
     * Takes the accel (type 1) and gyro (type 4) listeners in the constructor; stopDataCollection
     * unregisters them by the same type numbers.
     */
    public final ClientCallback sensorProvider;
    public final SheetCallbacks2 deviceEventsProvider;
    /**
     * Gets a disconnect listener in the constructor and a connection observer in
     * registerDeviceListeners; scanning is turned off in stopDataCollection.
     */
    public final BleTagManager externalDeviceManager;
    /**
     * Its state is cast to TripRecorder3 wherever config, context or components are needed, so any
     * other state type fails with a ClassCastException.
     */
    public final ConsentHandler tripServiceContext;
    public final TripConfig2 tripConfig;
    public final StorageManager tripDataRepo;
    /**
     * The single DriveSession shared by the GPS trail, streaming, BT, step, battery and research
     * collectors built in the constructor.
     */
    public final DriveSession tripDataSource;
    public final List syncTripList;
    /**
     * Built with a count of zero, so await() on it returns at once until a new latch is assigned.
     */
    public CountDownLatch startLatch;
    public final TripDetector coreManager;
    public final TripRecorder allSensorsCollector;
    /**
     * A SecureStore whose fields are reused: state holds the session, listener the config, holder
     * the clock and store a plain lock object that onLocationChanged synchronizes on.
     */
    public final SecureStore gpsTrailCollector;
    public final StreamingSensorCollector streamingSensorCollector;
    public final PermissionStateHolder btTripCollector;
    public final DriveEventMonitor callEventsCollector;
    public final StepDataCollector stepDataCollector;
    public final BatteryStatusMonitor batteryMonitorCollector;
    public final ResearchDataCollector researchDataCollector;
    /**
     * The car connections and paired BLE devices as they stood when the recorder was built.
     */
    public final StateHolder deviceStateSnapshot;
    /**
     * Both listeners are kept so stopDataCollection can unregister the exact instances that were
     * registered.
     */
    public final TripSensorListener accelListener;
    public final TripSensorListener gyroListener;
    /** The trip's start and end places and path, kept for the summary. */
    public final TripCache tripCache = new TripCache();
    /** The items still to be handed on before the trip ends (TripDetector2 flushes it at the end). */
    public final UploadQueue uploadQueue = new UploadQueue();

    public final TripCache getTripCache() {
        return tripCache;
    }

    /**
     * The order matters: the session, config and detector must exist before any collector is
     * built, and listeners are registered last so no fix or sensor event reaches a half-built
     * recorder. tripServiceContext has no explicit null check but is dereferenced at once, so null
     * fails with a NullPointerException.
     */
    public TripRecorder2(TripStartState startState, LocationProvider2 locationProvider, ClientCallback sensorProvider,
            SheetCallbacks2 deviceEventsProvider, BleTagManager externalDeviceManager, GeoTripManager testDataCollector,
            Clock clock, ConsentHandler tripServiceContext) {
        Intrinsics.checkNotNullParameter(startState, "startState");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(deviceEventsProvider, "deviceEventsProvider");
        Intrinsics.checkNotNullParameter(externalDeviceManager, "externalDeviceManager");
        Intrinsics.checkNotNullParameter(testDataCollector, "testDataCollector");
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.startState = startState;
        this.locationProvider = locationProvider;
        this.sensorProvider = sensorProvider;
        this.deviceEventsProvider = deviceEventsProvider;
        this.externalDeviceManager = externalDeviceManager;
        this.tripServiceContext = tripServiceContext;
        TripRecorder3 state = (TripRecorder3) tripServiceContext.state;
        this.tripConfig = state.config;
        this.tripDataRepo = state.settingsStore;
        DriveSession dataSource = state.tripDataSource;
        // A trip cannot be recorded before the service state has its data source; the Kotlin
        // uninitialized-property error is thrown instead of storing null.
        if (dataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripDataSource");
            throw null;
        }
        this.tripDataSource = dataSource;
        this.syncTripList = Collections.synchronizedList(new ArrayList<>());
        this.startLatch = new CountDownLatch(0);
        this.coreManager = new TripDetector(startState.startTime, startState.elapsedTime, this.tripConfig);
        this.getCoreManager().listener = new TripListener2(9);
        TripDataExporter sensorStore = state.sensorStore;
        Context context = state.context;
        DriveSession source = this.tripDataSource;
        TripConfig2 config = this.tripConfig;
        this.allSensorsCollector = new TripRecorder(context, startState, sensorProvider, this.tripConfig, sensorStore,
                testDataCollector);
        Intrinsics.checkNotNullParameter(source, "dataSource");
        Intrinsics.checkNotNullParameter(config, "configData");
        Intrinsics.checkNotNullParameter(clock, "clock");
        // The GPS trail collector is assembled field by field here rather than through a
        // constructor; its store field becomes the lock object guarding trail appends in
        // onLocationChanged.
        SecureStore gpsTrail = new SecureStore();
        gpsTrail.state = source;
        gpsTrail.listener = config;
        gpsTrail.holder = clock;
        gpsTrail.store = new Object();
        this.gpsTrailCollector = gpsTrail;
        Intrinsics.checkNotNullParameter(source, "dataSource");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(testDataCollector, "testDataCollector");
        // The four streaming listener fields start empty here; stopDataCollection unregisters only
        // the ones that were later filled in.
        StreamingSensorCollector streaming = new StreamingSensorCollector();
        streaming.dataSource = source;
        streaming.config = config;
        streaming.sensorProvider = sensorProvider;
        this.streamingSensorCollector = streaming;
        this.btTripCollector = new PermissionStateHolder(source);
        Context appContext = state.context;
        this.callEventsCollector = new DriveEventMonitor(appContext);
        this.stepDataCollector = new StepDataCollector(source);
        this.batteryMonitorCollector = new BatteryStatusMonitor(source);
        this.researchDataCollector = new ResearchDataCollector(source, config);
        // AppServices must have its car connection repo and BLE device repo set before any trip
        // starts, or construction throws.
        SharedHolder2 carConnections = AppServices.sharedHolder;
        if (carConnections == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carConnectionRepo");
            throw null;
        }
        List connections = carConnections.readCarConnections().getConnections();
        BleDeviceRepo bleDevices = AppServices.bleDeviceRepo;
        if (bleDevices == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bleDeviceRepo");
            throw null;
        }
        ArrayList pairedDevices = bleDevices.getDevices();
        this.deviceStateSnapshot = new StateHolder(connections, pairedDevices);
        // First of two calls; the second, after sensor registration, replaces the collector and
        // relay created here.
        this.registerDeviceListeners();
        externalDeviceManager.disconnectListener = new CacheHolder(14, this);
        locationProvider.addListener(this);
        // Accel and gyro read the same preference key with the same 30 passed alongside it, so
        // both sensors run at one rate.
        int accelFrequency = PrefUtils.getInt(30, appContext, "default_sensor_freq_hz");
        // The second argument tells the two TripSensorListener instances apart: 0 for the accel
        // listener, 1 for the gyro listener.
        this.accelListener = new TripSensorListener(this, 0);
        // Only the accel registration passes a ModeHandler; the gyro registration passes null in
        // that slot.
        sensorProvider.registerListener(1, accelFrequency, new ModeHandler(20), this.accelListener);
        int gyroFrequency = PrefUtils.getInt(30, appContext, "default_sensor_freq_hz");
        this.gyroListener = new TripSensorListener(this, 1);
        sensorProvider.registerListener(4, gyroFrequency, null, this.gyroListener);
        // Builds a fresh device-event collector and observer again, so the ones made by the first
        // call are no longer referenced from this object.
        this.registerDeviceListeners();
    }

    /**
     * Reverse-geocodes the summary's start location through the app context; returns null when the
     * summary has no start location, without calling the geocoder.
     */
    public static BaseAddress getStartAddress(DriveSession dataSource) {
        DrvLocation location = dataSource.getTripSummary().startLocation;
        return location != null ? AppUtils2.reverseGeocode(location.lat, location.lon, AppServices.appContext) : null;
    }

    /**
     * Same as getStartAddress but for the summary's end location.
     */
    public static BaseAddress getEndAddress(DriveSession dataSource) {
        DrvLocation location = dataSource.getTripSummary().endLocation;
        return location != null ? AppUtils2.reverseGeocode(location.lat, location.lon, AppServices.appContext) : null;
    }

    /**
     * Runs every detector stage in order on one fix: sample intake, drop-event search,
     * pending-time clearing, snapshot, brake and deceleration records, then the speed latch, the
     * GPS trail and a battery event. The detector stages run only when the detector has a gpsCore;
     * the latch, trail and battery steps run for every fix.
     */
    @Override
    public final void onLocationChanged(DrvLocation location) {
        // Both times are relative to trip start: sampleTime from the fix's tsc field and fixTime
        // from its tsd field.
        long sampleTime = location.tsc - this.startState.startTime;
        TripDetector detector = this.getCoreManager();
        long fixTime = location.tsd - this.startState.startTime;
        float speedMPH = location.speedMPH;
        float bearing = location.bearing;
        float accuracy = location.accuracy;
        double lat = location.lat;
        double lon = location.lon;
        float alt = location.alt;
        SpeedSampler gpsCore = detector.gpsCore;
        if (gpsCore != null) {
            try {
                // The per-fix outputs (counts, window start, last speed and distance) are zeroed
                // before the sample is added, so each later block sees a nonzero value only if
                // this fix set it; when sumCount is 1 nothing is reset or added and the values
                // from earlier fixes remain.
                if (gpsCore.sumCount != 1) {
                    gpsCore.currentCount = 0L;
                    gpsCore.lapCount = 0L;
                    gpsCore.windowStartTime = 0L;
                    gpsCore.activeStart = 0L;
                    gpsCore.lastSpeed = 0.0F;
                    gpsCore.lastDist = 0.0;
                    gpsCore.lastAlt = 0.0;
                    if (gpsCore.addSample(sampleTime, fixTime, speedMPH, bearing, accuracy, lat, lon, alt) == 1) {
                        gpsCore.updateStride(gpsCore.accCandGpsThresh, gpsCore.brkCandGpsThresh);
                        gpsCore.detectCorner(gpsCore.minAngle, gpsCore.speedAvg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpeedSampler sampler = detector.gpsCore;
            // A positive strong interval becomes an event 5000 ms later; for example 12000 gives
            // eventTime 17000. If baseStamp already holds 17000 the event was reported before and
            // eventTime is set to 0 instead.
            long strongTime = sampler.computeInterval(1, -8.0F);
            long eventTime;
            if (strongTime > 0L) {
                eventTime = strongTime + 5000L;
                sampler.lastSampleTime = eventTime;
                if (sampler.baseStamp != eventTime) {
                    sampler.baseStamp = eventTime;
                } else {
                    eventTime = 0L;
                }
            } else {
                // With no strong event, looks for at least two sharp drops in recent history and
                // uses the sample stamp at the read index as the event time.
                long[] times = sampler.sampleTimes;
                long multiTime;
                search: {
                    try {
                        sampler.prepareWindow();
                        if (sampler.computeInterval(0, -5.0F) > 0L) {
                            int index = sampler.readIndex;
                            multiTime = sampler.sampleStamps[index];
                            long latest = times[index];
                            int hits = 0;
                            // walk back through the ring buffer looking for two sharp speed drops
                            for (int step = 0; step < 600; step++) {
                                // The buffers hold 600 entries and wrap; for example index 2 at
                                // step 5 gives current -3, wrapped to 597, with previous 596, and
                                // current 0 gives previous 599.
                                int current = index - step;
                                if (current < 0) {
                                    current += 600;
                                }
                                int previous = current - 1;
                                if (previous < 0) {
                                    previous = current + 599;
                                }
                                long currentTime = times[current];
                                long previousTime = times[previous];
                                // Stops the walk when the older sample is not older than the
                                // latest one, the pair is more than 3000 ms apart, the current
                                // time equals the sampler's start time, or the pair lies 5000 ms
                                // or more behind the latest sample.
                                if (latest <= previousTime || currentTime > previousTime + 3000L
                                        || latest - previousTime < 0L || currentTime == sampler.startTime
                                        || latest - currentTime >= 5000L) {
                                    break;
                                }
                                float[] accuracies = sampler.distBuf;
                                float worstAccuracy = Math.max(accuracies[current], accuracies[previous]);
                                long gap;
                                float gapSeconds;
                                // A pair whose times do not increase is treated as one second
                                // apart, so it still passes the 500 to 3000 ms gap check below.
                                if (currentTime > previousTime) {
                                    gap = currentTime - previousTime;
                                    gapSeconds = gap / 1000.0F;
                                } else {
                                    gap = 1000L;
                                    gapSeconds = 1.0F;
                                }
                                float accuracyLimit = sampler.maxSpeedLimit;
                                // Pairs are skipped when their gap falls outside 500 to 3000 ms or
                                // the worse of their two accuracy values exceeds maxSpeedLimit.
                                if (gap >= 500L && gap <= 3000L && !(worstAccuracy > accuracyLimit)) {
                                    float[] speeds = sampler.speedBuf;
                                    float currentSpeed = speeds[current];
                                    float previousSpeed = speeds[previous];
                                    // Speeds below 0 or above 150 make the pair unusable.
                                    if (!(currentSpeed < 0.0F) && !(currentSpeed > 150.0F) && !(previousSpeed < 0.0F)
                                            && !(previousSpeed > 150.0F)) {
                                        // Change per second from the older to the newer sample;
                                        // for example 40 then 32 with a 1500 ms gap gives (32 -
                                        // 40) / 1.5 = -5.33, inside -30 to -5, so it counts as a
                                        // hit.
                                        float change = (currentSpeed - previousSpeed) / gapSeconds;
                                        if (change >= -30.0F && change <= -5.0F) {
                                            hits++;
                                            if (hits >= 2) {
                                                // The labelled break leaves the block with multiTime
                                                // still holding the stamp at the read index,
                                                // skipping the reset to 0 below.
                                                break search;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when fewer than two hits were found, the interval check failed or an
                    // exception was caught, so no multi event is reported.
                    multiTime = 0L;
                }
                // Same 5000 ms offset and baseStamp repeat check as the strong branch, but the
                // time is kept in lastSampleStamp.
                if (multiTime > 0L) {
                    eventTime = 5000L + multiTime;
                    sampler.lastSampleStamp = eventTime;
                    if (sampler.baseStamp != eventTime) {
                        sampler.baseStamp = eventTime;
                    } else {
                        eventTime = 0L;
                    }
                } else {
                    eventTime = 0L;
                }
            }
            // The label is chosen by which stamp matches; Strong is checked first, so it wins if
            // both stamps equal the event time. The logged time is absolute (startTimeMs added),
            // while the three update calls take the relative time.
            if (eventTime != 0L) {
                SpeedSampler eventSampler = detector.gpsCore;
                long strongStamp = eventSampler.lastSampleTime;
                long multiStamp = eventSampler.lastSampleStamp;
                if (strongStamp == eventTime) {
                    detector.eventQueue.logEvent(detector.startTimeMs + eventTime, "Strong");
                } else if (multiStamp == eventTime) {
                    detector.eventQueue.logEvent(detector.startTimeMs + eventTime, "Multi");
                }
                detector.updateEventTimeA(eventTime);
                detector.updateEventTimeB(eventTime);
                detector.updateEventTimeC(eventTime);
            }
            // Clears pending event time A once a fix at or after it arrives, under xLock.
            synchronized (detector.xLock) {
                long pendingTime = detector.eventTimeA;
                if (pendingTime != 0L && fixTime >= pendingTime) {
                    detector.eventTimeA = 0L;
                }
            }
            // Copies the fix's time, speed, bearing, position and altitude into TripDetector's
            // static fields under accelLock; being static, they are shared by every TripDetector.
            long currentCount = detector.gpsCore.currentCount;
            if (currentCount != 0L) {
                double altitude = alt;
                synchronized (detector.accelLock) {
                    TripDetector.gyroTimeSnapshot = fixTime;
                    TripDetector.gyroValue = speedMPH;
                    TripDetector.gyroRate = bearing;
                    TripDetector.gyroAngleX = lat;
                    TripDetector.gyroAngleY = lon;
                    TripDetector.gyroAngleZ = altitude;
                }
                synchronized (detector.accelLock) {
                    TripDetector.accelTimeSnapshot = currentCount;
                }
            }
            // A nonzero lapCount hands the fix to the detector as a GPS sample together with that
            // count.
            long lapCount = detector.gpsCore.lapCount;
            if (lapCount != 0L) {
                detector.setGpsSample(fixTime, speedMPH, bearing, lat, lon, alt);
                detector.setPendingAccelTime(lapCount);
            }
            SpeedSampler stopSampler = detector.gpsCore;
            // A stop flag of 1 turns the sampler's last stop into a brake record and appends it to
            // the history buffers.
            if (stopSampler.stopFlag == 1) {
                long lastCount = stopSampler.lastCount;
                float lastMin = stopSampler.lastMin;
                float lastMax = stopSampler.lastMax;
                double firstLat = stopSampler.firstLat;
                double firstLon = stopSampler.firstLon;
                float firstSpeed = stopSampler.firstSpeed;
                long firstTime = stopSampler.firstTime;
                double startSpeed = firstSpeed;
                double lastLat = stopSampler.lastLat;
                double lastLon = stopSampler.lastLon;
                // Severity from the peak value: 90 or more gives 1, 85 up to 90 gives 2, below 85
                // gives 3; for example 87 gives 2.
                int state = lastMax >= 85.0F ? 2 : 3;
                if (lastMax >= 90.0F) {
                    state = 1;
                }
                detector.setBrakeState(firstTime, lastMin, lastMax, state, lastCount, firstLat, firstLon, lastLat, lastLon);
                detector.flushBrakeLock();
                // startTimeMs is added here and subtracted again below, so the history keeps the
                // detector's relative brake time.
                long brakeTime = detector.getBrakeTime() + detector.startTimeMs;
                float brakeSpeed = detector.getBrakeSpeed();
                float brakeAccuracy = detector.getBrakeAccuracy();
                long brakeDuration = detector.getBrakeDuration();
                int brakeState = detector.getBrakeState();
                double brakeLat = detector.getBrakeLat();
                double brakeLon = detector.getBrakeLon();
                double brakeX = detector.getBrakeX();
                double brakeY = detector.getBrakeY();
                long relativeTime = brakeTime - detector.startTimeMs;
                HistoryBuffers history = detector.history;
                int count = history.brakeCount;
                // The brake history holds at most 1000 records; later ones are dropped without
                // notice.
                if (count < 1000) {
                    history.brakeTimes[count] = relativeTime;
                    history.brakeSpeeds[count] = brakeSpeed;
                    history.brakeAccuracies[count] = brakeAccuracy;
                    history.brakeStates[count] = brakeState;
                    history.brakeDurations[count] = brakeDuration;
                    history.brakeLats[count] = brakeLat;
                    history.brakeLons[count] = brakeLon;
                    history.brakeStartSpeeds[count] = startSpeed;
                    history.brakeXs[count] = brakeX;
                    history.brakeYs[count] = brakeY;
                    history.brakeCount = count + 1;
                }
            }
            SpeedSampler windowSampler = detector.gpsCore;
            long windowStart = windowSampler.windowStartTime;
            long activeStart = windowSampler.activeStart;
            // A deceleration record needs both a window start and an active start from this fix.
            if (windowStart != 0L && activeStart != 0L) {
                float lastSpeed = windowSampler.lastSpeed;
                float lastAvg = windowSampler.lastAvg;
                double lastDist = windowSampler.lastDist;
                double lastAlt = windowSampler.lastAlt;
                float altRise = windowSampler.altRise;
                int phase = windowSampler.phase;
                detector.setAccelStats(lastSpeed, lastAvg, lastDist, lastAlt, altRise, phase);
                detector.setDecelState(windowStart, lastSpeed, lastAvg, lastDist, lastAlt, altRise, phase);
                detector.flushDecelLock();
                int decelState = detector.getDecelState();
                long decelTime = detector.getDecelTime() + detector.startTimeMs;
                float decelDist = detector.getDecelDist();
                float decelSpeed = detector.getDecelSpeed();
                double decelLat = detector.getDecelLat();
                double decelLon = detector.getDecelLon();
                float decelAccuracy = detector.getDecelAccuracy();
                long relativeTime = decelTime - detector.startTimeMs;
                HistoryBuffers history = detector.history;
                int count = history.decelCount;
                // Same 1000-record cap as the brake history; the extra column is always written as
                // 0.
                if (count < 1000) {
                    history.decelTimes[count] = relativeTime;
                    history.decelDists[count] = decelDist;
                    history.decelSpeeds[count] = decelSpeed;
                    history.decelLats[count] = decelLat;
                    history.decelLons[count] = decelLon;
                    history.decelAccuracies[count] = decelAccuracy;
                    history.decelStates[count] = decelState;
                    history.decelExtras[count] = 0.0F;
                    history.decelCount = count + 1;
                }
                detector.setAccelWindow(windowStart, activeStart);
            }
        }

        // Counts consecutive fixes at or above maxValue and latches active once the count reaches
        // minValue; nothing here clears it. For example with maxValue 30 and minValue 3, speeds
        // 30, 31, 29 give counts 1, 2, 0 and the latch stays off.
        TripDetector speedDetector = this.getCoreManager();
        float currentSpeed = location.speedMPH;
        Bounds speedConfig = speedDetector.speedConfig;
        if (!speedConfig.active) {
            if (currentSpeed >= speedConfig.maxValue) {
                speedConfig.counter++;
            } else {
                speedConfig.counter = 0;
            }
            speedConfig.active = speedConfig.counter >= speedConfig.minValue;
        }

        // Appends under the trail's lock object, so the session's lists never get a partial fix.
        SecureStore trail = this.getGpsTrailCollector();
        synchronized (trail.store) {
            // One entry goes into each session list per fix, so entry i of every list belongs to
            // the same fix as long as only this block appends to them.
            LinkedList fix = new LinkedList<>();
            fix.clear();
            fix.add(Double.valueOf(location.lat));
            fix.add(Double.valueOf(location.lon));
            ((DriveSession) trail.state).gpsFixes.add(fix);
            ((DriveSession) trail.state).speedSamples.add(Integer.valueOf(location.alt));
            ((DriveSession) trail.state).accelSamples.add(Long.valueOf(location.tsc));
            ((DriveSession) trail.state).brakeSamples.add(Long.valueOf(location.tsd));
            // Formatted with the pattern MM-dd-yyyy,HH:mm:ss in the default time zone.
            String formattedTime = DateUtils.formatTimestamp(location.tsc, "MM-dd-yyyy,HH:mm:ss");
            ((DriveSession) trail.state).turnSamples.add(formattedTime);
            ((DriveSession) trail.state).headingSamples.add(Float.valueOf(location.speedMPH));
            ((DriveSession) trail.state).laneSamples.add(Float.valueOf(location.bearing));
            ((DriveSession) trail.state).throttleSamples.add(Integer.valueOf(location.accuracy));
            ((DriveSession) trail.state).gyroSamples.add(Float.valueOf(location.speedAccuracy));
            // The config limit is multiplied by 0.621371, the kilometres-to-miles factor, to
            // compare it with speedMPH; for example a limit of 20 gives about 12.43 mph. Each
            // qualifying fix overwrites the session's startTime with the boot clock and its
            // endTime with the fix's tsc.
            if (location.speedMPH >= ((TripConfig2) trail.listener).lowSpeed.limit * 0.621371F) {
                DriveSession session = (DriveSession) trail.state;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long tsc = location.tsc;
                session.startTime = elapsedRealtime;
                session.endTime = tsc;
            }
        }

        BatteryStatusMonitor batteryMonitor = this.batteryMonitorCollector;
        if (batteryMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBatteryMonitorCollector");
            throw null;
        }
        // Records battery event 5 with the service context's app context on every fix.
        batteryMonitor.recordEvent(((TripRecorder3) this.tripServiceContext.state).context, 5);
    }

    // The collectors and settings under the names the trip recorder reads them by.
    public final TripRecorder getAllSensorsDataCollector() {
        return allSensorsCollector;
    }

    public final StreamingSensorCollector getStreamingSensorDataCollector() {
        return streamingSensorCollector;
    }

    public final PermissionStateHolder getBtTripDataCollector() {
        return btTripCollector;
    }

    public final DriveEventMonitor getCallRelatedEventsCollector() {
        return callEventsCollector;
    }

    public final BatteryStatusMonitor getTripBatteryMonitorCollector() {
        return batteryMonitorCollector;
    }

    public final ConsentHandler getCallback() {
        return tripServiceContext;
    }

    public final TripConfig2 getConfig() {
        return tripConfig;
    }

    public final BleTagManager getBtDeviceRegistry() {
        return externalDeviceManager;
    }

    public final TripDetector getCoreManager() {
        TripDetector detector = this.coreManager;
        if (detector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coreManager");
            throw null;
        }
        return detector;
    }

    /** The GPS trail, under the name the end-of-trip check reads it by. */
    public final SecureStore getLocationStore() {
        return getGpsTrailCollector();
    }

    public final SecureStore getGpsTrailCollector() {
        SecureStore collector = this.gpsTrailCollector;
        if (collector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gpsTrailCollector");
            throw null;
        }
        return collector;
    }

    /**
     * The first int argument becomes the builder's speedingTime and the second its lowSpeedTime.
     * Events come keyed by type: 1 accelerations, 2 hard brakes, 3 sharp turns, 4 speeding, 6 and
     * 7 phone use; a missing key gives the praise tip for that type. The finished trip is saved,
     * its locations submitted if it has no addresses, and an update event posted.
     */
    public final void generateTripReport(BaseTripData tripData, int startSpeed, int endSpeed) {
        TripReportBuilder reportBuilder = new TripReportBuilder();
        reportBuilder.tripHours = 0;
        reportBuilder.lowSpeedTime = endSpeed;
        reportBuilder.speedingTime = startSpeed;
        reportBuilder.tripData = tripData;
        reportBuilder.config = this.tripConfig;
        TripTipCalculator calculator = new TripTipCalculator(reportBuilder);
        BaseTripData report = calculator.tripData;
        Tip generalTip = report.getGeneralTip();
        List accelerations = (List) report.getEvents().get(1);
        Tip accelerationTip;
        if (accelerations == null) {
            accelerationTip = new Tip("Acceleration tip", "Great job on handling the acceleration!");
        } else {
            // A random 1.0 to 1.9 seconds in steps of 0.1, since nextInt(10) yields 0 to 9.
            float seconds = TripTipCalculator.RANDOM.nextInt(10) / 10.0F + 1.0F;
            String text = new StringBuilder("Gain target speed slower by ")
                    .append(String.format(Locale.US, "%.1f", seconds))
                    .append(" sec. During your trip of  you made ")
                    .append(accelerations.size()).append(" fast acceleration(s)\n").toString();
            accelerationTip = new Tip("Acceleration tip", text);
        }

        Tip brakingTip;
        if (report.getEvents().get(2) == null) {
            brakingTip = new Tip("Braking tip", "Great job on handling the brakes!");
        } else {
            List brakes = (List) report.getEvents().get(2);
            float total = 0.0F;
            for (InternalTripEvent event : (List<InternalTripEvent>) brakes) {
                // Each brake adds (3 - severity) * 2 + 8 mph: severity 1 gives 12 and severity 3
                // gives 8, so those two average to 10.0. A present but empty list divides 0 by 0
                // and prints NaN.
                total += (float) ((3 - event.getSeverity()) * 2 + 8);
            }
            float average = total / brakes.size();
            String text = new StringBuilder("Drive ")
                    .append(String.format(Locale.US, "%.1f", average))
                    .append(" mph slower. During your trip of  you made ").append(brakes.size())
                    .append(" hard brake(s)\n").toString();
            brakingTip = new Tip("Braking tip", text);
        }

        Tip corneringTip;
        if (report.getEvents().get(3) == null) {
            corneringTip = new Tip("Cornering tip", "Fantastic cornering skills!");
        } else {
            List turns = (List) report.getEvents().get(3);
            int maxSpeed = 0;
            for (InternalTripEvent event : (List<InternalTripEvent>) turns) {
                maxSpeed = Math.max(maxSpeed, event.getSpeed());
            }
            // The fastest turn minus 15, but never below 5; for example 42 gives 27 and 18 gives
            // 5.
            maxSpeed -= 15;
            String text = MessageFormatter.startWith("Slow your turns by ", Math.max(5, maxSpeed),
                    " mph to perfect your cornering. During your trip of  you made ").append(turns.size())
                    .append(" sharp turn(s)\n").toString();
            corneringTip = new Tip("Cornering tip", text);
        }

        Object speedingEvents = report.getEvents().get(4);
        TripConfig2 config = calculator.config;
        Tip speedingTip;
        if (speedingEvents == null) {
            speedingTip = new Tip("Speeding tip", "Good job on keeping a safe speed!");
        } else {
            int maxSpeed = 0;
            for (InternalTripEvent event : (List<InternalTripEvent>) report.getEvents().get(4)) {
                maxSpeed = Math.max(maxSpeed, event.getSpeed());
            }
            // The fastest speeding event minus the GPS speed threshold, at least 5; for example 80
            // against a threshold of 70 gives 10.
            String text = MessageFormatter.startWith("Slow your speed down by ", Math.max(5, maxSpeed - config.appConfig.getGpsSpeedThreshold()),
                    " mph to prevent speeding. You drove for  at speed over ").append(config.appConfig.getGpsSpeedThreshold())
                    .append(" mph\n").toString();
            speedingTip = new Tip("Speeding tip", text);
        }

        // Seconds turned into milliseconds; below they are only checked for being positive.
        int speedingMs = calculator.speedingTime * 1000;
        int lowSpeedMs = calculator.lowSpeedTime * 1000;
        int accelerationCount;
        if (report.getEvents().get(1) == null) {
            accelerationCount = 0;
        } else {
            accelerationCount = ((ArrayList) report.getEvents().get(1)).size();
        }
        int brakeCount;
        if (report.getEvents().get(2) == null) {
            brakeCount = 0;
        } else {
            brakeCount = ((ArrayList) report.getEvents().get(2)).size();
        }
        // Collects one line per avoidable habit; an empty builder later means there was nothing to
        // list.
        StringBuilder avoidable = new StringBuilder();
        if (speedingMs > 0) {
            avoidable.append("\nSpeeding over ");
            avoidable.append(config.appConfig.getGpsSpeedThreshold());
            avoidable.append(" mph for .");
        }
        if (accelerationCount > 0) {
            avoidable.append("\nAccelerating too fast ");
            avoidable.append(accelerationCount);
            avoidable.append(" time(s)");
        }
        if (brakeCount > 0) {
            avoidable.append("\nBraking too hard ");
            avoidable.append(brakeCount);
            avoidable.append(" time(s)");
        }
        // The low-speed line is added only when the low-speed score is 85 or below.
        if (lowSpeedMs > 0 && report.getScoresNums()[DrivingEventType.lowspeed.ordinal()] <= 85) {
            avoidable.append("\nDriving under ");
            avoidable.append(config.lowSpeed.limit);
            avoidable.append(" mph for .");
        }

        // Savings scale with trip hours; with 12 hours fuelFactor is 1.75, and a gas score of 90
        // saves (90 - 50) / 50 * 0.3 * 1.75 = 0.42. The score is raised to at least 51 and the
        // result to at least 0.1.
        float fuelFactor = calculator.tripHours / 24.0F * 3.5F;
        int gasScore = Math.max(51, report.getScoresNums()[DrivingEventType.gas.ordinal()]);
        float savedMoney = Math.max(0.1F, (float) ((gasScore - 50) / 50.0 * 0.3 * fuelFactor));
        calculator.savedMoney = savedMoney;
        Tip gasTip;
        // Lists what could have been avoided only when there is at least one reason and the gas
        // score is 85 or below. There gasScore is at most 85, so the 0.1 floor always applies; for
        // example fuelFactor 1.75 and score 80 give 1.75 * 0.3 * 20 / 50 = 0.21.
        if (avoidable.length() != 0 && report.getScoresNums()[DrivingEventType.gas.ordinal()] <= 85) {
            float potential = calculator.potentialSavings = fuelFactor * 0.3F * (100 - gasScore) / 50.0F;
            if (gasScore < 100) {
                calculator.potentialSavings = Math.max(0.1F, potential);
            }
            // The reasons are copied out before the builder is cleared and reused for the tip
            // text.
            String reasons = avoidable.toString();
            avoidable.delete(0, avoidable.length());
            StringBuilder text = avoidable.append("You could have saved ")
                    .append(TripTipCalculator.formatMoney(calculator.potentialSavings))
                    .append(" more by avoiding:").append(reasons);
            gasTip = new Tip("Saved on gas:".concat(TripTipCalculator.formatMoney(savedMoney)), text.toString());
        } else {
            gasTip = new Tip("Saved on gas: ".concat(TripTipCalculator.formatMoney(savedMoney)),
                    "Good job on being fuel efficient!");
        }

        // Counts phone-use events from both type 6 and type 7 lists.
        int phoneUses = (report.getEvents().get(6) != null ? ((ArrayList) report.getEvents().get(6)).size() : 0)
                + (report.getEvents().get(7) != null ? ((ArrayList) report.getEvents().get(7)).size() : 0);
        // The distracted score is read only when the scores array has at least 7 entries,
        // otherwise it counts as 100. Above 85 gives the focused tip, else the phone-use count if
        // any, else the general warning.
        tripData.setTips(new Tip[]{generalTip, accelerationTip, brakingTip, corneringTip, speedingTip, gasTip,
                (report.getScoresNums().length >= 7 ? report.getScoresNums()[DrivingEventType.distracted.ordinal()] : 100) > 85
                ? new Tip("Distracted driving tip", "Good job on being focused while driving!")
                : phoneUses > 0
                ? new Tip("Distracted driving tip",
                MessageFormatter.format("You were distracted by using your phone ", phoneUses, " times during this trip."))
                : new Tip("Distracted driving tip",
                "Using your phone while driving is dangerous and illegal in almost every state.")});
        tripData.setSavedMoney(calculator.savedMoney);
        tripData.setPotentialSavings(calculator.potentialSavings);
        List deviceEvents = this.tripDataSource.deviceEvents;
        Intrinsics.checkNotNullExpressionValue(deviceEvents, "deviceEvents");
        // The trip data takes the session's device-event list itself, not a copy.
        tripData.cachedEvents = deviceEvents;
        // Saved before locations are submitted, so a trip without addresses is stored first.
        AppServices.getTripStorageRepo().saveTrip(tripData, false);
        if (!tripData.hasAddresses()) {
            tripData.submitTripLocations();
        }
        AppComponent.getInstance().post(new TripUpdateEvent(2));
        // Kept only after saving and posting succeed; an exception earlier leaves the previous
        // value.
        this.lastTripData = tripData;
    }

    /**
     * Each call builds a new collector, hands the provider a relay to it (in place of the one
     * before) and replaces deviceEventCollector.
     */
    public final void registerDeviceListeners() {
        SheetCallbacks2 provider = this.deviceEventsProvider;
        DriveSession dataSource = this.tripDataSource;
        Intrinsics.checkNotNullParameter(provider, "deviceEventsStreamProvider");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // The collector's fields are reused: store holds the provider, state the session, listener
        // an empty list and holder a map from event type to observer list.
        SecureStore collector = new SecureStore();
        collector.store = provider;
        collector.state = dataSource;
        collector.listener = new ArrayList<>();
        collector.holder = new HashMap<>();
        // The provider now reports device events to this new collector through the relay.
        provider.onRequest(new TypedHolder(17, collector));
        this.deviceEventCollector = collector;
        // One observer is filed under all three event types and also becomes the external device
        // manager's connection observer.
        String[] eventTypes = {"screen_state", "connectivity", "bluetooth"};
        DeviceStateObserver observer = new DeviceStateObserver(this);
        this.externalDeviceManager.connectionObserver = observer;
        // The map is new and the three types differ, so each type ends up with a new list holding
        // just this observer.
        synchronized ((HashMap) collector.holder) {
            for (int index = 0; index < 3; index++) {
                String type = eventTypes[index];
                if (((HashMap) collector.holder).containsKey(type)) {
                    ArrayList observers = (ArrayList) ((HashMap) collector.holder).get(type);
                    if (observers != null) {
                        observers.add(observer);
                    }
                } else {
                    ArrayList observers = new ArrayList<>();
                    observers.add(observer);
                    ((HashMap) collector.holder).put(type, observers);
                }
            }
        }
    }

    /**
     * Returns false only when the sampler has both a positive last event time and a positive event
     * found over indexes 0 to 999.
     */
    public final boolean hasNoPendingEvent() {
        long lastEventTime = this.getCoreManager().gpsCore.getLastEventTime();
        long foundEventTime = this.getCoreManager().gpsCore.findEventTime(0, 999);
        return !(lastEventTime > 0L && foundEventTime > 0L);
    }

    /**
     * The end time is overwritten with the stats' last update time unless the session is in manual
     * mode and its settings are disabled. The gap is the rounded distance from the last location
     * to the stored one, 0 when either is missing or they are equal.
     */
    public final TripSample buildTripSummary(DriveSession session) {
        TripStats stats = session.stats;
        TripSettings settings = session.tripInfo.settings;
        if (settings.mode != DriveMode.MANUAL || settings.enabled) {
            session.endTime = stats.lastUpdateTime;
        }
        long stopTime = session.endTime;
        float distance = stats.distance;
        long duration = stats.durationSeconds * 1000;
        DrvLocation lastLocation = session.getLastLocation();
        DrvLocation previousLocation = session.location;
        long gap;
        if (lastLocation != null && previousLocation != null && !lastLocation.equals(previousLocation)) {
            gap = MathKt.roundToLong(ClientUtils.distanceBetween(lastLocation.lat, lastLocation.lon, previousLocation.lat,
                    previousLocation.lon));
        } else {
            gap = 0L;
        }
        boolean testMode = SdkConfigManager.getInstance().isTestMode();
        TripConfig2 config = this.tripConfig;
        ShortTripAdjustment adjustment;
        long extraTime;
        float extraCost;
        // Divided by 1609.34 metres per mile, so the gap is in metres; for example 804 m is about
        // 0.4996 miles, which with 120 seconds per mile adds about 59950 ms plus ratePerMile times
        // the miles in cost. Test mode and gaps at or above maxDistance add nothing.
        if (!testMode && (adjustment = config.shortTrip).enabled && gap < adjustment.maxDistance) {
            float miles = gap / 1609.34F;
            extraCost = adjustment.ratePerMile * miles;
            extraTime = MathKt.roundToLong(miles * adjustment.secondsPerMile * 1000);
        } else {
            extraCost = 0.0F;
            extraTime = 0L;
        }
        DriveSession dataSource = this.tripDataSource;
        DrvLocation storedPrevious = dataSource.location;
        // Start location comes from this recorder's data source, not the session argument: its
        // stored location when set and the gap is above 0 and below maxDistance, otherwise its
        // last location.
        DrvLocation startLocation = storedPrevious == null || gap == 0L || gap >= config.shortTrip.maxDistance
                ? dataSource.getLastLocation()
                : storedPrevious;
        TripStats sourceStats;
        // The end location uses the data source's last latitude and longitude, with altitude
        // truncated to an int.
        DrvLocation endLocation = new DrvLocation((sourceStats = dataSource.stats).lastLat, sourceStats.lastLon,
                (int) sourceStats.lastAlt);
        return new TripSample(session.sessionId, session.createdAt, stopTime, distance, duration, gap, extraCost, extraTime,
                startLocation, endLocation);
    }

    /**
     * Undoes the constructor's registrations, then stops each collector's receivers, timers and
     * tasks. The location listener and sensor listeners go first so no new samples arrive while
     * the collectors are being shut down.
     */
    public final void stopDataCollection() {
        Analytics.getInstance().log(AnalyticsEvent2.debug, "driving - stop data cllct");
        this.locationProvider.removeListener(this);
        ClientCallback sensors = this.sensorProvider;
        TripSensorListener accel = this.accelListener;
        if (accel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accelListener");
            throw null;
        }
        // Unregisters with the same type numbers used at registration: 1 for accel, 4 for gyro.
        sensors.unregisterListener(1, accel);
        ClientCallback gyroSensors = this.sensorProvider;
        TripSensorListener gyro = this.gyroListener;
        if (gyro == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gyroListener");
            throw null;
        }
        gyroSensors.unregisterListener(4, gyro);
        // The trip controller's motion tracker, if any, also has its own location listener and
        // type 1 sensor removed.
        MotionTracker tracker = ((TripRecorder3) this.tripServiceContext.state).components.getTripController()
                .getMotionTracker();
        if (tracker != null) {
            LocationProvider2 trackerLocations = tracker.locationProvider;
            if (trackerLocations != null) {
                trackerLocations.removeListener(tracker);
            }
            ClientCallback trackerSensors = tracker.sensorProvider;
            if (trackerSensors != null) {
                trackerSensors.unregisterListener(1, tracker);
            }
        }
        this.getCoreManager();
        StreamingSensorCollector streaming = this.streamingSensorCollector;
        if (streaming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamingSensorDataCollector");
            throw null;
        }
        // Each streaming listener is unregistered only if it was created: types 1, 4, 2 and 6.
        SensorSink accelSink = (SensorSink) streaming.accelListener;
        ClientCallback streamingSensors = (ClientCallback) streaming.sensorProvider;
        if (accelSink != null) {
            streamingSensors.unregisterListener(1, accelSink);
        }
        SensorSink gyroSink = (SensorSink) streaming.gyroListener;
        if (gyroSink != null) {
            streamingSensors.unregisterListener(4, gyroSink);
        }
        SensorSink magnetSink = (SensorSink) streaming.magnetListener;
        if (magnetSink != null) {
            streamingSensors.unregisterListener(2, magnetSink);
        }
        SensorSink pressureSink = (SensorSink) streaming.pressureListener;
        if (pressureSink != null) {
            streamingSensors.unregisterListener(6, pressureSink);
        }
        TripRecorder allSensors = this.allSensorsCollector;
        if (allSensors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allSensorsDataCollector");
            throw null;
        }
        AtomicBoolean started = allSensors.started;
        // The recorders are torn down only while the collector is marked started; clearing the
        // flag at the end makes a second call skip this block.
        if (started.get()) {
            SensorRecorder accelRecorder = allSensors.accelRecorder;
            ClientCallback recorderSensors = allSensors.sensorProvider;
            if (accelRecorder != null) {
                recorderSensors.unregisterListener(1, accelRecorder);
            }
            SensorRecorder gyroRecorder = allSensors.gyroRecorder;
            if (gyroRecorder != null) {
                recorderSensors.unregisterListener(4, gyroRecorder);
            }
            SensorRecorder magnetRecorder = allSensors.magnetRecorder;
            if (magnetRecorder != null) {
                recorderSensors.unregisterListener(2, magnetRecorder);
            }
            SensorRecorder pressureRecorder = allSensors.pressureRecorder;
            if (pressureRecorder != null) {
                recorderSensors.unregisterListener(6, pressureRecorder);
            }
            CrashDetectHelper stepTracker = allSensors.secondaryRecorder;
            if (stepTracker != null) {
                StepDataCollector trackerCollector = stepTracker.collector;
                AtomicBoolean running = (AtomicBoolean) trackerCollector.running;
                // The running flag is cleared before the timer is cancelled, and only if it was
                // set.
                if (running.get()) {
                    running.set(false);
                    Timer timer = (Timer) trackerCollector.task;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
            started.set(false);
        }
        DriveEventMonitor callEvents = this.callEventsCollector;
        if (callEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callRelatedEventsCollector");
            throw null;
        }
        callEvents.stop();
        PermissionStateHolder btCollector = this.btTripCollector;
        if (btCollector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btTripDataCollector");
            throw null;
        }
        Context context = ((TripRecorder3) this.tripServiceContext.state).context;
        // Unregistering a receiver that is not registered throws, which is ignored; the field is
        // nulled so a later call skips it.
        DispatchingReceiver receiver = (DispatchingReceiver) btCollector.receiver;
        if (receiver != null) {
            if (context != null) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (Exception e) {
                    // receiver was not registered
                }
            }
            btCollector.receiver = null;
        }
        // Holds the lock on the shared connected-device list while logging, so every device
        // present gets an end_trip event at the current time. An empty list still logs one
        // end_trip event, with a BTDeviceData built from null and 0L.
        synchronized (AppServices.getLazyList()) {
            List devices = AppServices.getLazyList();
            if (!devices.isEmpty()) {
                for (BTDeviceData data : (List<BTDeviceData>) devices) {
                    btCollector.logDeviceEvent(BtEventType.end_trip, data, System.currentTimeMillis());
                }
            } else {
                btCollector.logDeviceEvent(BtEventType.end_trip, new BTDeviceData(null, 0L), System.currentTimeMillis());
            }
            btCollector.recordConnectedDevices("end");
        }
        BatteryStatusMonitor batteryMonitor = this.batteryMonitorCollector;
        if (batteryMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBatteryMonitorCollector");
            throw null;
        }
        Context batteryContext = ((TripRecorder3) this.tripServiceContext.state).context;
        // The battery receiver is unregistered only if the monitor was initialized; event 1 is
        // recorded whenever there is a context, even if it was not.
        AtomicBoolean registered = batteryMonitor.initialized;
        if (registered.get()) {
            if (batteryContext != null) {
                try {
                    batteryContext.unregisterReceiver(batteryMonitor.scheduler);
                } catch (Exception e) {
                    // receiver was not registered
                }
            }
            registered.set(false);
        }
        if (batteryContext != null) {
            batteryMonitor.recordEvent(batteryContext, 1);
        }
        StepDataCollector steps = this.stepDataCollector;
        if (steps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stepDataCollector");
            throw null;
        }
        // The step counter is released only when present, but the step task is cancelled in every
        // case.
        if ((ComponentRuntime) steps.stepCounter != null) {
            steps.release();
        }
        ((PeriodicTask) steps.task).cancel();
        ResearchDataCollector research = this.researchDataCollector;
        if (research == null) {
            Intrinsics.throwUninitializedPropertyAccessException("researchDataCollector");
            throw null;
        }
        // Throws if the service context has no app context, before the research upload task is
        // cancelled.
        Intrinsics.checkNotNullParameter(((TripRecorder3) this.tripServiceContext.state).context, "context");
        ((PeriodicTask) ((CarConnectionStore) research.store).uploadTask).cancel();
        this.externalDeviceManager.setScanning(false);
        DriveSession dataSource = this.tripDataSource;
        // Stamps the wall-clock end time; onLocationChanged and buildTripSummary also write
        // endTime, so the last writer decides the stored value.
        dataSource.endTime = System.currentTimeMillis();
    }
}
