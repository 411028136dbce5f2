/*
 * Collects a trip's motion and location signals and turns them into candidate driving events. The
 * constructor builds the GPS, accelerometer, gyro, motion-recorder and speed-interval helpers and
 * loads their thresholds from the app configuration, turning second-based settings into
 * milliseconds. Sensor and event values pass between methods through static fields grouped by
 * topic, and each group is read and written under its own lock object. detectAccelEvent takes the
 * pending accelerometer time, grades the brake magnitude into a level and posts the event time for
 * findGyroPeakTime, which checks it against the gyro ring buffer. recordGyroSample and
 * recordGpsSample append snapshots to 200-row history tables, while processAccelSample keeps a
 * one-second sliding mean of acceleration and opens time ranges when its direction turns.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class TripDetector {
    /**
     * Static snapshot fields, so every instance shares them; the gyro and pending-accel fields are
     * accessed under accelLock and the GPS fields, including pendingGpsEventTime, under gpsLock.
     */
    public static long accelTimeSnapshot;
    public static long pendingAccelEventTime;
    public static long gyroTimeSnapshot;
    public static float gyroValue;
    public static float gyroRate;
    public static double gyroAngleX;
    public static double gyroAngleY;
    public static double gyroAngleZ;
    public static int gyroSampleState;
    public static float gyroSampleScale;
    public static long pendingAccelTime;
    public static long pendingGpsEventTime;
    public static long gpsTimeSnapshot;
    public static float gpsSpeed;
    public static float gpsHeading;
    public static double gpsLat;
    public static double gpsLon;
    public static float gpsAccuracy;
    public static int gpsState;
    public static float gpsStateValue;

    /**
     * Accelerometer window and stats are guarded by statsLock, decel fields by decelLock and brake
     * fields by brakeLock; each setter writes its whole group inside one synchronized block.
     */
    public static long accelWindowStart;
    public static long accelWindowEnd;
    public static float accelPeakG;
    public static float accelMeanG;
    public static double accelRmsG;
    public static double accelVar;
    public static float accelDirX;
    public static float accelDirY;
    public static int accelKind;
    public static long decelTime;
    public static float decelDist;
    public static float decelSpeed;
    public static double decelLat;
    public static double decelLon;
    public static float decelAccuracy;
    public static int decelState;
    public static long brakeTime;
    public static float brakeSpeed;
    public static float brakeAccuracy;
    public static long brakeDuration;
    public static double brakeLat;
    public static double brakeLon;
    public static double brakeX;
    public static double brakeY;
    public static int brakeState;
    /**
     * Only null-checked here: when it is non-null, each history append notifies the application
     * API.
     */
    public TripListener2 listener;
    /**
     * xLock, yLock and zLock guard eventTimeA, eventTimeB and eventTimeC respectively.
     */
    public final Object xLock = new Object();
    public final Object yLock = new Object();
    public final Object zLock = new Object();
    public final Object accelLock = new Object();
    public final Object gpsLock = new Object();
    public final Object statsLock = new Object();
    public final Object decelLock = new Object();
    public final Object brakeLock = new Object();
    public final Object unusedLock = new Object();
    public final Object tripLock = new Object();
    /**
     * Zero means no time is stored; the updateEventTime methods only let these values grow.
     */
    public long eventTimeA;
    public long eventTimeB;
    public long eventTimeC;
    /**
     * Base time added to and subtracted from sensor offsets, and handed as a double offset to the
     * GPS sampler, recorder and session timer.
     */
    public final long startTimeMs;
    public final Bounds speedConfig;
    public final TripConfig2 config;
    public GyroCore gyroCore;
    public AccelCore accelCore;
    public SpeedSampler gpsCore;
    public final HistoryBuffers history;
    public final SensorDataRecorder motionCore;
    public final SessionTimer2 legCore;
    public final SpeedIntervalCore speedIntervalCore;
    public final ProxyHolder eventQueue;
    /**
     * Per-level magnitude limits read from the "Accel" and "Brake" lists; detectAccelEvent uses
     * the first three brake entries as low, mid and high.
     */
    public final float[] accelThresholds;
    public final float[] brakeThresholds;

    /**
     * Each helper is reset before its settings are written, so the loaded values are what remain
     * after construction. Settings given in seconds are multiplied by 1000, while keys ending in
     * msec are stored as they are.
     */
    public TripDetector(long startTime, long unusedTime, TripConfig2 config) {
        this.eventTimeA = 0L;
        this.eventTimeB = 0L;
        this.eventTimeC = 0L;
        this.startTimeMs = startTime;
        // Builds speedConfig from the stored flight speed count and mph preferences.
        int countValue = PrefUtils.getInt(10, AppServices.appContext, "flight_speed_count");
        int mphValue = PrefUtils.getInt(150, AppServices.appContext, "flight_speed_mph");
        this.speedConfig = new Bounds(countValue, mphValue);
        this.config = config;
        this.gyroCore = new GyroCore();
        this.accelCore = new AccelCore();
        this.gpsCore = new SpeedSampler();
        this.history = new HistoryBuffers();
        HistoryBuffers buffers = this.history;
        // The resetting flag is raised while the five history tables are cleared and is dropped
        // back to 0 right after.
        if (buffers.resetting != 1) {
            buffers.resetting = 1;
            for (int n = 0; n < 200; n++) {
                int slot = buffers.gyroCount;
                buffers.gyroTimes[slot] = 0L;
                buffers.gyroValues[slot] = 0.0F;
                buffers.gyroRates[slot] = 0.0F;
                buffers.gyroAnglesX[slot] = 0.0;
                buffers.gyroAnglesY[slot] = 0.0;
                buffers.gyroAnglesZ[slot] = 0.0F;
                buffers.gyroStates[slot] = 0;
                buffers.gyroScales[slot] = 0.0F;
            }
            for (int n = 0; n < 200; n++) {
                int slot = buffers.gpsCount;
                buffers.gpsTimes[slot] = 0L;
                buffers.gpsSpeeds[slot] = 0.0F;
                buffers.gpsHeadings[slot] = 0.0F;
                buffers.gpsLats[slot] = 0.0;
                buffers.gpsLons[slot] = 0.0;
                buffers.gpsAccuracies[slot] = 0.0F;
                buffers.gpsStates[slot] = 0;
                buffers.gpsStateValues[slot] = 0.0F;
            }
            for (int n = 0; n < 200; n++) {
                int slot = buffers.decelCount;
                buffers.decelTimes[slot] = 0L;
                buffers.decelDists[slot] = 0.0F;
                buffers.decelSpeeds[slot] = 0.0F;
                buffers.decelLats[slot] = 0.0;
                buffers.decelLons[slot] = 0.0;
                buffers.decelAccuracies[slot] = 0.0F;
                buffers.decelStates[slot] = 0;
                buffers.decelStateValues[slot] = 0.0F;
            }
            for (int n = 0; n < 200; n++) {
                int slot = buffers.accelCount;
                buffers.accelTimes[slot] = 0L;
                buffers.accelSpeeds[slot] = 0.0F;
                buffers.accelHeadings[slot] = 0.0F;
                buffers.accelLats[slot] = 0.0;
                buffers.accelLons[slot] = 0.0;
                buffers.accelAccuracies[slot] = 0.0F;
                buffers.accelStates[slot] = 0;
                buffers.accelStateValues[slot] = 0.0F;
            }
            for (int n = 0; n < 200; n++) {
                int slot = buffers.brakeCount;
                buffers.brakeTimes[slot] = 0L;
                buffers.brakeSpeeds[slot] = 0.0F;
                buffers.brakeAccuracies[slot] = 0.0F;
                buffers.brakeStates[slot] = 0;
                buffers.brakeDurations[slot] = 0L;
                buffers.brakeLats[slot] = 0.0;
                buffers.brakeLons[slot] = 0.0;
                buffers.brakeXs[slot] = 0.0;
                buffers.brakeYs[slot] = 0.0;
            }
        }
        this.history.resetting = 0;
        this.motionCore = new SensorDataRecorder();
        this.legCore = new SessionTimer2();
        this.speedIntervalCore = new SpeedIntervalCore();
        AppConfig appConfig = config.appConfig;
        SpeedSampler gate = this.gpsCore;
        // initialized is zeroed before reset so the sampler starts unconfigured; configured is set
        // to 1 only after all its GPS settings are written.
        gate.initialized = 0;
        gate.reset();
        float speedThreshold = appConfig.getGpsSpeedThreshold();
        this.gpsCore.gpsSpeedThreshold = speedThreshold;
        Map gpsParams = appConfig.settings.gpsParams;
        this.gpsCore.accCandGpsThresh = AppConfig.getInt("fAccCandGpsTresh", gpsParams);
        this.gpsCore.brkCandGpsThresh = AppConfig.getInt("fBrkCandGpsTresh", gpsParams);
        this.gpsCore.minAngle = AppConfig.getInt("fMinAngle", gpsParams);
        this.gpsCore.speedAvg = AppConfig.getInt("fLegDistanceM", gpsParams);
        this.gpsCore.maxSpeedLimit = AppConfig.getInt("nMaxValidGPSAccuracy", gpsParams);
        int minSpeedForLegDist = AppConfig.getInt("nMinSpeedForLegDistCalcMPH", gpsParams);
        SpeedSampler gpsGate = this.gpsCore;
        gpsGate.minDistanceSpeed = minSpeedForLegDist;
        double startTimeValue = this.startTimeMs;
        // The start time, widened to double, is the same offset later given to the recorder and
        // the session timer.
        gpsGate.offset = startTimeValue;
        gpsGate.speedThresholdMph = 12.427F;
        gpsGate.configured = 1;
        Map tripParams = appConfig.settings.tripParams;
        // Seconds become milliseconds: the default 300 gives 300000 ms, and the default 8 for the
        // decel group gives 8000 ms.
        gpsGate.tripMaxSpeedBypassDurationMs = AppConfig.getIntOrDefault(tripParams, "trip_max_speed_bypass_duration_sec", 300) * 1000;
        this.gpsCore.decelGroupMaxDurMs = AppConfig.getIntOrDefault(tripParams, "decel_group_max_dur_sec", 8) * 1000;
        // Reads the same tripParams map through appConfig.settings; the default of 30 seconds
        // becomes 30000 ms.
        this.gpsCore.historyLimit = AppConfig.getIntOrDefault(appConfig.settings.tripParams, "post_decel_decision_window_len_sec", 30) * 1000;
        // Keys in msec need no scaling: the defaults 3000 and 750 are stored as they are.
        this.gpsCore.gpsMaxDecelDeltaTMs = AppConfig.getIntOrDefault(tripParams, "gps_max_decel_delta_t_msec", 3000);
        this.gpsCore.gpsMinDecelDeltaTMs = AppConfig.getIntOrDefault(tripParams, "gps_min_decel_delta_t_msec", 750);
        this.gpsCore.crashMinSpeedBeforeMph = AppConfig.getIntOrDefault(tripParams, "crash_min_speed_before_mph", 15);
        this.gpsCore.minPeakSpeed = AppConfig.getIntOrDefault(tripParams, "min_decel_last_speed_before_mph", 20);
        this.gpsCore.maxSpeedLowThreshForCarMph = AppConfig.getIntOrDefault(tripParams, "max_speed_low_thresh_for_car_mph", 25);
        this.gpsCore.windowStart = AppConfig.getIntOrDefault(tripParams, "gps_last_speed_before_lookback_msec", 3000);
        this.gpsCore.gpsMinAccuracyM = AppConfig.getIntOrDefault(tripParams, "gps_min_accuracy_m", 50);
        // A negative default: a speed change of -8 mph is the crash threshold when the key is
        // absent.
        this.gpsCore.crashSpeedDiffThreshMph = AppConfig.getIntOrDefault(tripParams, "crash_speed_diff_thresh_mph", -8);
        this.gpsCore.peakDelaySeconds = AppConfig.getIntOrDefault(tripParams, "crash_offset_for_max_speed_after_sec", 9);
        this.gpsCore.offsetSpeed = AppConfig.getIntOrDefault(tripParams, "almost_full_stop_mph", 2);
        this.gpsCore.maxDistance = AppConfig.getIntOrDefault(tripParams, "decel_post_decel_speed_in_window_thresh_mph", 10);
        this.gpsCore.maxGap = AppConfig.getIntOrDefault(tripParams, "decel_dist_to_end_of_window_thresh_meters", 60);
        this.gpsCore.maxStamp = AppConfig.getIntOrDefault(tripParams, "decel_time_to_near_full_stop_thresh_sec", 8);
        this.gpsCore.minStamp = AppConfig.getIntOrDefault(tripParams, "decel_time_to_full_stop_thresh_sec", 10);
        // The gyro core is reset before its angle limits are set, so reset cannot replace them.
        GyroCore gyro = this.gyroCore;
        gyro.resetState = 0;
        gyro.reset();
        Map gyroParams = appConfig.settings.gyroParams;
        this.gyroCore.minAngleDeg = AppConfig.getInt("fMinAngleDeg", gyroParams);
        this.gyroCore.maxAngleDeg = AppConfig.getInt("fMaxnAngleDeg", gyroParams);
        AppConfig.getInt("nnDeltaAngleDurMsec", gyroParams);
        AccelCore accel = this.accelCore;
        accel.resetState = 0;
        accel.reset();
        Map accelParams = appConfig.settings.accelParams;
        // Accelerometer thresholds are read in g as floats; detectAccelEvent passes
        // brakeThresholdG to checkEvent.
        float accelThresholdG = AppConfig.getFloat("fAccTreshInG", accelParams);
        float brakeThresholdG = AppConfig.getFloat("fBrkTreshInG", accelParams);
        this.accelCore.accelThresholdG = accelThresholdG;
        this.accelCore.brakeThresholdG = brakeThresholdG;
        this.accelCore.minTimeBetweenEventsMs = AppConfig.getInt("nnMinTimeBetweenEventsMsec", accelParams);
        // The event queue receives the three helpers only after each has been reset and
        // configured.
        this.eventQueue = new ProxyHolder(this.gpsCore, this.accelCore, this.gyroCore);
        SensorDataRecorder recorder = this.motionCore;
        recorder.state = 0;
        recorder.reset();
        Map motionParams = appConfig.settings.motionParams;
        // A missing key gives 30000 ms. The recorder takes the value only within 0 to 600000 ms,
        // but timeBase takes it either way, so 700000 leaves the recorder's extension unchanged
        // and still sets timeBase to 700000.
        long extensionMs = !motionParams.containsKey("nnExtentionMSec") ? 30000 : AppConfig.getInt("nnExtentionMSec", motionParams);
        if (extensionMs >= 0L && extensionMs <= 600000L) {
            recorder.extensionMs = extensionMs;
        }
        SpeedIntervalCore intervalCore = this.speedIntervalCore;
        intervalCore.timeBase = extensionMs;
        TimeUnit unit = TimeUnit.SECONDS;
        // A missing key gives 0; a value of 5 seconds becomes 5000 ms through TimeUnit.
        intervalCore.minGap = unit.toMillis(!motionParams.containsKey("spd_int_min_len_sec") ? 0 : AppConfig.getInt("spd_int_min_len_sec", motionParams));
        intervalCore.baseOffset = unit.toMillis(!motionParams.containsKey("spd_int_reduct_sec") ? 0 : AppConfig.getInt("spd_int_reduct_sec", motionParams));
        float cosThreshold;
        // Threshold on one minus the cosine between successive mean acceleration vectors; 0.08 is
        // used when the key is absent.
        if (!motionParams.containsKey("fTreshOfCos")) {
            cosThreshold = 0.08F;
        } else {
            cosThreshold = AppConfig.getFloat("fTreshOfCos", motionParams);
        }
        // One minus a cosine can only lie between 0 and 2, so values outside that range are
        // ignored and the recorder keeps its own threshold.
        if (!(cosThreshold < 0.0F) && !(cosThreshold > 2.0F)) {
            recorder.extraValue = cosThreshold;
        }
        // Clears the interval counters and tables; an exception is printed and construction still
        // goes on.
        try {
            intervalCore.countA = 0L;
            intervalCore.countB = 0L;
            intervalCore.countC = 0L;
            intervalCore.countD = 0L;
            intervalCore.countE = 0L;
            intervalCore.countF = 0L;
            // The toIndex of Arrays.fill is exclusive, so entries 0 to 498 are cleared here and 0
            // to 598 for the F tables.
            Arrays.fill(intervalCore.startsA, 0, 499, 0L);
            Arrays.fill(intervalCore.endsA, 0, 499, 0L);
            Arrays.fill(intervalCore.startsB, 0, 499, 0L);
            Arrays.fill(intervalCore.endsB, 0, 499, 0L);
            Arrays.fill(intervalCore.startsC, 0, 499, 0L);
            Arrays.fill(intervalCore.endsC, 0, 499, 0L);
            Arrays.fill(intervalCore.startsD, 0, 499, 0L);
            Arrays.fill(intervalCore.endsD, 0, 499, 0L);
            Arrays.fill(intervalCore.startsE, 0, 499, 0L);
            Arrays.fill(intervalCore.endsE, 0, 499, 0L);
            Arrays.fill(intervalCore.startsF, 0, 599, 0L);
            Arrays.fill(intervalCore.endsF, 0, 599, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.timeOffset = startTimeValue;
        SessionTimer2 timer = this.legCore;
        timer.timeOffset = startTimeValue;
        // Both threshold arrays come from the config's list table; brakeThresholds may be null or
        // short, and detectAccelEvent falls back to built-in limits in that case.
        this.accelThresholds = AppConfig.getFloatArray("Accel", this.config.appConfig.listTable);
        this.brakeThresholds = AppConfig.getFloatArray("Brake", this.config.appConfig.listTable);
    }

    /**
     * The decel getters each take decelLock, so a read never overlaps a setDecelState write.
     */
    public final float getDecelAccuracy() {
        synchronized (this.decelLock) {
            return decelAccuracy;
        }
    }

    public final float getDecelSpeed() {
        synchronized (this.decelLock) {
            return decelSpeed;
        }
    }

    public final double getDecelLat() {
        synchronized (this.decelLock) {
            return decelLat;
        }
    }

    public final double getDecelLon() {
        synchronized (this.decelLock) {
            return decelLon;
        }
    }

    public final float getDecelDist() {
        synchronized (this.decelLock) {
            return decelDist;
        }
    }

    public final long getDecelTime() {
        synchronized (this.decelLock) {
            return decelTime;
        }
    }

    public final int getDecelState() {
        synchronized (this.decelLock) {
            return decelState;
        }
    }

    /**
     * Holds the time until detectAccelEvent takes it and resets it to 0; 0 means nothing is
     * pending.
     */
    public final void setPendingAccelTime(long timeMs) {
        synchronized (this.accelLock) {
            pendingAccelTime = timeMs;
        }
    }

    /**
     * Leaves gpsState and gpsStateValue alone; detectAccelEvent sets those, and recordGpsSample
     * copies both into the history row.
     */
    public final void setGpsSample(long timeMs, float speed, float heading, double lat, double lon, float accuracy) {
        synchronized (this.gpsLock) {
            gpsTimeSnapshot = timeMs;
            gpsSpeed = speed;
            gpsHeading = heading;
            gpsLat = lat;
            gpsLon = lon;
            gpsAccuracy = accuracy;
        }
    }

    /**
     * Shares statsLock with setAccelStats, so the window bounds and the stats are never written at
     * the same moment.
     */
    public final void setAccelWindow(long startMs, long endMs) {
        synchronized (this.statsLock) {
            accelWindowStart = startMs;
            accelWindowEnd = endMs;
        }
    }

    /**
     * Writes every accel stat field except accelDirY, which is only read here.
     */
    public final void setAccelStats(float peakG, float meanG, double rmsG, double varG, float dirX, int accelType) {
        synchronized (this.statsLock) {
            accelPeakG = peakG;
            accelMeanG = meanG;
            accelRmsG = rmsG;
            accelVar = varG;
            accelDirX = dirX;
            accelKind = accelType;
        }
    }

    /**
     * The empty block waits until any thread holding brakeLock has left it, and the lock gives
     * this thread a happens-before edge with that thread's writes.
     */
    public final void flushBrakeLock() {
        synchronized (this.brakeLock) {
        }
    }

    /**
     * All nine brake fields change inside one block, so a reader holding brakeLock sees either
     * none or all of one update.
     */
    public final void setBrakeState(long timeMs, float speed, float accuracy, int state, long durationMs, double lat, double lon, double dirX, double dirY) {
        synchronized (this.brakeLock) {
            brakeTime = timeMs;
            brakeSpeed = speed;
            brakeAccuracy = accuracy;
            brakeDuration = durationMs;
            brakeLat = lat;
            brakeLon = lon;
            brakeX = dirX;
            brakeY = dirY;
            brakeState = state;
        }
    }

    /**
     * Same waiting and visibility effect as flushBrakeLock, but for the decel fields.
     */
    public final void flushDecelLock() {
        synchronized (this.decelLock) {
        }
    }

    public final void setDecelState(long timeMs, float dist, float speed, double lat, double lon, float accuracy, int state) {
        synchronized (this.decelLock) {
            decelTime = timeMs;
            decelDist = dist;
            decelSpeed = speed;
            decelLat = lat;
            decelLon = lon;
            decelAccuracy = accuracy;
            decelState = state;
        }
    }

    /**
     * Returns the stored time and clears it once timeMs has reached it: with 5000 stored, a call
     * with 4000 returns 5000 and keeps it, and a later call with 6000 returns 5000 and sets it to
     * 0.
     */
    public final long takeEventTimeC(long timeMs) {
        synchronized (this.zLock) {
            long result = this.eventTimeC;
            if (result != 0L && timeMs >= result) {
                this.eventTimeC = 0L;
            }

            return result;
        }
    }

    /**
     * Feeds one accelerometer sample into the recorder's 2048-slot ring. Accepted samples update a
     * sliding sum of about one second, and once that window is full the mean vector is compared
     * with the mean from about one second earlier. When the angle between them is large enough,
     * the sample's time opens or extends a motion range that lasts extensionMs.
     */
    public final void processAccelSample(long timestampMs, float ax, float ay, float az) {
        SensorDataRecorder recorder = this.motionCore;
        float[] meanZ = recorder.extraZ;
        float[] meanY = recorder.extraY;
        float[] meanX = recorder.extraX;
        try {
            // busy guards against overlapping calls; returning here still runs the finally block,
            // which sets firstSample and busy to 0.
            if (recorder.disabled == 1 || recorder.busy > 0) {
                return;
            }
            recorder.busy = 1;
            recorder.reset();
            int interval = 10;
            boolean valid = true;
            // A sample is usable only if its timestamp is between 0 and 90000000 and every axis is
            // between -10 and 10.
            if (timestampMs >= 0L && timestampMs <= 90000000L && !(ax < -10.0F) && !(ay < -10.0F) && !(az < -10.0F)
                    && !(ax > 10.0F) && !(ay > 10.0F) && !(az > 10.0F)) {
                int gap;
                // The first sample has no predecessor, so the ring indices are reset and a nominal
                // 100 ms gap is used.
                if (recorder.firstSample == 1) {
                    recorder.bufferIndex = 0;
                    recorder.sampleCount = 0;
                    recorder.windowIndex = 0L;
                    recorder.lastTimestamp = timestampMs;
                    gap = 100;
                } else {
                    long lastTimestamp = recorder.lastTimestamp;
                    gap = (int) (timestampMs - lastTimestamp);
                    // A timestamp that does not move forward is rejected; the 30 ms interval is
                    // only a placeholder.
                    if (timestampMs <= lastTimestamp) {
                        valid = false;
                        gap = 30;
                    } else {
                        valid = true;
                    }
                }
                // Gaps under 5 ms are rejected: after a sample at 1000, one at 1003 fails, while
                // one at 1020 gives an interval of 20.
                if (gap >= 5 && gap > 0) {
                    interval = gap;
                } else {
                    valid = false;
                    interval = 30;
                }
                // Gaps over 200 ms are also rejected: after 1000, a sample at 1250 gives 250 and
                // is passed to validateSample instead.
                if (interval > 200) {
                    SensorDataRecorder.formatTimestamp(timestampMs);
                    valid = false;
                    interval = 100;
                }
            } else {
                valid = false;
            }
            // A rejected sample is only passed to validateSample, and it still becomes the
            // reference time for the next gap.
            if (!valid) {
                recorder.validateSample(timestampMs, ax, ay, az);
                recorder.lastTimestamp = timestampMs;
                return;
            }
            long[] timestamps = recorder.sampleTimes;
            int index = recorder.bufferIndex;
            timestamps[index] = timestampMs;
            long duration = recorder.totalDuration;
            // The sum grows only while the window is under one second; an empty window marks the
            // current slot as its oldest entry.
            if (duration < 1000L) {
                if (duration == 0L) {
                    recorder.windowIndex = index;
                }
                recorder.sumX += ax;
                recorder.sumY += ay;
                recorder.sumZ += az;
                recorder.totalDuration = duration + interval;
                recorder.windowCount += 1L;
            }
            float[] rawZ = recorder.valuesZ;
            float[] rawY = recorder.valuesY;
            float[] rawX = recorder.valuesX;
            long[] intervals = recorder.receiveTimes;
            // Once one second is covered the window is marked full; with 20 ms intervals, 50
            // samples reach 1000 ms and the oldest is dropped, leaving 49 samples spanning 980 ms.
            if (recorder.totalDuration >= 1000L) {
                recorder.windowFull = 1;
                // drop the oldest samples until the sliding window is shorter than one second
                while (recorder.totalDuration >= 1000L && recorder.windowCount > 0L) {
                    long start = recorder.windowIndex;
                    int startIndex = (int) start;
                    long startInterval = intervals[startIndex];
                    recorder.sumX -= rawX[startIndex];
                    recorder.sumY -= rawY[startIndex];
                    recorder.sumZ -= rawZ[startIndex];
                    recorder.totalDuration -= startInterval;
                    recorder.windowCount -= 1L;
                    // windowIndex wraps after slot 2047, matching the 2048-slot ring.
                    if ((recorder.windowIndex = start + 1L) > 2047) {
                        recorder.windowIndex = 0L;
                    }
                }
            }
            // Keeps the divisor and the duration positive so the means below never divide by zero.
            if (recorder.windowCount <= 0L) {
                recorder.windowCount = 1L;
            }
            if (recorder.totalDuration <= 0L) {
                recorder.totalDuration = 1L;
            }
            float count = recorder.windowCount;
            float averageX = recorder.sumX / count;
            float averageY = recorder.sumY / count;
            float averageZ = recorder.sumZ / count;
            // Means are stored and compared only after the window has covered a full second;
            // before that no motion range can open.
            if (recorder.windowFull == 1) {
                int current = recorder.bufferIndex;
                meanX[current] = averageX;
                meanY[current] = averageY;
                meanZ[current] = averageZ;
                // walk back about one second (at most 200 samples) in the ring buffer
                int past = current;
                int steps = 0;
                // The walk adds the interval of each slot it reaches; with 20 ms intervals it
                // stops after 50 steps with past fifty slots behind the head.
                for (long elapsed = 0L; elapsed < 1000L && steps < 200; elapsed += intervals[past]) {
                    steps++;
                    int previous = past - 1;
                    if (previous < 0) {
                        past += 2047;
                    } else {
                        past = previous;
                    }
                }
                int head = recorder.bufferIndex;
                float currentX = meanX[head];
                float currentY = meanY[head];
                float currentZ = meanZ[head];
                float pastX = meanX[past];
                float pastY = meanY[past];
                float pastZ = meanZ[past];
                // The cosine is the dot product over the product of the two vector lengths; a zero
                // product is replaced by 1e-05 so the division stays finite.
                float pastSquared = pastZ * pastZ + (pastY * pastY + pastX * pastX);
                float norm = (float) Math.sqrt((currentZ * currentZ + (currentY * currentY + currentX * currentX)) * pastSquared);
                float cos = (currentZ * pastZ + (currentY * pastY + currentX * pastX)) / (norm <= 0.0F ? 1e-05F : norm);
                if (cos > 1.0F) {
                    cos = 1.0F;
                }
                // A past mean of zero, as in unfilled slots, never counts. With the default 0.08,
                // a cosine of 0.9 gives 0.1 and counts as a change, while 0.95 gives 0.05 and does
                // not.
                if (pastSquared != 0.0F && 1.0F - (cos < -1.0F ? -1.0F : cos) > recorder.extraValue) {
                    long events = recorder.eventCount;
                    long[] eventEnds = recorder.rangeEnds;
                    long[] eventStarts = recorder.rangeStarts;
                    long[] eventHits = recorder.rangeValues;
                    // The first change opens range 0 from this time to time plus extensionMs and
                    // counts one hit.
                    if (events == 0L) {
                        int slot = (int) events;
                        eventStarts[slot] = timestampMs;
                        eventEnds[slot] = recorder.extensionMs + timestampMs;
                        eventHits[slot] += 1L;
                        recorder.eventCount = events + 1L;
                    } else if (events > 0L) {
                        int slot = (int) events;
                        int last = slot - 1;
                        long lastStart = eventStarts[last];
                        long lastEnd = eventEnds[last];
                        // A change strictly inside the last range moves its end to time plus
                        // extensionMs; a time exactly equal to the range's start or end matches
                        // neither branch and is ignored.
                        if (timestampMs > lastStart && timestampMs < lastEnd) {
                            eventEnds[last] = recorder.extensionMs + timestampMs;
                            eventHits[last] += 1L;
                        } else if (timestampMs > lastEnd && events < 199) {
                            eventStarts[slot] = timestampMs;
                            eventEnds[slot] = recorder.extensionMs + timestampMs;
                            eventHits[slot] += 1L;
                            recorder.eventCount = events + 1L;
                        }
                    }
                }
            }
            // The raw values and interval are stored after the window sums, so the drop loop can
            // later subtract this sample and its interval when it ages out.
            int slot = recorder.bufferIndex;
            rawX[slot] = ax;
            rawY[slot] = ay;
            rawZ[slot] = az;
            intervals[slot] = interval;
            if ((recorder.bufferIndex = slot + 1) > 2047) {
                recorder.bufferIndex = 0;
            }
            // sampleCount stays 0 on the first sample and otherwise wraps to 0 after 2047.
            if (recorder.firstSample == 1) {
                recorder.sampleCount = 0;
            } else if (++recorder.sampleCount > 2047) {
                recorder.sampleCount = 0;
            }
            recorder.lastTimestamp = timestampMs;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early returns, so the next call is no longer
            // treated as the first and busy is released.
            recorder.firstSample = 0;
            recorder.busy = 0;
        }
    }

    /**
     * Appends the current gyro snapshot as one history row, timed relative to the trip start.
     */
    public final void recordGyroSample() {
        synchronized (this.accelLock) {
        }
        int gyroState;
        synchronized (this.accelLock) {
            gyroState = gyroSampleState;
        }
        float scale;
        synchronized (this.accelLock) {
            scale = gyroSampleScale;
        }
        long snapshotTime;
        synchronized (this.accelLock) {
            snapshotTime = gyroTimeSnapshot;
        }

        // Adding startTimeMs here and subtracting it below leaves relativeTime equal to the
        // snapshot offset.
        long gyroTimestamp = snapshotTime + this.startTimeMs;
        float value = getGyroValue();
        float rate = getGyroRate();
        double angleX = getGyroAngleX();
        double angleY = getGyroAngleY();
        float angleZ = (float) getGyroAngleZ();
        long relativeTime = gyroTimestamp - this.startTimeMs;
        HistoryBuffers buffers = this.history;
        int slot = buffers.gyroCount;
        // The table holds at most 200 rows; later samples are not stored, but the history
        // notification still fires.
        if (slot < 200) {
            buffers.gyroTimes[slot] = relativeTime;
            buffers.gyroValues[slot] = value;
            buffers.gyroRates[slot] = rate;
            buffers.gyroAnglesX[slot] = angleX;
            buffers.gyroAnglesY[slot] = angleY;
            buffers.gyroAnglesZ[slot] = angleZ;
            buffers.gyroStates[slot] = gyroState;
            buffers.gyroScales[slot] = scale;
            slot++;
            buffers.gyroCount = slot;
        }

        // The listener is only tested for null; the notification goes to the application API.
        if (this.listener != null) {
            AppServices.getApplicationApi().onHistoryUpdated();
        }
    }

    /**
     * Appends the current GPS snapshot together with the brake level and magnitude that
     * detectAccelEvent last posted into gpsState and gpsStateValue.
     */
    public final void recordGpsSample() {
        synchronized (this.gpsLock) {
        }

        int state;
        synchronized (this.gpsLock) {
            state = gpsState;
        }

        float stateValue;
        synchronized (this.gpsLock) {
            stateValue = gpsStateValue;
        }

        long snapshotTime;
        synchronized (this.gpsLock) {
            snapshotTime = gpsTimeSnapshot;
        }

        long absTime = snapshotTime + this.startTimeMs;

        float speed;
        synchronized (this.gpsLock) {
            speed = gpsSpeed;
        }
        float heading = getGpsHeading();
        double lat = getGpsLat();
        double lon = getGpsLon();
        float accuracy = getGpsAccuracy();
        long relativeTime = absTime - this.startTimeMs;
        HistoryBuffers hb = this.history;
        int slot = hb.gpsCount;

        // Same 200-row cap as the gyro table: a full table leaves the sample out.
        if (slot < 200) {
            hb.gpsTimes[slot] = relativeTime;
            hb.gpsSpeeds[slot] = speed;
            hb.gpsHeadings[slot] = heading;
            hb.gpsLats[slot] = lat;
            hb.gpsLons[slot] = lon;
            hb.gpsAccuracies[slot] = accuracy;
            hb.gpsStates[slot] = state;
            hb.gpsStateValues[slot] = stateValue;
            slot++;
            hb.gpsCount = slot;
        }

        if (this.listener != null) {
            AppServices.getApplicationApi().onHistoryUpdated();
        }
    }

    /**
     * Zero or negative times are ignored and older times are refused, so the value never
     * decreases; an equal time is simply written again.
     */
    public final void updateEventTimeB(long timeMs) {
        synchronized (this.yLock) {
            if (timeMs > 0L) {
                if (timeMs < this.eventTimeB) {
                    return;
                }
                this.eventTimeB = timeMs;
            }
        }
    }

    /**
     * Same rule as updateEventTimeB, applied to eventTimeA under xLock.
     */
    public final void updateEventTimeA(long timeMs) {
        synchronized (this.xLock) {
            if (timeMs > 0L) {
                if (timeMs < this.eventTimeA) {
                    return;
                }
                this.eventTimeA = timeMs;
            }
        }
    }

    /**
     * Same rule, applied to eventTimeC under zLock; takeEventTimeC is what clears it again.
     */
    public final void updateEventTimeC(long timeMs) {
        synchronized (this.zLock) {
            if (timeMs > 0L) {
                if (timeMs < this.eventTimeC) {
                    return;
                }
                this.eventTimeC = timeMs;
            }
        }
    }

    /**
     * Returns the detected brake event time, or 0 when nothing was pending or checkEvent found no
     * positive magnitude.
     */
    public final long detectAccelEvent(AccelCore accelCore) {
        long pendingTime;
        long eventTime;
        // Reading and clearing inside one block means each pending time is processed only once,
        // even with concurrent callers.
        synchronized (this.accelLock) {
            pendingTime = pendingAccelTime;
            eventTime = 0L;
            pendingAccelTime = 0L;
        }

        if (pendingTime == 0L) {
            return 0L;
        }
        float magnitude;
        // checkEvent is run with the brake threshold; a negative result means no event, and the
        // magnitude is then treated as zero.
        if (accelCore.checkEvent(accelCore.brakeThresholdG, pendingTime) >= 0) {
            magnitude = accelCore.lastEventMagnitude;
        } else {
            magnitude = 0.0F;
        }

        if (magnitude > 0.0F) {
            eventTime = accelCore.lastEventTime;
            float[] thresholds = this.brakeThresholds;
            int level = 1;
            float low;
            float mid;
            float high;
            // Fewer than three configured entries, or no list at all, fall back to the limits 0.2,
            // 0.4 and 0.45.
            if (thresholds != null && thresholds.length > 2) {
                low = thresholds[0];
                mid = thresholds[1];
                high = thresholds[2];
            } else {
                low = 0.2F;
                mid = 0.4F;
                high = 0.45F;
            }
            // 1 for the strongest events, 3 for the weakest
            if (!(magnitude >= low) || !(magnitude < mid)) {
                if (magnitude >= mid && magnitude < high) {
                    level = 2;
                } else if (!(magnitude >= high)) {
                    level = 3;
                }
            } else {
                level = 3;
            }
            // The level and magnitude are picked up by recordGpsSample; the event time posted next
            // is consumed by findGyroPeakTime when it is called with any kind other than 1.
            synchronized (this.gpsLock) {
                gpsState = level;
                gpsStateValue = magnitude;
            }

            synchronized (this.gpsLock) {
                pendingGpsEventTime = eventTime;
            }
        }

        return eventTime;
    }

    /**
     * Takes the pending accelerometer time for kind 1, or the GPS time otherwise, and finds the
     * strongest gyro magnitude in the window that ends at that time. It returns the target time
     * when the peak is at most 10 or no sample qualifies, and 0 when the peak is above 10.
     */
    public final long findGyroPeakTime(GyroCore gyroCore, int sourceKind) {
        long targetTime;
        long maxGapMs;
        // Taking the value also clears it, so each posted time is checked once; kind 1 looks back
        // 5000 ms and any other kind 3000 ms.
        if (sourceKind == 1) {
            synchronized (this.accelLock) {
                targetTime = pendingAccelEventTime;
                pendingAccelEventTime = 0L;
                maxGapMs = 5000L;
            }
        } else {
            synchronized (this.gpsLock) {
                targetTime = pendingGpsEventTime;
                pendingGpsEventTime = 0L;
                maxGapMs = 3000L;
            }
        }

        // Nothing is pending, so the gyro buffer is not searched.
        if (targetTime == 0L) {
            return 0L;
        }
        float peak = 0.0F;
        if (targetTime > 0L && maxGapMs >= 0L && maxGapMs < 10000L) {
            float[] magnitudes = gyroCore.magnitudes;
            long[] timestamps = gyroCore.timestamps;
            int bestIndex = -1;
            if (targetTime > 0L && maxGapMs > 0L && maxGapMs <= 10000L) {
                try {
                    // find the newest sample not later than the target time
                    int writeIndex = gyroCore.writeIndex;
                    // The gyro ring has 18000 slots, so stepping back from slot 0 lands on slot
                    // 17999.
                    int index = writeIndex - 1;
                    if (index < 0) {
                        index = writeIndex + 17999;
                    }
                    long sampleTime = timestamps[index];
                    // Steps back until a sample at or before the target is found, or until the
                    // walk reaches writeIndex.
                    if (sampleTime > targetTime) {
                        do {
                            int previous = index - 1;
                            if (previous < 0) {
                                index += 17999;
                            } else {
                                index = previous;
                            }
                            sampleTime = timestamps[index];
                        } while (sampleTime > targetTime && index != writeIndex);
                        // Every sample is later than the target, so no peak can be chosen.
                        if (sampleTime > targetTime) {
                            index = -1;
                        }
                    }
                    if (index != -1) {
                        // scan backwards over maxGapMs for the strongest sample
                        int stopIndex = index + 1;
                        // position starts one slot ahead so the first step lands on the found
                        // sample itself; arriving back at stopIndex means the whole ring was
                        // walked and the search is dropped.
                        int position = stopIndex;
                        float maxValue = 0.0F;
                        long elapsed = 0L;
                        while (elapsed < maxGapMs) {
                            int previous = position - 1;
                            if (previous < 0) {
                                position += 17999;
                            } else {
                                position = previous;
                            }
                            if (position == stopIndex) {
                                bestIndex = -1;
                                break;
                            }
                            float value = magnitudes[position];
                            if (maxValue < value) {
                                bestIndex = position;
                                maxValue = value;
                            }
                            // The window is measured by summing stored intervals: with 20 ms
                            // intervals, a 3000 ms window covers about 150 samples.
                            elapsed += gyroCore.intervals[position];
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bestIndex = -1;
                }
            }
            try {
                if (bestIndex != -1) {
                    peak = magnitudes[bestIndex];
                    long peakTime = timestamps[bestIndex];
                    // Only peaks of at most 10 are recorded, into the accel list for kind 1 or the
                    // brake list otherwise; the event count always grows, but times are stored
                    // only while the list has room for 18000.
                    if (peak <= 10.0F) {
                        if (sourceKind == 1) {
                            gyroCore.accelEventCount += 1L;
                            int count = gyroCore.accelEventIndex;
                            if (count < 18000) {
                                gyroCore.accelEventTimes[count] = peakTime;
                                gyroCore.accelEventIndex = count + 1;
                            }
                        } else {
                            gyroCore.brakeEventCount += 1L;
                            int count = gyroCore.brakeEventIndex;
                            if (count < 18000) {
                                gyroCore.brakeEventTimes[count] = peakTime;
                                gyroCore.brakeEventIndex = count + 1;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When no sample was found the peak stays 0, so the target time is still returned even
        // though nothing was recorded.
        return peak <= 10.0F ? targetTime : 0L;
    }

    /**
     * The gyro getters take accelLock, the same lock recordGyroSample holds while reading the gyro
     * snapshot fields.
     */
    public final double getGyroAngleZ() {
        synchronized (this.accelLock) {
            return gyroAngleZ;
        }
    }

    public final float getGyroRate() {
        synchronized (this.accelLock) {
            return gyroRate;
        }
    }

    public final double getGyroAngleX() {
        synchronized (this.accelLock) {
            return gyroAngleX;
        }
    }

    public final double getGyroAngleY() {
        synchronized (this.accelLock) {
            return gyroAngleY;
        }
    }

    public final float getGyroValue() {
        synchronized (this.accelLock) {
            return gyroValue;
        }
    }

    /**
     * The GPS getters take gpsLock, matching setGpsSample.
     */
    public final float getGpsAccuracy() {
        synchronized (this.gpsLock) {
            return gpsAccuracy;
        }
    }

    public final float getGpsHeading() {
        synchronized (this.gpsLock) {
            return gpsHeading;
        }
    }

    public final double getGpsLat() {
        synchronized (this.gpsLock) {
            return gpsLat;
        }
    }

    public final double getGpsLon() {
        synchronized (this.gpsLock) {
            return gpsLon;
        }
    }

    /**
     * The accel stats getters take statsLock, matching setAccelStats and setAccelWindow.
     */
    public final float getAccelDirX() {
        synchronized (this.statsLock) {
            return accelDirX;
        }
    }

    public final float getAccelMeanG() {
        synchronized (this.statsLock) {
            return accelMeanG;
        }
    }

    public final float getAccelDirY() {
        synchronized (this.statsLock) {
            return accelDirY;
        }
    }

    public final double getAccelRmsG() {
        synchronized (this.statsLock) {
            return accelRmsG;
        }
    }

    public final double getAccelVar() {
        synchronized (this.statsLock) {
            return accelVar;
        }
    }

    public final float getAccelPeakG() {
        synchronized (this.statsLock) {
            return accelPeakG;
        }
    }

    /**
     * Each brake getter locks on its own, so a caller reading several brake fields can mix two
     * setBrakeState calls unless it holds brakeLock around all the reads.
     */
    public final double getBrakeX() {
        synchronized (this.brakeLock) {
            return brakeX;
        }
    }

    public final double getBrakeY() {
        synchronized (this.brakeLock) {
            return brakeY;
        }
    }

    public final float getBrakeAccuracy() {
        synchronized (this.brakeLock) {
            return brakeAccuracy;
        }
    }

    public final float getBrakeSpeed() {
        synchronized (this.brakeLock) {
            return brakeSpeed;
        }
    }

    public final long getBrakeDuration() {
        synchronized (this.brakeLock) {
            return brakeDuration;
        }
    }

    public final int getBrakeState() {
        synchronized (this.brakeLock) {
            return brakeState;
        }
    }

    public final double getBrakeLat() {
        synchronized (this.brakeLock) {
            return brakeLat;
        }
    }

    public final double getBrakeLon() {
        synchronized (this.brakeLock) {
            return brakeLon;
        }
    }

    public final long getBrakeTime() {
        synchronized (this.brakeLock) {
            return brakeTime;
        }
    }
}
