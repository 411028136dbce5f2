package com.privilia.core.driving.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.core.driving.TripRecorderService;
import com.privilia.core.driving.TripRecordingTest;
import com.privilia.policy.RegisteredDriver;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import com.google.gson.Gson;
import com.privilia.intsdk.model.crash.CrashData;
import com.privilia.intsdk.model.data.DrvLocation;
import unnamed.AppServices;
import unnamed.CrashManager;
import unnamed.MultiCallback;
import unnamed.PersistedState;
import unnamed.TripConfig2;
import unnamed.TripStartState;
import unnamed.FileUtil;
import unnamed.SessionManager2;
import unnamed.TripRecorder3;

/**
 * Automatic crash detection inside the trip recorder: GPS fixes and accelerometer readings fed through the framework's
 * shadows. A hard stop is a crash only with an impact in its window; the crash report goes to the API stand-in.
 * Fixes and readings are stamped with the wall clock (System.currentTimeMillis, not faked by Robolectric in app code),
 * so the test lets real time pass where the detector measures it: the stop's deceleration (0.75 to 3 s), the readings'
 * spacing (the 50 Hz rate, gaps up to 30 ms) and the stop that must last past the decision's 9 s look-ahead.
 */
@RunWith(ProviderRunner.class)
public class CrashDetectionTest {

    private ApiServerStandIn server;
    private ShadowSensorManager sensors;
    private LocationManager locations;
    private TripRecorder3 recorder;
    private RegisteredDriver driver;
    private int moved;

    @Before
    public void sensors() {
        Application app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A manual trip of a signed-in driver, with the server's core config's crash detection on. */
    private void startManualTrip() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        AppServices.getStorageManager().putString("stack_storage", server.baseUrl(), false);
        AppServices.getNetworkManager().connect(server.baseUrl());
        SessionManager2.getInstance().saveAccessToken(server.signIn("+34600000031"));
        // The server's core config with crash detection on, silent (whatever the user's setting), read at the start.
        TripRecorderService service = TripRecordingTest.startRecorder("\"crashDetect\":{\"enabled\":true,\"silent_detection\":true},");
        recorder = ReflectionHelpers.getField(service, "recorderExecutor");
    }

    @After
    public void stopServer() throws Exception {
        if (driver != null) {
            TripRecordingTest.carKit(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            driver.signOut();
        } else if (server != null) {
            server.stop();
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** One GPS fix, then a second on the looper's clock; a moving fix is 22 m north of the last. */
    private void fix(float metresPerSecond, long realPauseMs) {
        if (metresPerSecond > 0) {
            moved++;
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.0 + moved * 0.0002);
        fix.setLongitude(9.0);
        fix.setSpeed(metresPerSecond);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pause(realPauseMs);
    }

    /** One accelerometer reading of the given g along z, then the 50 Hz rate's spacing. */
    private void accel(float g) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {0f, 0f, g * SensorManager.GRAVITY_EARTH}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build();
        sensors.sendSensorEventToListeners(event);
        pause(21);
    }

    /**
     * 40 fixes at 20 m/s (44.7 mph), then 8 readings of impactG (about 170 ms; one late reading still leaves an impact
     * over the 35 ms and 3.5 m/s minimums) among steady 1 g ones while the car stops within about 1.3 s; it stands still
     * for 10 s, the decision's window passes on the looper, and the next readings let the impact check run.
     */
    private void hardStop(float impactG) {
        for (int i = 0; i < 40; i++) {
            fix(20f, 25);
        }
        for (int i = 0; i < 10; i++) {
            accel(1f);
        }
        for (int i = 0; i < 8; i++) {
            accel(impactG);
        }
        for (int i = 0; i < 10; i++) {
            accel(1f);
        }
        pause(700);
        for (int i = 0; i < 15; i++) {
            fix(0f, 700);
        }
        for (int i = 0; i < 40; i++) {
            fix(0f, 25);
        }
        accel(1f);
        accel(1f);
    }

    private ApiServerStandIn.Received crashReport(long waitMs) {
        for (long end = System.currentTimeMillis() + waitMs; ; pause(50)) {
            ShadowLooper.idleMainLooper();
            synchronized (server.received) {
                for (ApiServerStandIn.Received r : server.received) {
                    if (r.method.equals("POST") && r.path.endsWith("crashes")) {
                        return r;
                    }
                }
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
        }
    }

    @Test
    public void aHardStopWithAnImpactSendsACrashReport() throws Exception {
        startManualTrip();
        hardStop(6f);

        ApiServerStandIn.Received report = crashReport(10_000);
        assertNotNull(report);
        JSONObject crash = new JSONObject(report.bodyText());
        assertEquals(recorder.startState.tripId, crash.getString("trip_id"));
        JSONObject impact = crash.getJSONObject("crash_algo_data").getJSONArray("impacts").getJSONObject(0);
        assertEquals(1, impact.getInt("crash_flag"));
        // The report is accepted (not request_failed): the app uploads the crash's raw data to the slot the reply names.
        String rawData = "crashes/" + crash.getString("crash_id") + ".gz";
        for (long end = System.currentTimeMillis() + 10_000; !server.storedFiles.containsKey(rawData) && System.currentTimeMillis() < end; pause(50)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.storedFiles.containsKey(rawData));
    }

    @Test
    public void aHardStopWithoutAnImpactIsNoCrash() throws Exception {
        startManualTrip();
        hardStop(1f);

        assertNull(crashReport(2_000));
    }

    /**
     * A drive that Bluetooth detection starts (its speed check hands over to the recording on the first driving fix),
     * with the bundled core config and the server's crash detection block: the hard stop's crash report is sent.
     */
    @Test
    public void aHardStopOnADetectedTripSendsACrashReport() throws Exception {
        driver = new RegisteredDriver("+34600000272");
        server = driver.server;
        JSONObject config = new JSONObject(FileUtil.readAssetText(RuntimeEnvironment.getApplication(), "core_cnf.json"));
        config.getJSONObject("data").put("crashDetect", new JSONObject("{\"enabled\":true,\"silent_detection\":true}"));
        // Stored as the server's reply is stored.
        AppServices.getStorageManager().putString("n_cr_cnf_k", config.toString(), true);
        recorder = ReflectionHelpers.getField(TripRecordingTest.startFromBluetooth(), "recorderExecutor");
        hardStop(6f);

        ApiServerStandIn.Received report = crashReport(10_000);
        assertNotNull(report);
        assertEquals(recorder.startState.tripId, new JSONObject(report.bodyText()).getString("trip_id"));
    }

    /** A crash update after a fix has come reports the fix's accuracy (5 m) as accur_m, not its altitude (120 m). */
    @Test
    public void aCrashUpdateReportsTheFixsAccuracy() throws Exception {
        CrashManager manager = new CrashManager(RuntimeEnvironment.getApplication(), new TripStartState(new PersistedState()),
                new TripConfig2(), AppServices.getNetworkManager());
        manager.tripRecorder = new MultiCallback();
        CrashData crash = new CrashData();
        crash.setCrashId("c1");
        manager.setCrashData(crash);
        DrvLocation fix = new DrvLocation(45.0, 9.0, 120);
        fix.accuracy = 5;
        manager.setLastLocation(fix);

        JSONObject update = new JSONObject(new Gson().toJson(manager.buildUpdateData()));
        assertEquals(5, update.getJSONObject("location").getInt("accur_m"));
    }
}
