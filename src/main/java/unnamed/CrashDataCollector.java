/*
 * Gathers recent accelerometer, gyroscope and barometer samples into one crash snapshot. It also
 * runs a speed-drop detector whose findings become either an analytics event or a crash candidate
 * posted to the main thread. collectSensorData maps a drive-clock time back to sensor time and
 * drains each buffer under its own lock, so the three sensors never wait on each other.
 * detectSpeedDrop works in three phases: under accelLock it hands the pending span from decelState
 * to activeRecorder, then it runs detection without that lock, then it copies the results back
 * under accelLock. decelState and activeRecorder are shared by both methods and must be set before
 * either one runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.privilia.core.data.sensors.SensorRefTime;
import com.privilia.intsdk.model.crash.CrashAlgoData;
import com.privilia.intsdk.model.crash.Impact;
import com.privilia.intsdk.model.crash.Metadata;
import com.privilia.intsdk.model.crash.ProducerInfo;
import com.privilia.intsdk.model.crash.SensorCrashData;
import com.privilia.intsdk.model.crash.SensorDataItem3D;
import com.privilia.intsdk.model.crash.SensorDataItem3DGyro;
import com.privilia.intsdk.model.crash.SensorDataItemPlain;
import com.privilia.intsdk.model.data.ShortLocation;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Collects windowed sensor samples and scores crash-like acceleration events while driving.
*/
public final class CrashDataCollector {

    public AccelerationBuffer accelBuffer;
    public final Object accelLock = new Object();
    public final AtomicLong pendingCount = new AtomicLong(0);
    public RingBufferSampler baroBuffer;
    public final Object gyroLock = new Object();
    public SpeedSampler speedSampler;
    public MotionSampler motionSampler;
    public final Object activeRecorderLock = new Object();
    public final Object baroLock = new Object();
    public final SensorRefTime accelRefTime = new SensorRefTime("accel");
    public final SensorRefTime gyroRefTime = new SensorRefTime("gyro");
    public final SensorRefTime baroRefTime = new SensorRefTime("baro");
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MotionEventDetector activeRecorder;
    // The interface to respond to events
    public TraceWrapper listener;
    /**
     * baroTimeOffset and baroWindowLength take the place of timeOffset and windowLength for the
     * barometer window only.
     */
    public long accelStartTime, gyroStartTime, baroStartTime, baroTimeOffset, baroWindowLength;
    public Metadata metadata;
    /**
     * timeOffset and syncOffset are both subtracted from a drive-clock time to get the
     * accelerometer and gyroscope sensor time; the barometer subtracts syncOffset together with
     * its own baroTimeOffset.
     */
    public long timeOffset;
    public long syncOffset;
    public String tripId;
    public int sensorFlags;
    public TripStartState config;
    public long startTime;
    public SampleBuffer sampleBuffer;
    public int decisionWindowSamples;
    public long windowLength;
    public boolean running = false;
    public final com.privilia.core.driving.crash.CrashDecisionTask driveEventHandler = new com.privilia.core.driving.crash.CrashDecisionTask(this);
    /**
     * Shared speed-drop state: detectSpeedDrop reads its pending span from avgGap and lapTimeRaw,
     * writes detection results and the state flag into it, and resets it when no candidate
     * survives.
     */
    public PlayerStats decelState;
    /** The app config whose crash params (settings.tripParams) the recorder reads the detector's windows and thresholds from. */
    public AppConfig settings;

    /**
* Collects sensor samples that fall inside the configured window.
*/
    public final SensorCrashData collectSensorData(long nanoDriveTime) {
        // Convert nanoDriveTime to normal nanoTime
        long nanoTime = Math.max(0, nanoDriveTime - timeOffset - syncOffset);
        // The subtraction above is clamped at zero, so a drive time of 5000 with offsets of 3000
        // and 4000 gives 0, not -2000. windowLength is read once here so that the accelerometer
        // and gyroscope windows have the same length for this snapshot.
        long currentWindowLength = windowLength;
        // Each sensor section is set only when its window count is positive, so an empty window
        // leaves that section unset in the result.
        SensorCrashData result = new SensorCrashData(0);

        synchronized (activeRecorderLock) {
            // Collect accelerometer data
            int numSamples = activeRecorder.computeWindowSize(nanoTime, currentWindowLength);
            // The count from computeWindowSize sizes every array exactly, and drainSamples then
            // fills that many entries.
            if (numSamples > 0) {
                long[] adjustedTimestamps = new long[numSamples];
                long[] eventTimestamps = new long[numSamples];
                // The array is laid out axis-major, one row per axis, because drainSamples takes a
                // separate array for each of x, y and z.
                float[][] accelData = new float[3][numSamples];

                activeRecorder.drainSamples(eventTimestamps, adjustedTimestamps, accelData[0], accelData[1], accelData[2], numSamples);

                // Rotate array
                float[][] rotatedAccelData = new float[numSamples][3];

                // Transposes to sample-major for SensorDataItem3D: for example accelData[0][2],
                // the x value of the third sample, lands in rotatedAccelData[2][0].
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < numSamples; j++) {
                        rotatedAccelData[j][i] = accelData[i][j];
                    }
                }

                // Create accelerometer data object
                result.setAccel(new SensorDataItem3D(adjustedTimestamps, eventTimestamps, rotatedAccelData));
            }
        }

        // The gyroscope window is read from accelBuffer under gyroLock, with the same nanoTime and
        // window length as the accelerometer.
        synchronized (gyroLock) {
            // Collect gyroscope data
            int numSamples = accelBuffer.countSamples(nanoTime, currentWindowLength);
            if (numSamples > 0) {
                long[] adjustedTimestamps = new long[numSamples];
                long[] eventTimestamps = new long[numSamples];
                // Allocated sample-major from the start, because copySamples fills a
                // [numSamples][3] array directly and no transpose is needed.
                float[][] gyroData = new float[numSamples][3];

                accelBuffer.copySamples(eventTimestamps, adjustedTimestamps, gyroData, numSamples);

                // Create gyroscope data object
                result.setGyro(new SensorDataItem3DGyro(adjustedTimestamps, eventTimestamps, gyroData));
            }
        }

        // The barometer has its own time offset and window length, so nanoTime is recomputed here
        // with the same zero clamp.
        synchronized (baroLock) {
            // Collect barometer data
            nanoTime = Math.max(0, nanoDriveTime - baroTimeOffset - syncOffset);
            int numSamples = baroBuffer.countInRange(nanoTime, baroWindowLength);
            if (numSamples > 0) {
                long[] adjustedTimestamps = new long[numSamples];
                long[] eventTimestamps = new long[numSamples];
                float[] baroData = new float[numSamples];

                baroBuffer.drainTo(adjustedTimestamps, eventTimestamps, baroData, numSamples);

                // Create barometer data object
                result.setBaro(new SensorDataItemPlain(eventTimestamps, adjustedTimestamps, baroData));
            }
        }

        // Add metadata to the result
        result.setMetadata(metadata);

        // Create and add sensor reference times
        ArrayList<SensorRefTime> sensorRefTimeList = new ArrayList<>();
        // The reference times go in a fixed order of accel, baro, gyro, and a new list is built on
        // every call.
        sensorRefTimeList.add(accelRefTime);
        sensorRefTimeList.add(baroRefTime);
        sensorRefTimeList.add(gyroRefTime);

        result.sensorData = sensorRefTimeList;

        return result;
    }

    /**
     * Builds a JSON object of the deceleration fields in decelState and logs it as a confirmed GPS
     * candidate. A JSONException is only printed, and the event is still logged with whatever keys
     * were added before the failure.
     */
    public final void sendDecelCandidate() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trip_id", tripId);
            jsonObject.put("decel_max_post_decel_speed_in_window_mph", decelState.lapTime);
            jsonObject.put("decel_dist_to_end_of_window_meters", decelState.splitIndex);
            jsonObject.put("decel_time_to_full_stop_sec", decelState.intervalStart);
            jsonObject.put("decel_time_to_near_full_stop_sec", decelState.splitDelta);
            jsonObject.put("decel_start_tsf", decelState.rangeStart);
            jsonObject.put("decel_end_tsf", decelState.rangeEnd);
            jsonObject.put("decel_start_tsd", decelState.splitStart);
            jsonObject.put("decel_end_tsd", decelState.splitEnd);

            // The third argument to each location is cast to int, which drops any fraction.
            ShortLocation nearFullStopLoc = StateHolder.createShortLocation(decelState.ringDist, decelState.endLat,
                    (int) decelState.endLon, decelState.splitSpeed, decelState.splitEndTime);

            jsonObject.put("near_full_stop_loc", nearFullStopLoc.toJsonObject());
            ShortLocation fullStopLoc = StateHolder.createShortLocation(decelState.ringLat, decelState.ringLon,
                    (int) decelState.ringAlt, decelState.ringSpeed, decelState.ringStamp);
            jsonObject.put("full_stop_loc", fullStopLoc.toJsonObject());
        } catch (JSONException e) {e.printStackTrace();};
        // Reached on both the normal and the exception path, so the event is always logged once
        // per call.
        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_gps_candidate_confirmed, 1, jsonObject.toString());
    }

    // Runs speed-drop detection on pending data and reports a candidate if one is found.
    public final synchronized void detectSpeedDrop() {
        boolean dataAvailable;
        MotionEventDetector detector;

        // Check if there's data to process
        synchronized (accelLock) {
            PlayerStats decelState = this.decelState;
            detector = this.activeRecorder;

            // A lapTimeRaw of zero or less means there is no pending span, and the whole method
            // then does nothing. Otherwise the detector gets minSpan from avgGap and maxSpan from
            // lapTimeRaw, and its indexes are reset with rangeEnd at -1. The pending pair is then
            // zeroed, so a later call will not process the same span again.
            if (decelState.lapTimeRaw <= 0) {
                dataAvailable = false;
            } else {
                detector.minSpan = decelState.avgGap;
                detector.maxSpan = decelState.lapTimeRaw;
                detector.startIndex = 0;
                detector.peakIndex = 0;
                detector.rangeStart = 0;
                detector.rangeEnd = -1;
                decelState.avgGap = 0;
                decelState.lapTimeRaw = 0;
                dataAvailable = true;
            }
        }

        // detectEvents runs outside accelLock, so other code that takes that lock is not held up
        // during detection. If it throws, eventStatus stays 0 and the span is treated as having no
        // event.
        if (dataAvailable) {
            int eventStatus = 0;
            try {
                eventStatus = detector.detectEvents();
            } catch (Exception e) {
                e.printStackTrace();
            }

            synchronized (accelLock) {
                PlayerStats decelState = this.decelState;
                MotionEventDetector detector2 = this.activeRecorder;

                try {
                    // A status of 1 means an event was found. The detector's magnitude, timestamps
                    // and pending impacts are then copied into decelState.
                    if (eventStatus == 1) {
                        decelState.sampleValue = detector2.minMagnitude;
                        decelState.endTime = detector2.endTimestamp;
                        decelState.startTime = detector2.startTimestamp;
                        decelState.lastTimestamp = detector2.lastTimestamp;
                        decelState.firstTimestamp = detector2.firstTimestamp;
                        decelState.sampleCount = detector2.pendingCount;

                        // Copies at most 1000 impacts, even when pendingCount is larger;
                        // sampleCount keeps the full count.
                        for (int i = 0; i < decelState.sampleCount && i < 1000; i++) {
                            decelState.floatSamples[i] = (float) detector2.pendingAreas[i];
                            decelState.intSamples[i] = detector2.matchesFilter(i);
                            decelState.intCounts[i] = (int) detector2.pendingDurations[i];
                            // End and start times are shifted by the detector's timeOffset, and
                            // the sum is cast to long.
                            decelState.longSamples[i] = (long) (detector2.pendingEnds[i] + detector2.timeOffset);
                            decelState.timestamps[i] = (long) (detector2.pendingStarts[i] + detector2.timeOffset);
                            decelState.weights[i] = (float) detector2.pendingPeaks[i];
                        }

                        // A state of 1 marks a candidate. It is read and cleared after this lock
                        // is released.
                        decelState.state = 1;
                    } else {
                        decelState.reset();
                    }

                    // Both branches clear the detector's window and pending impacts, so the next
                    // span starts empty.
                    detector2.minSpan = 0;
                    detector2.maxSpan = 0;
                    detector2.startIndex = 0;
                    detector2.peakIndex = 0;
                    detector2.rangeStart = 0;
                    detector2.rangeEnd = -1;
                    detector2.clearPending();
                } catch (Exception e) {
                    // Any failure while copying resets decelState, clears its pending span and
                    // clears the detector, so no half-copied candidate is reported.
                    e.printStackTrace();

                    decelState.reset();
                    decelState.avgGap = 0;
                    decelState.lapTimeRaw = 0;
                    detector2.minSpan = 0;
                    detector2.maxSpan = 0;
                    detector2.startIndex = 0;
                    detector2.peakIndex = 0;
                    detector2.rangeStart = 0;
                    detector2.rangeEnd = -1;
                    detector2.clearPending();
                }
            }

            // Reading the flag and then zeroing it makes each candidate get reported only once.
            int candidateFlag = this.decelState.state;
            this.decelState.state = 0;

            if (candidateFlag == 1) {
                Analytics.getInstance().log(AnalyticsEvent2.debug, "speed drop candidate found");

                synchronized (accelLock) {
                    // Four locations are built from decelState for decel start, decel end, full
                    // stop and near full stop, and they are shared by StateHolder and
                    // CrashAlgoData.
                    ShortLocation decelStartLoc = StateHolder.createShortLocation(decelState.splitLat, decelState.splitLon,
                            (int) decelState.lapLon, decelState.lapSpeed, decelState.lapEndTime);
                    ShortLocation decelEndLoc = StateHolder.createShortLocation(decelState.lapLat, decelState.lapLonEnd,
                            (int) decelState.lapLatEnd, decelState.lapPace, decelState.lapStartStamp);
                    ShortLocation fullStopLoc = StateHolder.createShortLocation(decelState.ringLat, decelState.ringLon,
                            (int) decelState.ringAlt, decelState.ringSpeed, decelState.ringStamp);
                    ShortLocation nearFullStopLoc = StateHolder.createShortLocation(decelState.ringDist, decelState.endLat,
                            (int) decelState.endLon, decelState.splitSpeed, decelState.splitEndTime);

                    StateHolder statusObj = new StateHolder(decelStartLoc, decelEndLoc, fullStopLoc, nearFullStopLoc);

                    // Create and populate crash algorithm data
                    CrashAlgoData algoData = new CrashAlgoData();
                    algoData.setDecelEndLoc(decelEndLoc);
                    algoData.setDecelStartLoc(decelStartLoc);
                    algoData.setFullStopLoc(fullStopLoc);
                    algoData.setNearFullStopLoc(nearFullStopLoc);
                    algoData.setDecelTimeToNearFullStopSec(decelState.splitDelta);
                    algoData.setDecelTimeToFullStopSec(decelState.intervalStart);
                    algoData.setDecelLastSpeedBeforeMph(decelState.tempo);
                    algoData.setDecelMaxSpeedTillDecelMph(decelState.bestIndex);
                    algoData.setDecelMaxPostDecelSpeedInWindowMph(decelState.lapTime);
                    algoData.setDecelDistToEndOfWindowMeters(decelState.splitIndex);
                    algoData.setDecelMph(decelState.loopDistance);
                    // The confidence is taken from decelState.counter.
                    algoData.setCrashAlgoConfidence(decelState.counter);
                    algoData.setAccelScanFrameEndTs(decelState.endTime);
                    algoData.setAccelScanFrameStartTs(decelState.startTime);
                    algoData.setDecelEndTsc(decelState.firstTimestamp);
                    algoData.setDecelStartTsc(decelState.lastTimestamp);
                    algoData.setDecelEndTsd(decelState.splitEnd);
                    algoData.setDecelStartTsd(decelState.splitStart);
                    algoData.setDecelStartTsf(decelState.rangeStart);
                    algoData.setDecelEndTsf(decelState.rangeEnd);

                    // Set producer information
                    ProducerInfo producerInfo = new ProducerInfo(0);
                    producerInfo.setAppBuild(ApiClient.versionCode);
                    producerInfo.setAppVer(ApiClient.versionName);
                    producerInfo.applyCrashAlgoSimulatorVersion();
                    producerInfo.applyCrashAlgoSpecVersion();
                    producerInfo.applyJavaSimProducerVersion();
                    producerInfo.applyOs();
                    producerInfo.setProducerName(AppServices.appContext.getPackageName());

                    // The real-time crash decision performance counters for this decision
                    algoData.setCrashDecisionTimers(ReportBuilder.getInstance().snapshotTimers());

                    // Add decel accelerometer magnitude min
                    algoData.setDecelAccMagMinG(decelState.sampleValue);

                    // Add impacts
                    int impactCount = decelState.sampleCount;
                    // Impacts are built for all sampleCount entries, but entries past index 999
                    // were never copied and get zero values. For example, a sampleCount of 1002
                    // ends the list with two all-zero impacts.
                    ArrayList<Impact> impacts = new ArrayList<>(impactCount);

                    for (int i = 0; i < impactCount; i++) {
                        Impact impact = new Impact(0);
                        impact.setAggDecelMetersPerS(i < 1000 ? decelState.floatSamples[i] : 0f);
                        impact.setCrashFlag(i < 1000 ? decelState.intSamples[i] : 0);
                        impact.setDurMsec(i < 1000 ? decelState.intCounts[i] : 0);
                        impact.setEndTs(i < 1000 ? decelState.longSamples[i] : 0L);
                        impact.setStartTs(i < 1000 ? decelState.timestamps[i] : 0L);
                        impact.setMaxAccInFrameG(i < 1000 ? decelState.weights[i] : 0f);
                        impacts.add(impact);
                    }

                    algoData.setImpacts(impacts);

                    // Add algorithm data to status
                    statusObj.secondary = algoData;

                    // Notify listener if there is one
                    if (listener != null) {
                        // With a listener set, the status is posted to the main thread as
                        // DispatchTask5 with code 20, and decelState is not reset here.
                        DispatchTask5 task = new DispatchTask5(this, 20, statusObj);
                        mainHandler.post(task);
                    } else {
                        // With no listener, the candidate is dropped and the state is reset.
                        decelState.reset();
                    }
                }
            } else if (listener != null) {
                // When detection ran but found no candidate, the listener's helper is sent
                // RefreshRunnable with code 2 on its own main handler.
                com.privilia.core.driving.crash.CrashDetectionHelper helper = (com.privilia.core.driving.crash.CrashDetectionHelper) listener.value;
                helper.mainHandler.post(new RefreshRunnable(2, helper));
            }
        }
    }
}
