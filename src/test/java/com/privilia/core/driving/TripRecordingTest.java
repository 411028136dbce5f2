package com.privilia.core.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import java.util.concurrent.TimeUnit;
import unnamed.StopReason;
import java.util.ArrayList;
import android.location.Location;
import android.location.LocationManager;
import com.privilia.ProviderRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import unnamed.DriveSession;
import unnamed.AppServices;
import unnamed.SecureStore;
import unnamed.StorageManager;
import unnamed.TripState;
import unnamed.TripState2;

/** Trip recording: the recorder service as SecureStore.startTripRecorder starts it, fed through the framework's shadows. */
@RunWith(ProviderRunner.class)
public class TripRecordingTest {

    private ServiceController<TripRecorderService> startRecorder() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A device's Wi-Fi scan list is empty, not null (Robolectric's is null until set).
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        // The core config as the server's reply is stored, read as at the next start.
        ((StorageManager) AppServices.getStorageManager()).putString("n_cr_cnf_k", "{\"header\":{\"version\":1},\"data\":{\"detection\":{\"tripEndConfig\":"
                + "{\"prolongation_sec\":300,\"watchdog_sec\":14400,\"timeout_def_sec\":180}}}}", true);
        AppServices.getConfigController().loadCoreConfig();
        SecureStore.getInstance().startTripRecorder(TripState2.MANUAL, null, app);
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !TripRecorderService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull(intent);
        return Robolectric.buildService(TripRecorderService.class, intent).create().startCommand(0, 1);
    }

    /** A drive of two minutes at 72 km/h heading north, one GPS fix a second; then the user stops the trip. */
    @Test
    public void recordsTheDriveAndEndsOnTheUsersStop() {
        TripRecorderService service = startRecorder().get();
        ShadowLooper.idleMainLooper();
        assertEquals(TripState.recordingTrip, SecureStore.getInstance().state);

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 120; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(45.0 + i * 0.0002);
            fix.setLongitude(9.0);
            fix.setSpeed(20f);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Object recorder = ReflectionHelpers.getField(service, "recorderExecutor");
        DriveSession session = ReflectionHelpers.getField(recorder, "tripDataSource");
        assertFalse(session.gpsFixes.isEmpty());

        SecureStore.getInstance().stopTripRecorder(RuntimeEnvironment.getApplication(), StopReason.MANUAL);
        // The end check runs once a second on the recorder's own thread.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertEquals(TripState.idle, SecureStore.getInstance().state);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
