package com.privilia.core.driving.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.SystemClock;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.tasks.Tasks;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.privilia.ProviderRunner;
import com.privilia.core.driving.TripRecorderService;
import com.privilia.core.driving.detection.geo.RecTrBroadcast;
import com.privilia.core.driving.detection.geo.service.GeoFenceLocationUpdService;
import com.privilia.core.driving.detection.transition.TransitionBroadcastReceiver;
import com.privilia.policy.RegisteredDriver;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import unnamed.AppServices;
import unnamed.AppUtils3;
import unnamed.FeatureFlags3;
import unnamed.MultiCallback2;
import unnamed.MultiModeHelper;
import unnamed.PersistedState;
import unnamed.RemoteConfig;
import unnamed.ReplaceMode;
import unnamed.SuccessLocationCallback;
import unnamed.TripState2;
import unnamed.ValueWrapper;

/**
 * Automatic trip detection: a car Bluetooth connection, a geofence exit and a vehicle-enter transition start the
 * trip recorder service; a geo update without a location starts the geofence location service. The Play services
 * broadcasts are built here as Play services sends them.
 */
@RunWith(ProviderRunner.class)
public class TripDetectionTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app).clearStartedServices();
        // The device has been up a while: transitions come outside the receiver's 5 s window after a request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        coreConfig("{}");
    }

    /** A core config as the server's remote command hands it on (in place of the one the app ships). */
    private static void coreConfig(String detection) {
        RemoteConfig.apply("{\"info\":{\"config_ver\":1},\"data\":{\"detection\":" + detection + "}}", "force");
    }

    private static Intent aclConnected(int deviceClass) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName("Car kit");
        shadow.setBluetoothClass(new BluetoothClass(deviceClass));
        return new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
    }

    /** The trip recorder's start reason, or null where it was not started. */
    private TripState2 recorderStartReason() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (TripRecorderService.class.getName().equals(intent.getComponent().getClassName())) {
                return ((PersistedState) intent.getSerializableExtra("trp_run_cngf_key")).config;
            }
        }
        return null;
    }

    @Test
    public void handsFreeConnectionStartsTheRecorder() {
        app.sendBroadcast(aclConnected(BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TripState2.BT, recorderStartReason());
        assertEquals(1, AppServices.getLazyList().size()); // the connected-device list
    }

    /**
     * The known cars: the phone's Bluetooth events go to the server by the Bluetooth sync worker (what the end of a
     * speed check queues), whose reply names the driver's cars; a car's connection then starts a car trip (BT_CAR)
     * whatever its device class.
     */
    @Test
    public void aDeviceTheServerKnowsAsTheCarStartsACarTripAfterTheBluetoothSync() throws Exception {
        // WorkManager runs work in the app's main process only, on a validated network, as on a phone.
        app.getApplicationInfo().processName = app.getPackageName();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        // The nearby devices permission (connect and scan) lets the app read the devices it logs.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        RegisteredDriver driver = new RegisteredDriver("+34600000273");
        try {
            driver.server.carMacs.put("+34600000273", Collections.singleton("00:11:22:33:44:55"));
            RemoteConfig.apply("{\"info\":{\"config_ver\":1},\"data\":{\"network\":{\"scanConfig\":{\"enabled\":true}},"
                    + "\"detection\":{\"connectivityTriggersConfig\":{\"btTriggerConfig\":{\"useEnabled\":true}}}}}", "force");
            // A car kit that calls itself a phone: no trip, but its connection is among the stored Bluetooth events.
            app.sendBroadcast(aclConnected(BluetoothClass.Device.PHONE_SMART));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(recorderStartReason());

            AppUtils3.enqueueDataSync(ReplaceMode.SOFT_REPLACE);
            WorkManager work = WorkManager.getInstance(app);
            for (long end = System.currentTimeMillis() + 30_000L; System.currentTimeMillis() < end
                    && (work.getWorkInfosForUniqueWork("BlueToothDataWorker_one_time").get().isEmpty()
                    || !work.getWorkInfosForUniqueWork("BlueToothDataWorker_one_time").get().get(0).getState().isFinished()); Thread.sleep(20L)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("BlueToothDataWorker_one_time").get().get(0).getState());

            app.sendBroadcast(aclConnected(BluetoothClass.Device.PHONE_SMART));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TripState2.BT_CAR, recorderStartReason());
        } finally {
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE,
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")));
            shadowOf(Looper.getMainLooper()).idle();
            WorkManager.getInstance(app).cancelAllWork().getResult().get();
            driver.signOut();
        }
    }

    @Test
    public void otherBluetoothDevicesStartNothing() {
        app.sendBroadcast(aclConnected(BluetoothClass.Device.PHONE_SMART));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(recorderStartReason());
    }

    @Test
    public void nothingStartsWhileTheSdkIsOff() {
        AtomicBoolean sdkOn = (AtomicBoolean) FeatureFlags3.getInstance().onMapReadyAtomicBoolean;
        sdkOn.set(false);
        try {
            app.sendBroadcast(aclConnected(BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO));
            shadowOf(Looper.getMainLooper()).idle();
            app.sendBroadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT));
            shadowOf(Looper.getMainLooper()).idle();
            new TransitionBroadcastReceiver().onReceive(app, transition(ActivityTransition.ACTIVITY_TRANSITION_ENTER));
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            sdkOn.set(true);
        }
        assertNull(recorderStartReason());
        assertEquals(0L, AppServices.getStorageManager().getLong("p_t_el")); // the system events are not handled either
    }

    /** The broadcast Play services sends to the geofencing PendingIntent (aimed at RecTrBroadcast). */
    private Intent geofenceEvent(int transition) {
        Parcelable geofence = (Parcelable) new Geofence.Builder().setRequestId("home")
                .setCircularRegion(45.0, 9.0, 200f).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build();
        Parcel parcel = Parcel.obtain();
        geofence.writeToParcel(parcel, 0);
        ArrayList<byte[]> list = new ArrayList<>(Collections.singletonList(parcel.marshall()));
        parcel.recycle();
        return new Intent(app, RecTrBroadcast.class).putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
    }

    @Test
    public void geofenceExitStartsTheRecorderAndEnterIsHandedOn() {
        app.sendBroadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recorderStartReason());
        Intent enter = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("ge_en_tr", enter.getAction());
        assertEquals("home", enter.getStringExtra("com.privilia.dt.TDGTrTriggeredIds"));

        app.sendBroadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TripState2.GEO, recorderStartReason());
    }

    private static Intent transition(int type) {
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, type, 1L)));
        Intent intent = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(result, intent,
                "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        return intent;
    }

    @Test
    public void vehicleEnterStartsTheRecorderOnlyWithTheTransitionApiOn() {
        new TransitionBroadcastReceiver().onReceive(app, transition(ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        assertNull(recorderStartReason());

        coreConfig("{\"transitionApi\":{\"enabled\":true}}");
        new TransitionBroadcastReceiver().onReceive(app, transition(ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        assertEquals(TripState2.TRANSITION, recorderStartReason());
    }

    @Test
    public void bootStoresTheBootClock() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // Wall clock and time since boot, stored together.
        assertTrue(AppServices.getStorageManager().getLong("p_t_ep") > 0);
        assertEquals(SystemClock.elapsedRealtime(), AppServices.getStorageManager().getLong("p_t_el"));
        assertTrue(AppServices.getLazyList().isEmpty());
    }

    /**
     * A system event's geo update (MultiModeHelper.onGeoUpdateRequested) asks Play services for the last location and
     * hands the completed task to its listener. Here the task is completed as Play services completes it on a device
     * that has no location (a failed task): the app starts the geofence location service to fetch one, for the
     * app-launch update (type 1); when network location is off by then, its fetch finds none and the service stops.
     */
    @Test
    public void aGeoUpdateWithoutALastLocationStartsTheGeofenceLocationService() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).clearStartedServices();
        new MultiCallback2(new ValueWrapper(), 20, new SuccessLocationCallback(22, new MultiModeHelper(14)))
                .onComplete(Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED))));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(GeoFenceLocationUpdService.class.getName(), start.getComponent().getClassName());
        assertEquals("app_launch", start.getStringExtra("start_reason_key"));
        assertEquals(1, start.getIntExtra("upd_tp_key", 0));

        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        GeoFenceLocationUpdService service = Robolectric.buildService(GeoFenceLocationUpdService.class, start).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
