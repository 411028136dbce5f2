package com.privilia.trips;

import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.core.data.device.bt.BTDeviceData;
import com.privilia.core.driving.TripRecorderService;
import com.privilia.core.driving.TripRecordingTest;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.main_activity.MainActivity;
import com.privilia.policy.RegisteredDriver;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.AbstractCarBinding;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.CarConnectionUi;
import unnamed.DevicesPayload;
import unnamed.DialogHolder;
import unnamed.ServiceLocator;
import unnamed.StorageFolder;
import unnamed.StorageManager;
import unnamed.TrackingCallbacks;
import unnamed.TripDataExporter;
import unnamed.TripEndNotifier;
import unnamed.VehicleDataSyncManager;

/**
 * Car awareness: a trip ends with the car's hands-free connected; the app's trip-end hook sends the connection for
 * the driver's two vehicles, and the main screen's next resume asks which car it was; the driver's answer is sent.
 */
@RunWith(ProviderRunner.class)
public class CarAwarenessTest {
    private static final String PHONE = "+34600000035";
    private RegisteredDriver driver;
    private ActivityController<MainActivity> main;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
        driver.serveAppConfig(7,
                "{\"settings\":{\"tripConfig\":{\"enabled\":true,\"minTrips\":0},\"carAwareness\":{\"timeoutSeconds\":3600}}}",
                c -> c.settings.tripConfig.enabled);
        // The driver's stats as the stats sync stores them: trips recorded before this one.
        AppServices.getStorageManager().putString("p_st_ke", "{\"trips\":3,\"days_with_trips\":2,\"scores\":[]}", false);
        driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/vehicles",
                "[{\"id\":\"v1\",\"details\":{\"make\":\"Fiat\",\"model\":\"Panda\"}},"
                        + "{\"id\":\"v2\",\"details\":{\"make\":\"Seat\",\"model\":\"Ibiza\"}}]");
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.refresh();
        waitFor(() -> vehicles.getVehicles() != null && vehicles.getVehicles().size() == 2);
    }

    @After
    public void stop() throws Exception {
        if (main != null) {
            main.pause().stop().destroy();
        }
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        for (String key : new String[] {"p_car_conn__j", "p_car_pop_conn__j", "p_car_notif__t", "p_car_ign__j", "p_st_ke"}) {
            storage.remove(key);
        }
        // The vehicles live on in this JVM (stored and in the vehicle store): later tests start with none.
        ServiceLocator.getStorage().store(new ArrayList<>(),
                new unnamed.JsonListParser(0, com.privilia.bestdriver.data.model.VehicleData.class));
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.clear();
        vehicles.resultLiveData.onNext(new ArrayList<>());
        driver.signOut();
    }

    /** How many connections the app's last add sent the server. */
    private static int added(ApiServerStandIn server) {
        int count = 0;
        for (ApiServerStandIn.Received request : server.received) {
            if (request.path.equals("client/car_connections")) {
                count = request.bodyText().split("\"uid\"", -1).length - 1;
            }
        }
        return count;
    }

    private static String lastBody(ApiServerStandIn server, String path) {
        return server.received.stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().bodyText();
    }

    /** A Bluetooth device of the driver's connects to the phone (the system's ACL broadcast). */
    private static void connect(String mac, String name, int deviceClass) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(new BluetoothClass(deviceClass));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With the app open, the car kit's connection starts a trip; earbuds and an OBD dongle connect during the drive,
     * then the car stands and the recorder ends the trip. Its end asks the server which of the other devices are cars
     * (the dongle is), adds the car kit and the dongle for both vehicles, and the open screen asks which car it was.
     */
    @Test
    public void aRecordedTripsDevicesReachTheServerAndTheOpenScreenAsksAtOnce() throws Exception {
        driver.server.btCarNames.add("OBD dongle");
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        File zips = new File(TripDataExporter.buildPath(StorageFolder.ZIP_CONTENT, ""));
        List<String> before = zips.exists() ? Arrays.asList(zips.list()) : new ArrayList<>();
        TripRecorderService service = TripRecordingTest.startFromBluetooth();
        try {
            TripRecordingTest.drive(0, 40);
            connect("11:22:33:44:55:01", "Earbuds", BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES);
            TripRecordingTest.drive(40, 80);
            connect("11:22:33:44:55:02", "OBD dongle", BluetoothClass.Device.Major.UNCATEGORIZED);
            TripRecordingTest.drive(80, 120);
            TripRecordingTest.standUntilTheTripEnds(service);
            waitFor(() -> added(driver.server) == 4);
        } finally {
            AppServices.getLazyList().clear();
            // The stored trip lives on in this JVM's files: later tests start without it.
            for (File zip : zips.listFiles()) {
                if (!before.contains(zip.getName())) {
                    zip.delete();
                }
            }
        }
        String filter = lastBody(driver.server, "client/car_connections/filter");
        assertTrue(filter, filter.contains("Earbuds") && filter.contains("OBD dongle") && !filter.contains("Car kit"));
        String kept = lastBody(driver.server, "client/car_connections");
        assertTrue(kept, kept.contains("Car kit") && kept.contains("OBD dongle") && !kept.contains("Earbuds"));
        CarConnectionUi prompt = main.get().mCarConnectionUiController;
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        waitFor(() -> prompt.getSelectState().getDialog().isShowing() && storage.getString("p_car_pop_conn__j", "").contains("Car kit"));
        assertTrue(prompt.getSelectState().binding.textView.getText().toString().contains("Connected to Car kit"));
        // The driver picks the first car: the prompt (a window of the main thread's) gives way to its confirmation.
        prompt.getSelectState().binding.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Dialog) prompt.getConfirmState().listener).isShowing());
    }

    @Test
    public void aTripWithTheCarsHandsFreeConnectedEndsInTheCarPromptAndTheAnswerIsSent() throws Exception {
        // The ended trip as the recorder's report keeps it: the car audio connected through the drive.
        BaseTripData trip = new BaseTripData(1_000L, 61_000L, 1_000L, 1.2, null, 0);
        List<BTDeviceData> devices = new ArrayList<>();
        devices.add(new BTDeviceData(1056, 1, "00:11:22:33:44:55", "My Car Audio"));
        List<Object> events = new ArrayList<>();
        events.add(new DevicesPayload("bluetooth", 1_000L, "start", "trip", new ArrayList<>(devices)));
        events.add(new DevicesPayload("bluetooth", 61_000L, "end", "trip", new ArrayList<>(devices)));
        trip.cachedEvents = (List) events;
        // Every registered trip state listener hears it, as TripEndNotifier tells them at the recorder's end.
        Method listeners = TripEndNotifier.class.getDeclaredMethod("tripStateListeners");
        listeners.setAccessible(true);
        for (Object listener : (List<?>) listeners.invoke(null)) {
            ((TrackingCallbacks) listener).onTripData(trip);
        }
        // The hook adds the car for both vehicles; the server keeps them and the app keeps the pending prompt.
        waitFor(() -> added(driver.server) == 2);
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        waitFor(() -> storage.getString("p_car_pop_conn__j", "null").contains("My Car Audio")
                && storage.getString("p_car_conn__j", "").contains("v2"));

        // The app comes to the foreground with its main screen (the process lifecycle is one per test JVM, and earlier
        // tests' screens can leave it stopped), whose resume asks which car it was; the driver picks the second and
        // confirms it.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CarConnectionUi prompt = main.get().mCarConnectionUiController;
        assertTrue(prompt.getSelectState().getDialog().isShowing());
        assertTrue(prompt.getSelectState().binding.textView.getText().toString().contains("Connected to My Car Audio"));
        prompt.getSelectState().binding.listView.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AbstractCarBinding confirmation = (AbstractCarBinding) prompt.getConfirmState().holder;
        assertTrue(((Dialog) prompt.getConfirmState().listener).isShowing());
        assertTrue(confirmation.titleView.getText().toString().contains("Seat Ibiza"));
        confirmation.secondaryButton.performClick();

        String update = "client/drivers/" + AppServices.userData.getDriverGuid() + "/car_connections";
        waitFor(() -> driver.server.received.stream().anyMatch(r -> r.path.equals(update)));
        JSONObject sent = null;
        for (ApiServerStandIn.Received request : driver.server.received) {
            if (request.path.equals(update)) {
                sent = new JSONObject(request.bodyText());
            }
        }
        assertEquals("v2", sent.getString("vehicle_id"));
        assertEquals("confirmed", sent.getString("status"));
        // The server's reply closes the spinner (on the main thread) and clears the pending prompt: not asked again.
        Dialog spinner = (Dialog) ((DialogHolder) prompt.getSecureStore().listener).target;
        waitFor(() -> "null".equals(storage.getString("p_car_pop_conn__j", "")) && !spinner.isShowing());
        assertEquals(0L, storage.getLong("p_car_notif__t"));
    }
}
