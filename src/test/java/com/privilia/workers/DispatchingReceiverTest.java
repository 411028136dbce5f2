package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.bluetooth.BluetoothDevice;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import com.privilia.ProviderRunner;
import com.privilia.core.data.device.charging.BatteryEvent;
import com.privilia.core.driving.TripRecorderService;
import com.privilia.core.driving.analysis.dd.BluetoothEventsLog;
import com.privilia.core.driving.analysis.dd.CallEventsLog$CallDDEvent;
import com.privilia.core.driving.analysis.dd.DriveEventMonitor;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import unnamed.AppServices;
import unnamed.DispatchingReceiver;
import unnamed.BtEventItem;
import unnamed.ConnectivityEvent;
import unnamed.BtEventType;
import unnamed.DriveSession;
import unnamed.LocationStore;
import unnamed.Event;
import unnamed.ScreenStateEvent;
import unnamed.WifiScanEvent;
import unnamed.SecureStore;
import unnamed.TripState2;

/**
 * DispatchingReceiver's branches whose hosts the running app builds: each registered by its host as the
 * code registers it, and sent the broadcast the system sends.
 */
@RunWith(ProviderRunner.class)
public class DispatchingReceiverTest {

    /** The connected-device list is the process's (AppServices), not the app start's: no device stays for the next test. */
    @After
    public void forgetConnectedDevices() {
        AppServices.getLazyList().clear();
    }

    /** A manual trip's recorder, started as SecureStore.startTripRecorder starts it (as TripRecordingTest does). */
    private static DriveSession recordATrip() {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(recorder(), "recorderExecutor"), "tripDataSource");
    }

    private static TripRecorderService recorder() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        AppServices.getStorageManager().putString("n_cr_cnf_k", "{\"info\":{\"config_ver\":1},\"data\":{\"detection\":"
                + "{\"tripEndConfig\":{\"prolongation_sec\":300,\"watchdog_sec\":14400,\"timeout_def_sec\":180}}}}", true);
        AppServices.getConfigController().loadCoreConfig();
        SecureStore.getInstance().startTripRecorder(TripState2.MANUAL, null, app);
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !TripRecorderService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull(intent);
        TripRecorderService service = Robolectric.buildService(TripRecorderService.class, intent).create()
                .startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        return service;
    }

    private static List<Integer> batteryEventTypes(DriveSession session) {
        List<Integer> types = new ArrayList<>();
        for (Object event : session.events) {
            if (event instanceof BatteryEvent) {
                types.add(ReflectionHelpers.<Integer>getField(event, "type"));
            }
        }
        return types;
    }

    /** Kind 25: the trip's battery monitor records plugging in (2) and unplugging (3); other actions nothing. */
    @Test
    public void powerConnectedAndDisconnectedAreRecordedInTheTrip() {
        DriveSession session = recordATrip();
        Application app = RuntimeEnvironment.getApplication();
        int before = batteryEventTypes(session).size();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();

        List<Integer> types = batteryEventTypes(session);
        assertEquals(List.of(2, 3), types.subList(before, types.size()));
    }

    /** The device-state events the trip's sources reported as changes (the recorder's device event collector). */
    private static List<String> changes(TripRecorderService service) {
        Object collector = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "recorderExecutor"),
                "dataCollector");
        SecureStore deviceEvents = ReflectionHelpers.getField(collector, "deviceEventCollector");
        List<String> changes = new ArrayList<>();
        synchronized (deviceEvents) {
            for (Object item : (List<?>) deviceEvents.listener) {
                Event event = (Event) item;
                if (event.timing.equals("changed")) {
                    Object state = event instanceof ScreenStateEvent ? ((ScreenStateEvent) event).state
                            : event instanceof WifiScanEvent ? ((WifiScanEvent) event).payload
                            : event instanceof ConnectivityEvent ? ((ConnectivityEvent) event).networkType : null;
                    changes.add(state == null ? event.type : event.type + " " + state);
                }
            }
        }
        return changes;
    }

    /**
     * Kinds 21 and 11: the trip's screen/lock and charging sources record each change they hear; the screen going
     * off also locks it.
     */
    @Test
    public void screenLockAndChargingChangesAreRecordedInTheTrip() {
        TripRecorderService service = recorder();
        Application app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("screen_state off", "lock_state locked", "lock_state unlocked", "charging"),
                changes(service));
    }

    /**
     * Kind 13: the trip's connectivity source records the active network's type at each change it hears, -1 when
     * there is none.
     */
    @Test
    public void connectivityChangesAreRecordedInTheTrip() {
        TripRecorderService service = recorder();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("connectivity 0", "connectivity -1"), changes(service));
    }

    /**
     * Kinds 9 and 3: the trip's call and Bluetooth monitors log a call state only when it changes, and a classic
     * device's connect (2) and disconnect (0), an unnamed device as "None".
     */
    @Test
    public void callStatesAndBluetoothConnectionsAreLoggedInTheTrip() {
        TripRecorderService service = recorder();
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");

        for (String state : new String[] {"RINGING", "RINGING", "IDLE"}) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state));
        }
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();

        DriveEventMonitor monitor = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(service, "recorderExecutor"), "dataCollector"), "callEventsCollector");
        List<String> logged = new ArrayList<>();
        for (Object event : monitor.eventLog.getEntries()) {
            if (event instanceof CallEventsLog$CallDDEvent) {
                logged.add("call " + ((CallEventsLog$CallDDEvent) event).callState);
            } else if (event instanceof BluetoothEventsLog.BluetoothDDEvent) {
                logged.add("bt " + ReflectionHelpers.getField(event, "deviceName") + " "
                        + ReflectionHelpers.getField(event, "triggerId"));
            }
        }
        assertEquals(List.of("call RINGING", "call IDLE", "bt None 2", "bt None 0"), logged);
    }

    /**
     * Kind 8: after the manifest's BtStateReceiver has handled a device's connect, its b_t_s_c_n notice has the
     * trip's Bluetooth collector record each connected device as a device change.
     */
    @Test
    public void aConnectedDeviceIsRecordedAsADeviceChangeInTheTrip() {
        TripRecorderService service = recorder();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB")));
        ShadowLooper.idleMainLooper();

        Object btCollector = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(service, "recorderExecutor"), "dataCollector"), "btTripCollector");
        List<String> changes = new ArrayList<>();
        for (BtEventItem item : ((LocationStore) ReflectionHelpers.getField(btCollector, "store")).btEvents) {
            if (item.type == BtEventType.device_change) {
                changes.add(item.device.getAddress());
            }
        }
        assertEquals(List.of("00:11:22:33:AA:BB"), changes);
    }

    private static boolean registered(int kind) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof DispatchingReceiver
                    && ((DispatchingReceiver) wrapper.broadcastReceiver).kind == kind) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 14: the app's start found the external storage not mounted (as under Robolectric) and waits for it; the
     * MEDIA_MOUNTED broadcast has the storage monitor read the state again, and the receiver goes.
     */
    @Test
    public void theStorageMountReceiverOfTheAppStartFiresOnce() {
        assertTrue(registered(14));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED));
        ShadowLooper.idleMainLooper();

        assertFalse(registered(14));
    }
}
