package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;

import com.privilia.core.data.sensors.SensorRefTime;

import com.privilia.core.driving.crash.CrashDetectionHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Kind 0, kind 1 and any other value each pick one of three sample paths. Each path records a
 * first-seen time once and the latest time on every call, and bumps a counter.
 */
public final class CrashDetectionSensorListener implements SensorEventListener2 {
    public final int kind;
    public final CrashDetectionHelper detector;

    public CrashDetectionSensorListener(CrashDetectionHelper crashDetectionHelper, int i) {
        this.kind = i;
        this.detector = crashDetectionHelper;
    }

    @Override
    public final void onSensorValues(long j, long j2, long j3, float[] values) {
        switch (this.kind) {
            case 0: {
                CrashDetectionHelper crashDetectionHelper = this.detector;
                if (crashDetectionHelper.baroFirstTs == 0) {
                    crashDetectionHelper.baroFirstTs = SystemClock.elapsedRealtime();
                }
                this.detector.baroLastTs = SystemClock.elapsedRealtime();
                this.detector.baroCount += 1L;
                CrashDataCollector crashHelperCore = this.detector.detectionCore;
                if (crashHelperCore == null) {
                    // Fails fast when the detection core has not been set yet.
                    Intrinsics.throwUninitializedPropertyAccessException("crashDetectionCore");
                    throw null;
                }
                if (crashHelperCore.baroBuffer != null) {
                    // values[0] is scaled by 1000 and rounded; for example, 1.23456 becomes
                    // 1235.0.
                    float fRound = Math.round(values[0] * 1000.0f);
                    if (crashHelperCore.baroBuffer != null) {
                        // The reference start and end times are captured only on the first sample,
                        // marked by a start time of 0.
                        if (crashHelperCore.gyroStartTime == 0) {
                            crashHelperCore.gyroStartTime = j;
                            SensorRefTime range = crashHelperCore.baroRefTime;
                            range.setCreate(j2);
                            range.setDelivery(j3);
                        }
                        long j4 = crashHelperCore.config.startTime;
                        // Times are stored relative to config.baseTime; with base 1000, j2 = 1250
                        // becomes 250.
                        long j5 = j2 - j4;
                        long j6 = j3 - j4;
                        // Each buffer is written under the lock this code pairs with it; keep that
                        // pairing when adding writers.
                        synchronized (crashHelperCore.baroLock) {
                            crashHelperCore.baroBuffer.addSample(j5, j6, fRound);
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
                if (crashHelperCore3.activeRecorder != null) {
                    if (crashHelperCore3.accelStartTime == 0) {
                        crashHelperCore3.accelStartTime = j;
                        SensorRefTime range2 = crashHelperCore3.accelRefTime;
                        range2.setCreate(j2);
                        range2.setDelivery(j3);
                    }
                    long j7 = crashHelperCore3.config.startTime;
                    long j8 = j2 - j7;
                    long j9 = j3 - j7;
                    MotionEventDetector motionEventDetector = crashHelperCore3.activeRecorder;
                    // Each axis is rounded half-up to five decimal places.
                    float f = values[0];
                    RoundingMode mode = RoundingMode.HALF_UP;
                    // String.valueOf keeps the short decimal form of the float, so 0.123456f
                    // becomes 0.12346 rather than a binary expansion.
                    float x = new BigDecimal(String.valueOf(f)).setScale(5, mode).floatValue();
                    float f1 = values[1];
                    float y = new BigDecimal(String.valueOf(f1)).setScale(5, mode).floatValue();
                    float f2 = values[2];
                    float z = new BigDecimal(String.valueOf(f2)).setScale(5, mode).floatValue();
                    synchronized (crashHelperCore3.activeRecorderLock) {
                        motionEventDetector.addSample(j8, j9, x, y, z);
                    }
                    // Checked after the sample is added, outside the lock.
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
                if (crashHelperCore4.accelBuffer != null) {
                    long j10 = crashHelperCore4.config.startTime;
                    long j11 = j2 - j10;
                    long j12 = j3 - j10;
                    if (crashHelperCore4.baroStartTime == 0) {
                        crashHelperCore4.baroStartTime = j;
                        SensorRefTime range3 = crashHelperCore4.gyroRefTime;
                        range3.setCreate(j2);
                        range3.setDelivery(j3);
                    }
                    synchronized (crashHelperCore4.gyroLock) {
                        // The whole values array is handed over as is, without rounding.
                        crashHelperCore4.accelBuffer.add(j11, j12, values);
                    }
                }
                return;
            }
        }
    }
}
