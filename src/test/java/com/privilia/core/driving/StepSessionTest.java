package com.privilia.core.driving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import com.privilia.ProviderRunner;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ComponentRuntime;
import unnamed.SecureStore;
import unnamed.StepDataSnapshot;
import unnamed.StopReason;
import unnamed.TripRecorder3;
import unnamed.TripState;

/**
 * The trip's step sessions: while a trip records, each run of the step detector (started and stopped by the trip's end
 * detection) is one session of the step counter's readings, stamped with the wall clock from the sensor's own
 * elapsed-realtime stamps, and kept for the trip's report (its motionData.stepSessions).
 */
@RunWith(ProviderRunner.class)
public class StepSessionTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void aStepDetectorRunDuringATripIsOneStepSessionOfItsReadings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        TripRecorderService service = TripRecordingTest.startRecorder("");
        TripRecorder3 recorder = ReflectionHelpers.getField(service, "recorderExecutor");
        ArrayList sessions = recorder.tripDataSource.rawRecords;

        // The end detection starts the step detector (its START opens a session); the counter reads 2.5 s and 4 s later.
        ComponentRuntime stepDetector = recorder.stepCounterDataSource;
        stepDetector.startStepDetector();
        long started = SystemClock.elapsedRealtimeNanos();
        for (long[] reading : new long[][] {{1200, 2_500_000_000L}, {1204, 4_000_000_000L}}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
                    .setValues(new float[] {reading[0]}).setTimestamp(started + reading[1]).build());
        }
        stepDetector.stopStepDetector(null);
        waitFor(() -> !sessions.isEmpty());

        assertEquals(1, sessions.size());
        StepDataSnapshot session = (StepDataSnapshot) sessions.get(0);
        assertEquals(2, session.samples.size());
        assertEquals(1200, session.samples.get(0).value);
        assertEquals(1204, session.samples.get(1).value);
        // Wall-clock millis: the session's start plus the time the sensor stamps show since it.
        assertEquals(session.startTime + 2500, session.samples.get(0).timestamp, 2);
        assertEquals(session.startTime + 4000, session.samples.get(1).timestamp, 2);

        SecureStore.getInstance().stopTripRecorder(app, StopReason.MANUAL);
        waitFor(() -> SecureStore.getInstance().state == TripState.idle);
        assertEquals(TripState.idle, SecureStore.getInstance().state);
    }
}
