/*
 * Turns location updates into deceleration windows for crash detection. The constructor reads the
 * crash config from the TripRecorder3 behind configHolder and clears ReportBuilder's saved timer
 * list. It also builds the CrashDataCollector, the CrashManager and three sensor listeners, and
 * reads sensor rates from the trip parameters. onLocationChanged compares the sample at readIndex
 * with the one before it. When a window starts or grows, it archives any running
 * CrashDecisionTimer, opens a new one and posts a CrashDecisionTask after a bounded delay.
 * stopListening unregisters the sensor listeners and cancels that task.
 */
package com.privilia.core.driving.crash;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.intsdk.model.data.ShortLocation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppConfig;
import unnamed.ClientCallback;
import unnamed.CommonUtils2;
import unnamed.CommonUtils3;
import unnamed.CrashDataCollector;
import unnamed.CrashDetectConfigValue;
import unnamed.CrashDetectionSensorListener;
import unnamed.CrashManager;
import unnamed.GeoTripManager;
import unnamed.LocationListener3;
import unnamed.LocationProvider2;
import unnamed.MultiCallback;
import unnamed.ObservableBase;
import unnamed.ReportBuilder;
import unnamed.SecureStore;
import unnamed.SpeedSampler;
import unnamed.TraceWrapper;
import unnamed.TripRecorder2;
import unnamed.TripRecorder3;
import unnamed.TripStartState;

/**
 * Drives crash detection from location updates. Each fix may open or extend a deceleration window
 * in the speedSampler and reschedule a CrashDecisionTask for when it ends.
 */
public final class CrashDetectionHelper implements LocationListener3 {
    public final AtomicBoolean running;
    public final Object lock;
    public final LocationProvider2 locationProvider;
    public final TripRecorder2 dataCollector;
    public final MultiCallback configHolder;
    /**
     * Bound to the main looper. CrashDecisionTask posts its RefreshRunnable here.
     */
    public final Handler mainHandler;
    /**
     * Owns the SpeedSampler, the decision task and the handler that runs it. Its listener wraps
     * this helper so that the task can reach mainHandler.
     */
    public final CrashDataCollector detectionCore;
    public final CrashManager crashDetectHelper;
    /**
     * These three rates come from the tripParams keys crash_acc_freq, crash_gyro_freq and
     * crash_baro_freq, with fallbacks of 50, 15 and 5.
     */
    public final int accelFreq;
    public final int gyroFreq;
    public final int baroFreq;
    /**
     * Fixed at construction, so later config changes do not affect this helper.
     */
    public final boolean detectionEnabled;

    public final ClientCallback sensorProvider;
    public final CrashDetectionSensorListener baroListener;
    public final CrashDetectionSensorListener accelListener;
    public final CrashDetectionSensorListener gyroListener;
    public long accelFirstTs, accelLastTs, accelCount, gyroFirstTs, gyroLastTs, gyroCount, baroFirstTs, baroLastTs, baroCount;

    /**
     * testDataCollector is only null-checked and is not stored. configHolder must be non-null with
     * a TripRecorder3 target, or the cast below throws.
     */
    public CrashDetectionHelper(
            final TripStartState startState, final ClientCallback sensorProvider,
            final LocationProvider2 locationProvider,
            final TripRecorder2 dataCollector,
            final GeoTripManager testDataCollector,
            MultiCallback configHolder) {
        Intrinsics.checkNotNullParameter(startState, "startState");
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(dataCollector, "dataCollector");

        Intrinsics.checkNotNullParameter(testDataCollector, "testDataCollector");
        this.sensorProvider = sensorProvider;
        this.locationProvider = locationProvider;
        this.dataCollector = dataCollector;
        this.configHolder = configHolder;

        this.running = new AtomicBoolean(false);
        this.lock = new Object();
        this.mainHandler = new Handler(Looper.getMainLooper());
        TripRecorder3 dependencies = (TripRecorder3) configHolder.target;
        CrashDetectConfigValue crashDetectConfig = dependencies.config.crashDetect;
        boolean anyCrashEnabled = crashDetectConfig.isAnyCrashEnabled;
        boolean alwaysOn = crashDetectConfig.isAlwaysOn;
        boolean allowed = ObservableBase.getConfigurator2().isCrashDetectionEnabled();
        // Detection needs some crash type enabled, plus either always-on or the configurator's
        // permission. For example, enabled but not always-on and not permitted gives false, and
        // onLocationChanged then only hands the fix to the CrashManager.
        this.detectionEnabled = anyCrashEnabled && (alwaysOn || allowed);
        ReportBuilder reportBuilder = ReportBuilder.getInstance();
        // Empties the list of archived timers before this helper starts. It locks the same source
        // monitor that the archiving code in CrashDecisionTask and onLocationChanged uses.
        synchronized (reportBuilder.source) {
            ((ArrayList) reportBuilder.extra).clear();
        }
        this.detectionCore = new CrashDataCollector();
        // CrashDecisionTask later casts this listener's value back to CrashDetectionHelper to
        // reach mainHandler.
        this.detectionCore.listener = new TraceWrapper(this);
        this.crashDetectHelper = new CrashManager(dependencies.context, startState, dependencies.config, dependencies.getPlaybackSource());
        this.crashDetectHelper.tripRecorder = new MultiCallback(10, this);
        this.baroListener = new CrashDetectionSensorListener(this, 0);
        this.accelListener = new CrashDetectionSensorListener(this, 1);
        this.gyroListener = new CrashDetectionSensorListener(this, 2);
        this.accelFreq = AppConfig.getIntOrDefault(dependencies.config.appConfig.settings.tripParams, "crash_acc_freq", 50);
        this.gyroFreq = AppConfig.getIntOrDefault(dependencies.config.appConfig.settings.tripParams, "crash_gyro_freq", 15);
        this.baroFreq = AppConfig.getIntOrDefault(dependencies.config.appConfig.settings.tripParams, "crash_baro_freq", 5);
    }

    @Override
    public final void onLocationChanged(DrvLocation location) {
        CrashManager crashDetectHelper = this.crashDetectHelper;
        if (crashDetectHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashDetectHelper");
            throw null;
        }
        // The fix goes to the CrashManager before any other check, so it is recorded even when
        // detection is off or a report is being sent.
        crashDetectHelper.setLastLocation(location);
        // While the CrashManager is sending, the whole deceleration analysis is skipped.
        if (!crashDetectHelper.isSending()) {
            SecureStore gpsTrail = dataCollector.getGpsTrailCollector();
            if (detectionEnabled) {
                // The four trail lists are parallel and are read at one shared index. Holding the
                // CrashManager class lock keeps them from changing between reads for any other
                // code that takes the same lock.
                synchronized (CrashManager.class) {
                    LinkedList times = gpsTrail.getTimestamps();
                    LinkedList speeds = gpsTrail.getCounts();
                    LinkedList accuracies = gpsTrail.getPoints();
                    LinkedList coordinates = gpsTrail.getLevels();
                    int last = times.size() - 1;
                    ShortLocation lastFix = new ShortLocation();
                    if (last <= 0) {
                        lastFix.setTimestamp(0L);
                        lastFix.setSpeedMph(0.0F);
                        lastFix.setAccurM(0);
                        lastFix.setLatLong(0.0, 0.0);
                    } else {
                        lastFix.setTimestamp((Long) times.get(last));
                        lastFix.setSpeedMph((Float) speeds.get(last));
                        lastFix.setAccurM((Integer) accuracies.get(last));
                        lastFix.setLatLong((Double) ((LinkedList) coordinates.get(last)).get(0),
                                (Double) ((LinkedList) coordinates.get(last)).get(1));
                    }
                }
                CrashDataCollector core = this.detectionCore;
                if (core == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("crashDetectionCore");
                    throw null;
                }
                SpeedSampler sampler = core.speedSampler;
                int current = sampler.readIndex;
                int previous = current - 1;
                int prevIndex;
                // buffer circular de 600 de esantioane
                if (previous < 0) {
                    // For example, readIndex 0 gives 599, the last slot of the ring. Any other
                    // index simply steps back by one.
                    prevIndex = current + 599;
                } else {
                    prevIndex = previous;
                }
                long[] sampleTimes = sampler.sampleTimes;
                long currentTime = sampleTimes[current];
                // previousTime becomes the start time passed to startWindow, and it is also
                // checked against windowEndTime for grouping.
                long previousTime = sampleTimes[prevIndex];
                // A sample is evaluated only while its time is within tripMaxSpeedBypassDurationMs of lastStamp, or
                // once tempo has reached maxSpeedLowThreshForCarMph.
                if (currentTime - sampler.lastStamp < sampler.tripMaxSpeedBypassDurationMs || !(sampler.tempo < sampler.maxSpeedLowThreshForCarMph)) {
                    float[] speedBuf = sampler.speedBuf;
                    float currentSpeed = speedBuf[current];
                    // Recomputes the same wrapped index as prevIndex, this time into previous.
                    if (previous < 0) {
                        previous = current + 599;
                    }
                    float previousSpeed = speedBuf[previous];
                    long previousSampleTime = sampleTimes[previous];
                    long elapsed;
                    float decel;
                    // Deceleration is the speed change scaled by 1000 over the elapsed time. For
                    // example, 20 to 14 over 500 gives -12. It becomes 0 for slot 0 with no
                    // history, for a zero gap (avoiding division by zero), for a gap outside
                    // gpsMinDecelDeltaTMs..gpsMaxDecelDeltaTMs, for a previous distance above gpsMinAccuracyM, for a
                    // previous speed not above crashMinSpeedBeforeMph, or for a result above crashSpeedDiffThreshMph.
                    if (current == 0 && previousSampleTime == 0L || (elapsed = currentTime - previousSampleTime) == 0L
                            || (!(sampler.distBuf[previous] <= sampler.gpsMinAccuracyM) || elapsed >= sampler.gpsMaxDecelDeltaTMs
                            || elapsed <= sampler.gpsMinDecelDeltaTMs || !(previousSpeed > sampler.crashMinSpeedBeforeMph))
                            || !((decel = (currentSpeed - previousSpeed) * 1000.0F / elapsed) <= sampler.crashSpeedDiffThreshMph)) {
                        decel = 0.0F;
                    }
                    int isDecel;
                    // Any nonzero deceleration counts, and the filters above have already kept it
                    // at or below crashSpeedDiffThreshMph.
                    if (decel != 0.0F) {
                        isDecel = 1;
                    } else {
                        isDecel = 0;
                    }
                    // With a window already active, a qualifying sample either extends it or,
                    // after too long a gap, restarts it.
                    if (sampler.isActive() == 1) {
                        if (isDecel == 1) {
                            // Extends when previousTime minus windowEndTime is at most
                            // decelGroupMaxDurMs. For example, windowEndTime 1000, limit 2000 and
                            // previousTime 2500 give 1500, so the window extends.
                            if (previousTime - sampler.windowEndTime <= sampler.decelGroupMaxDurMs) {
                                // This flag makes the block below cancel and reschedule the
                                // decision task.
                                sampler.resetFlag = 1;
                                sampler.lastIndex = current;
                                sampler.activeEnd = currentTime;
                                long stampEnd = sampler.lapStampEnd = sampler.sampleStamps[current];
                                // loopDistance keeps the smallest deceleration seen so far. For
                                // example, -12 replaces -8, but -5 leaves -8.
                                if (decel < sampler.loopDistance) {
                                    sampler.loopDistance = decel;
                                }
                                // The decision deadline moves to this sample's stamp plus
                                // historyLimit, so every extension pushes the timer later.
                                sampler.windowEndStamp = stampEnd + sampler.historyLimit;
                                // wrapFlag counts qualifying samples over all starts and
                                // extensions. A restart is refused once the count reaches 30.
                                sampler.wrapFlag++;
                            } else if (sampler.wrapFlag < 30) {
                                // Zeroes the window's indices and stamps so that startWindow
                                // begins from this pair of samples alone.
                                sampler.currentIndex = 0;
                                sampler.lastIndex = 0;
                                sampler.windowEndTime = 0L;
                                sampler.activeEnd = 0L;
                                sampler.lapStampStart = 0L;
                                sampler.lapStampEnd = 0L;
                                sampler.windowEndStamp = 0L;
                                sampler.startWindow(previousTime, currentTime, prevIndex, current, decel);
                                sampler.wrapFlag++;
                            }
                        }
                    } else if (isDecel == 1) {
                        // With no active window, any qualifying sample opens one.
                        sampler.startWindow(previousTime, currentTime, prevIndex, current, decel);
                        sampler.wrapFlag++;
                    }
                }
                SpeedSampler flagSampler = core.speedSampler;
                // Read and cleared together so that each set flag leads to exactly one reschedule.
                int resetFlag = flagSampler.resetFlag;
                flagSampler.resetFlag = 0;
                if (resetFlag == 1) {
                    Handler handler = core.mainHandler;
                    CrashDecisionTask task = core.driveEventHandler;
                    // Removing the task before posting keeps at most one decision pending on the
                    // handler.
                    handler.removeCallbacks(task);
                    // If a decision was still pending, its timer is archived unfired and keeps the
                    // earlier start and end stamps.
                    if (core.running) {
                        ReportBuilder pendingReport = ReportBuilder.getInstance();
                        CrashDecisionTimer timer = (CrashDecisionTimer) pendingReport.holder;
                        if (timer != null) {
                            synchronized (pendingReport.source) {
                                ((ArrayList) pendingReport.extra).add(timer);
                            }
                        }
                        pendingReport.holder = null;
                    }
                    // A fresh timer records this window's start and end, each shifted by offset
                    // and truncated to long.
                    ReportBuilder.getInstance().holder = new CrashDecisionTimer();
                    ReportBuilder reportBuilder = ReportBuilder.getInstance();
                    SpeedSampler startSampler = core.speedSampler;
                    ((CrashDecisionTimer) reportBuilder.holder).decel_start_TSF =
                            (long) (startSampler.windowEndTime + startSampler.offset);
                    ReportBuilder endReport = ReportBuilder.getInstance();
                    SpeedSampler endSampler = core.speedSampler;
                    double activeEnd = endSampler.activeEnd;
                    double offset = endSampler.offset;
                    ((CrashDecisionTimer) endReport.holder).decel_end_TSF = (long) (activeEnd + offset);
                    // The delay runs from now until windowEndStamp plus offset, clamped to the
                    // range 0 to windowLength. For example, a deadline 3000 ahead with
                    // windowLength 2000 posts after 2000, and a deadline already passed posts at
                    // once.
                    long delay = Math.min(Math.max((long) (endSampler.windowEndStamp + offset) -
                            CommonUtils2.getWallClockMillis(), 0L), core.windowLength);
                    // Set to the elapsed-realtime moment 5000 ms after the task is due.
                    // CrashDecisionTask zeroes it when the window has no lap time.
                    core.pendingCount.set(SystemClock.elapsedRealtime() + delay + 5000L);
                    // Marks a decision as scheduled. CrashDecisionTask clears it when it fires,
                    // and a restart before then archives the pending timer.
                    core.running = true;
                    handler.postDelayed(task, delay);
                }
            }
        }
    }

    /**
     * Unregisters all three sensor listeners from sensorProvider and cancels any scheduled
     * decision. running and the pending CrashDecisionTimer are left as they are.
     */
    public final void stopListening() {
        CrashDetectionSensorListener accelListener = this.accelListener;
        if (accelListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accelListener");
            throw null;
        }
        ClientCallback provider = this.sensorProvider;
        provider.unregisterListener(1, accelListener);
        CrashDetectionSensorListener gyroListener = this.gyroListener;
        if (gyroListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gyroListener");
            throw null;
        }
        provider.unregisterListener(4, gyroListener);
        CrashDetectionSensorListener baroListener = this.baroListener;
        if (baroListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baroListener");
            throw null;
        }
        provider.unregisterListener(6, baroListener);
        CrashDataCollector core = this.detectionCore;
        if (core == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashDetectionCore");
            throw null;
        }
        // Cancelling here keeps a decision from firing after listening has stopped.
        core.mainHandler.removeCallbacks(core.driveEventHandler);
    }
}
