package com.privilia.core.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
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
        ((StorageManager) AppServices.getStorageManager()).putString("n_cr_cnf_k", "{\"header\":{\"version\":1},\"data\":{}}", true);
        AppServices.getConfigController().loadCoreConfig();
        SecureStore.getInstance().startTripRecorder(TripState2.MANUAL, null, app);
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !TripRecorderService.class.getName().equals(intent.getComponent().getClassName())) {
            System.out.println("other service " + intent);
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull(intent);
        return Robolectric.buildService(TripRecorderService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void recordsATrip() {
        ServiceController<TripRecorderService> controller = startRecorder();
        ShadowLooper.idleMainLooper();
        System.out.println("state " + SecureStore.getInstance().state);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(45.0);
        l.setLongitude(9.0);
        l.setSpeed(20f);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        ShadowLooper.idleMainLooper();
        System.out.println("state " + SecureStore.getInstance().state);
    }
}
