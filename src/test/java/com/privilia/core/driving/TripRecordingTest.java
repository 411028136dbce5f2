package com.privilia.core.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import com.privilia.ProviderRunner;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.policy.RegisteredDriver;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.stream.JsonWriter;
import com.privilia.services.fcm.DrvFirebaseMessagingService;
import unnamed.AnalyticsServices;
import com.targatelematics.targadrive.R;
import unnamed.AppServices;
import unnamed.CommonUtils3;
import unnamed.DrivingFragment;
import unnamed.SecureStore;
import unnamed.StopReason;
import unnamed.StorageFolder;
import unnamed.StorageManager;
import unnamed.TripDataExporter;
import unnamed.TripRecorder3;
import unnamed.TripState;
import unnamed.TripState2;

/**
 * Trip recording: the recorder service as SecureStore.startTripRecorder starts it, fed through the framework's shadows
 * (GPS fixes, the screen and lock broadcasts).
 */
@RunWith(ProviderRunner.class)
public class TripRecordingTest {

    private static TripRecorderService startRecorder() {
        return startRecorder("");
    }

    /**
     * The recorder as the trip starts, with the core config's detection block and the given other blocks (also the
     * start of the step-session and crash-detection tests).
     */
    public static TripRecorderService startRecorder(String blocks) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A device's Wi-Fi scan list is empty, not null (Robolectric's is null until set).
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        // The core config as the server's reply is stored, read as at the next start.
        ((StorageManager) AppServices.getStorageManager()).putString("n_cr_cnf_k", "{\"info\":{\"config_ver\":1},\"data\":{" + blocks + "\"detection\":{\"tripEndConfig\":"
                + "{\"prolongation_sec\":300,\"watchdog_sec\":14400,\"timeout_def_sec\":180}}}}", true);
        AppServices.getConfigController().loadCoreConfig();
        SecureStore.getInstance().startTripRecorder(TripState2.MANUAL, null, app);
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !TripRecorderService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull(intent);
        TripRecorderService service = Robolectric.buildService(TripRecorderService.class, intent).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        assertEquals(TripState.recordingTrip, SecureStore.getInstance().state);
        return service;
    }

    /**
     * A hands-free car kit connects (the system's ACL broadcast) for a signed-in driver. Bluetooth detection starts the recorder with its speed check, which hands over to the recording on the first
     * driving fix (also the start of the crash-detection test of a detected trip).
     */
    public static TripRecorderService startFromBluetooth() {
        // The core config as the app's start reads it: the server's stored reply, else the bundled one.
        AppServices.getConfigController().loadCoreConfig();
        return detectFromBluetooth();
    }

    /** As startFromBluetooth, with the core config the app holds (a driver who signed in in this process). */
    public static TripRecorderService detectFromBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        carKit(BluetoothDevice.ACTION_ACL_CONNECTED);
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !TripRecorderService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        TripRecorderService service = Robolectric.buildService(TripRecorderService.class, intent).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        assertEquals(TripState.detectingTrip, SecureStore.getInstance().state);
        return service;
    }

    /** The hands-free car kit's connection changes (ACL_CONNECTED, or ACL_DISCONNECTED when the driver leaves the car). */
    public static void carKit(String action) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Car kit");
        shadowOf(device).setBluetoothClass(new BluetoothClass(BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
    }

    /**
     * One GPS fix a second at 72 km/h heading north (fixes from..to-1 of the route). The app stamps a fix with the wall clock (System.currentTimeMillis,
     * which Robolectric does not fake in app code) and runs its handlers on Robolectric's clock, so both are moved on:
     * the looper by a second, the wall clock by a short real pause.
     */
    public static void drive(int from, int to) {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (int i = from; i < to; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(45.0 + i * 0.0002);
            fix.setLongitude(9.0);
            fix.setSpeed(20f);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            pause(25);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The user stops the trip; its end runs on the recorder's threads, then the recorder goes idle. */
    public static void stopAndWaitForTheEnd() {
        SecureStore.getInstance().stopTripRecorder(RuntimeEnvironment.getApplication(), StopReason.MANUAL);
        for (int i = 0; i < 100 && SecureStore.getInstance().state != TripState.idle; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            pause(100);
        }
        assertEquals(TripState.idle, SecureStore.getInstance().state);
    }

    /** No fix comes any more (the car stands) until the recorder ends the trip by itself and goes idle. */
    public static void standUntilTheTripEnds(TripRecorderService service) {
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            // Once the end check has ended the trip (it drops the stored in-progress state), the trip's dump runs in real
            // time: the clock stands, else the dump's 120 s watchdog ends the trip before the trip is stored.
            boolean ending = AppServices.getStorageManager().getString("trp_in_st_obj", null) == null;
            ShadowLooper.idleMainLooper(ending ? 0 : 1, TimeUnit.SECONDS);
            pause(ending ? 50 : 5);
        }
        assertEquals(TripState.idle, SecureStore.getInstance().state);
    }

    private static String[] storedZips() {
        String[] names = new File(TripDataExporter.buildPath(StorageFolder.ZIP_CONTENT, "")).list();
        return names == null ? new String[0] : names;
    }

    /** The trip file in a stored zip, as the recorder's exporter reads it back. */
    private static JSONObject storedTrip(TripRecorder3 recorder, String zipName) throws Exception {
        try (InputStream in = recorder.sensorStore.openZipStream(zipName); ZipInputStream zip = new ZipInputStream(in)) {
            zip.getNextEntry();
            return new JSONObject(new String(zip.readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void aRecordedDriveIsStoredForUpload() throws Exception {
        TripRecorderService service = startRecorder();
        TripRecorder3 recorder = ReflectionHelpers.getField(service, "recorderExecutor");
        drive(0, 60);
        // Halfway, the driver turns the phone's screen on and unlocks it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        drive(60, 120);
        stopAndWaitForTheEnd();
        assertTrue(shadowOf(service).isStoppedBySelf());

        String[] zips = storedZips();
        assertEquals(1, zips.length);
        assertTrue(zips[0].startsWith("TRIP_INFO_t_"));
        JSONObject trip = storedTrip(recorder, zips[0]);
        assertEquals(recorder.tripDataSource.sessionId, trip.getString("trip_id"));
        // Every fix, in order: the route and the report's figures (120 fixes at 44.7 mph, 5 m accuracy).
        JSONArray route = trip.getJSONObject("gps_trail").getJSONArray("LatLongPair");
        assertEquals(120, route.length());
        assertEquals(45.0238, route.getJSONArray(119).getDouble(0), 1e-9);
        JSONObject report = trip.getJSONObject("trip_session");
        assertEquals("44-45:120", report.getJSONObject("Summary").getJSONArray("speedTimesNew").getString(44));
        assertEquals(100, report.getJSONObject("GpsAccuracies").getInt("0-15"));
        // The summary sums the drive up: 119 steps of 22.2 m, the real time the fixes took (25 ms a fix at least), the last fix.
        JSONObject summary = report.getJSONObject("Summary");
        assertEquals(1.64, summary.getDouble("miles"), 0.01);
        assertTrue(summary.getLong("seconds") >= 3);
        assertEquals(45.0238, report.getJSONObject("endLoc").getDouble("lat"), 1e-9);
        assertEquals(9.0, report.getJSONObject("endLoc").getDouble("lon"), 1e-9);
        // The phone's states at the start and its use during the drive, among the trip's device events.
        List<String> events = new ArrayList<>();
        JSONArray deviceEvents = trip.getJSONArray("device_events");
        for (int i = 0; i < deviceEvents.length(); i++) {
            JSONObject event = deviceEvents.getJSONObject(i);
            events.add(event.getString("type") + " " + event.getString("timing") + " " + event.opt("state"));
        }
        assertTrue(events.toString(), events.contains("screen_state start on"));
        int screenOn = events.indexOf("screen_state changed on");
        assertTrue(events.toString(), screenOn >= 0 && screenOn < events.indexOf("lock_state changed unlocked"));
    }

    /**
     * The car stops and no fix comes any more: once the config's default timeout (180 s on the recorder's clock) has
     * passed since the last movement, the recorder ends the trip by itself (TIMEOUT_DEF) and stores it.
     */
    @Test
    public void aStandingCarEndsTheTripByItself() throws Exception {
        List<String> zips = new ArrayList<>(Arrays.asList(storedZips()));
        TripRecorderService service = startRecorder();
        TripRecorder3 recorder = ReflectionHelpers.getField(service, "recorderExecutor");
        drive(0, 120);
        standUntilTheTripEnds(service);
        List<String> added = new ArrayList<>(Arrays.asList(storedZips()));
        added.removeAll(zips);
        assertEquals(1, added.size());
        assertEquals(StopReason.TIMEOUT_DEF.getValue(), storedTrip(recorder, added.get(0)).getJSONObject("trip_session").getInt("end_trip_reason"));
    }

    /**
     * The server's config turns the accelerometer's IMU recording on (its default rate, 20 ms): the readings that come during the drive
     * are in the trip's stored sensor file (HF), as the recorder's dump writes them (in g).
     */
    @Test
    public void aDriveWithSensorsOnStoresItsAccelerometerReadings() throws Exception {
        List<String> zips = new ArrayList<>(Arrays.asList(storedZips()));
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        TripRecorderService service = startRecorder("\"dataCollection\":{\"trip\":{\"sensors\":{\"accel_config\":{\"is_enabled\":true}}}},");
        drive(0, 30);
        Sensor accelerometer = ((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Ten readings along z of 1 to 10 g, spaced wider than the dump's rate.
        for (int i = 1; i <= 10; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {0f, 0f, i * SensorManager.GRAVITY_EARTH}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            pause(60);
        }
        drive(30, 60);
        stopAndWaitForTheEnd();

        List<String> added = new ArrayList<>(Arrays.asList(storedZips()));
        added.removeAll(zips);
        String hf = null;
        for (String name : added) {
            if (name.startsWith("HF_t_")) {
                hf = name;
            }
        }
        assertNotNull(added.toString(), hf);
        JSONObject dump = storedTrip(ReflectionHelpers.getField(service, "recorderExecutor"), hf);
        // The file's header names the rate the same block sets (Hz).
        assertEquals(50, dump.getJSONObject("configurations").getInt("sensor_acc_freq"));
        List<Double> readings = new ArrayList<>();
        JSONArray chunks = dump.getJSONArray("data");
        for (int i = 0; i < chunks.length(); i++) {
            JSONObject accel = chunks.getJSONObject(i).optJSONObject("accelBuffer");
            JSONArray values = accel == null ? new JSONArray() : accel.getJSONArray("accelInG");
            for (int j = 0; j < values.length(); j++) {
                readings.add(values.getJSONArray(j).getDouble(2));
            }
        }
        assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 10.0), readings);
    }

    /** A phone with a magnetometer: the stored trip's sensors info lists it (type magnet) among the phone's sensors. */
    @Test
    public void aPhonesMagnetometerIsListedInTheStoredTripsSensorsInfo() throws Exception {
        List<String> zips = new ArrayList<>(Arrays.asList(storedZips()));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        TripRecorderService service = startRecorder();
        drive(0, 60);
        stopAndWaitForTheEnd();
        List<String> added = new ArrayList<>(Arrays.asList(storedZips()));
        added.removeAll(zips);
        assertEquals(1, added.size());
        JSONArray sensors = storedTrip(ReflectionHelpers.getField(service, "recorderExecutor"), added.get(0))
                .getJSONObject("trip_session").getJSONObject("sensors_info").getJSONArray("data");
        assertTrue(sensors.toString(), sensors.toString().contains("\"type\":\"magnet\""));
    }

    /**
     * A drive that Bluetooth detection starts, with the config the app ships: the speed check waits for the first fix,
     * the recording takes every fix after it, and at the stop the trip is stored for upload under the signed-in
     * user's id and listed in the trips list (what the Trips tab shows).
     */
    @Test
    public void aDriveThatDetectionStartsIsRecordedWholeAndListed() throws Exception {
        List<String> zips = new ArrayList<>(Arrays.asList(storedZips()));
        RegisteredDriver driver = new RegisteredDriver("+34600000270");
        try {
            TripRecorderService service = startFromBluetooth();
            TripRecorder3 recorder = ReflectionHelpers.getField(service, "recorderExecutor");
            drive(0, 120);
            assertEquals(TripState.recordingTrip, SecureStore.getInstance().state);
            stopAndWaitForTheEnd();

            List<String> added = new ArrayList<>(Arrays.asList(storedZips()));
            added.removeAll(zips);
            assertEquals(1, added.size());
            JSONObject trip = storedTrip(recorder, added.get(0));
            assertEquals(AppServices.getUserData().getUserId() + "_" + recorder.startState.startTime, trip.getString("trip_id"));
            // Every fix is in the trail, the one the speed check found the driving with too.
            assertEquals(120, trip.getJSONObject("gps_trail").getJSONArray("LatLongPair").length());
            List<BaseTripData> listed = AppServices.getTripStorageRepo().collectTrips();
            assertEquals(1, listed.size());
            assertEquals(trip.getJSONObject("trip_session").getJSONObject("Summary").getDouble("miles"), listed.get(0).getDistanceMiles(), 0.01);
        } finally {
            carKit(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            driver.signOut();
        }
    }

    /**
     * While the trip records, the driver says on the in-trip screen (as MainActivity shows it) that they ride as a
     * passenger: the stored trip carries that choice (its selected mode, code 7).
     */
    @Test
    public void theModePickedOnTheInTripScreenIsStoredWithTheTrip() throws Exception {
        List<String> zips = new ArrayList<>(Arrays.asList(storedZips()));
        TripRecorderService service = startRecorder();
        TripRecorder3 recorder = ReflectionHelpers.getField(service, "recorderExecutor");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DrivingFragment screen = new DrivingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen, "mW").commitNowAllowingStateLoss();
        screen.requireView().findViewById(R.id.driving_row_three).performClick();
        drive(0, 60);
        stopAndWaitForTheEnd();
        List<String> added = new ArrayList<>(Arrays.asList(storedZips()));
        added.removeAll(zips);
        assertEquals(1, added.size());
        assertEquals(7, storedTrip(recorder, added.get(0)).getJSONObject("trip_session").getInt("selected_transportation_mode"));
    }

    /**
     * The main screen queues the files' upload while no file waits: that run ends, so the run that the end of a trip
     * driven later queues (KEEP) starts, and the trip's file goes up to its presigned URL.
     */
    @Test
    public void aTripEndedAfterAnUploadWithNothingToSendGoesUp() throws Exception {
        for (String zip : storedZips()) {
            new File(TripDataExporter.buildPath(StorageFolder.ZIP_CONTENT, zip)).delete();
        }
        RegisteredDriver driver = driverWithWorkers("+34600000381");
        try {
            AnalyticsServices.getTripUploader().getValue().start();
            RegisteredDriver.waitFor(() -> uploadRun().getState().isFinished());
            startRecorder();
            drive(0, 60);
            stopAndWaitForTheEnd();
            RegisteredDriver.waitFor(() -> driver.server.storedFiles.keySet().stream().anyMatch(n -> n.startsWith("TRIP_INFO_t_")));
        } finally {
            driver.signOut();
        }
    }

    /** A signed-in driver whose app runs its work: a device names the main process after the package (see BackgroundWorkTest). */
    private static RegisteredDriver driverWithWorkers(String phone) throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        return new RegisteredDriver(phone);
    }

    private static WorkInfo uploadRun() {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("S3UploadSyncWorker_one_time").get().get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A recorded trip is queued for its speed limits under its numeric id, its start time: the server's spd_l push posts it. */
    @Test
    public void aRecordedTripsSpeedLimitsArePostedOnThePush() throws Exception {
        RegisteredDriver driver = driverWithWorkers("+34600000382");
        try {
            TripRecorderService service = startRecorder();
            drive(0, 60);
            stopAndWaitForTheEnd();
            String id = String.valueOf(((TripRecorder3) ReflectionHelpers.getField(service, "recorderExecutor")).tripDataSource.createdAt);
            Robolectric.setupService(DrvFirebaseMessagingService.class).onMessageReceived(
                    new RemoteMessage.Builder("app@fcm.googleapis.com").addData("commands", "{\"spd_l\":1}").build());
            RegisteredDriver.waitFor(() -> driver.server.received.stream().anyMatch(r -> r.path.equals("trips/posted_speed") && r.bodyText().contains(id)));
        } finally {
            driver.signOut();
        }
    }

    /**
     * A recorded trip whose speed histogram is shorter than the report's 151 ranges: the Summary stops at the missing
     * range and is closed there, so the trip's JSON is still well-formed, the fields after the Summary in the trip
     * session and not inside it.
     */
    @Test
    public void aTripWithAShortSpeedHistogramIsStillWellFormed() throws Exception {
        TripRecorderService service = startRecorder();
        TripRecorder3 recorder = ReflectionHelpers.getField(service, "recorderExecutor");
        drive(0, 60);
        stopAndWaitForTheEnd();
        recorder.tripDataSource.sampleBuffer.speedHistogram = new long[150];
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        CommonUtils3.writeTripJson(writer, recorder.tripDataSource, recorder.config);
        writer.endObject();
        writer.close();
        JSONObject report = new JSONObject(out.toString()).getJSONObject("trip_session");
        assertEquals(150, report.getJSONObject("Summary").getJSONArray("speedTimesNew").length());
        assertEquals(100, report.getJSONObject("GpsAccuracies").getInt("0-15"));
    }

    /** A stop before any driving: the recorder finds no driving time, discards the trip and stores nothing. */
    @Test
    public void aTripWithoutDrivingIsDiscarded() {
        String[] before = storedZips();
        TripRecorderService service = startRecorder();
        stopAndWaitForTheEnd();

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(before.length, storedZips().length);
    }
}
