/*
 * Feeds sensor readings into a CrashDetectionHelper, with kind choosing the path. Kind 0 updates
 * the baro statistics and writes into baroBuffer, kind 1 updates the accel statistics and writes
 * into activeRecorder, and any other kind updates the gyro statistics and writes into accelBuffer.
 * Each path records first and last arrival times and a count. Then, if detectionCore holds its
 * target, the path stamps start and reference times on the first sample and appends the sample
 * under a lock, with times relative to config.startTime. detectionCore must be set before any
 * event arrives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;

import com.privilia.core.data.sensors.SensorRefTime;

import com.privilia.core.driving.crash.CrashDetectionHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CrashDetectionSensorListener implements SensorEventListener2 {
    public final int kind;
    public final CrashDetectionHelper detector;

    public CrashDetectionSensorListener(CrashDetectionHelper crashDetectionHelper, int kind) {
        this.kind = kind;
        this.detector = crashDetectionHelper;
    }

    @Override
    public final void onSensorValues(long eventTime, long timestamp, long receivedTime, float[] values) {
        switch (this.kind) {
            case 0: {
                CrashDetectionHelper crashDetectionHelper = this.detector;
                // 0 means no sample has arrived yet, so only the first event sets the first
                // timestamp. The last timestamp and the count move on every event, even when no
                // buffer takes the sample.
                if (crashDetectionHelper.baroFirstTs == 0) {
                    crashDetectionHelper.baroFirstTs = SystemClock.elapsedRealtime();
                }
                this.detector.baroLastTs = SystemClock.elapsedRealtime();
                this.detector.baroCount += 1L;
                CrashDataCollector crashHelperCore = this.detector.detectionCore;
                if (crashHelperCore == null) {
                    // Throws because the lateinit property is unset; the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("crashDetectionCore");
                    throw null;
                }
                if (crashHelperCore.baroBuffer != null) {
                    // Scaled by 1000 and rounded to a whole number, e.g. 1013.2547 becomes
                    // 1013255.0.
                    float fRound = Math.round(values[0] * 1000.0f);
                    if (crashHelperCore.baroBuffer != null) {
                        // Only the first stored sample fixes the start field to its event time and
                        // records its create and delivery times in the reference time object.
                        if (crashHelperCore.gyroStartTime == 0) {
                            crashHelperCore.gyroStartTime = eventTime;
                            SensorRefTime range = crashHelperCore.baroRefTime;
                            range.setCreate(timestamp);
                            range.setDelivery(receivedTime);
                        }
                        long startTime = crashHelperCore.config.startTime;
                        // Times are stored relative to config.startTime; with a start of 1000, timestamp 1250
                        // becomes 250.
                        long sinceStart = timestamp - startTime;
                        long receivedSinceStart = receivedTime - startTime;
                        // Appends under baroLock so writes to baroBuffer do not interleave with
                        // other code holding the same lock.
                        synchronized (crashHelperCore.baroLock) {
                            crashHelperCore.baroBuffer.addSample(sinceStart, receivedSinceStart, fRound);
                        }
                    }
                }
                return;
            }
            case 1: {
                CrashDetectionHelper crashDetectionHelper2 = this.detector;
                if (crashDetectionHelper2.accelFirstTs == 0) {
                    crashDetectionHelper2.accelFirstTs = SystemClock.elapsedRealtime();
                }
                this.detector.accelLastTs = SystemClock.elapsedRealtime();
                this.detector.accelCount += 1L;
                CrashDataCollector crashHelperCore3 = this.detector.detectionCore;
                if (crashHelperCore3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("crashDetectionCore");
                    throw null;
                }
                // Samples are dropped while no recorder is active.
                if (crashHelperCore3.activeRecorder != null) {
                    if (crashHelperCore3.accelStartTime == 0) {
                        crashHelperCore3.accelStartTime = eventTime;
                        SensorRefTime range2 = crashHelperCore3.accelRefTime;
                        range2.setCreate(timestamp);
                        range2.setDelivery(receivedTime);
                    }
                    long startTime = crashHelperCore3.config.startTime;
                    long sinceStart = timestamp - startTime;
                    long receivedSinceStart = receivedTime - startTime;
                    MotionEventDetector motionEventDetector = crashHelperCore3.activeRecorder;
                    // Each axis is rounded half-up to five decimal places.
                    float f = values[0];
                    RoundingMode mode = RoundingMode.HALF_UP;
                    // Going through String.valueOf rounds the float's shortest decimal form, so
                    // 0.123455f becomes 0.12346; the float's exact binary value can sit just below
                    // the half and round the other way.
                    float x = new BigDecimal(String.valueOf(f)).setScale(5, mode).floatValue();
                    float f1 = values[1];
                    float y = new BigDecimal(String.valueOf(f1)).setScale(5, mode).floatValue();
                    float f2 = values[2];
                    float z = new BigDecimal(String.valueOf(f2)).setScale(5, mode).floatValue();
                    synchronized (crashHelperCore3.activeRecorderLock) {
                        motionEventDetector.addSample(sinceStart, receivedSinceStart, x, y, z);
                    }
                    // Runs after every stored acceleration sample, outside the recorder lock.
                    crashHelperCore3.detectSpeedDrop();
                }
                return;
            }
            default: {
                CrashDetectionHelper crashDetectionHelper3 = this.detector;
                if (crashDetectionHelper3.gyroFirstTs == 0) {
                    crashDetectionHelper3.gyroFirstTs = SystemClock.elapsedRealtime();
                }
                this.detector.gyroLastTs = SystemClock.elapsedRealtime();
                this.detector.gyroCount += 1L;
                CrashDataCollector crashHelperCore4 = this.detector.detectionCore;
                if (crashHelperCore4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("crashDetectionCore");
                    throw null;
                }
                // Values are stored as given, without rounding, and only while accelBuffer exists.
                if (crashHelperCore4.accelBuffer != null) {
                    long startTime = crashHelperCore4.config.startTime;
                    long sinceStart = timestamp - startTime;
                    long receivedSinceStart = receivedTime - startTime;
                    // The first stored sample on this path sets baroStartTime and gyroRefTime.
                    if (crashHelperCore4.baroStartTime == 0) {
                        crashHelperCore4.baroStartTime = eventTime;
                        SensorRefTime range3 = crashHelperCore4.gyroRefTime;
                        range3.setCreate(timestamp);
                        range3.setDelivery(receivedTime);
                    }
                    synchronized (crashHelperCore4.gyroLock) {
                        crashHelperCore4.accelBuffer.add(sinceStart, receivedSinceStart, values);
                    }
                }
                return;
            }
        }
    }
}
