package com.privilia.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.privilia.ProviderRunner;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.targatelematics.targadrive.R;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.LocaleManager;
import unnamed.StorageFolder;
import unnamed.PolicyAgentBinding;
import unnamed.BaseDataProcessor;
import unnamed.JsonListParser;
import unnamed.RequestType2;
import unnamed.ServiceLocator;
import unnamed.SyncItem;
import com.privilia.bestdriver.data.model.VehicleRecallItem;
import com.privilia.bestdriver.data.model.VehicleServiceData;

/**
 * Vehicle screens: CarInfoActivity shows the vehicle's odometer readings as the API holds them and fetches
 * the vehicle's services and recalls; its upload button runs the odometer sync worker (the real WorkManager of the
 * app's start) against the API stand-in.
 */
@RunWith(ProviderRunner.class)
public class CarInfoTest {
    private VehicleApiFixture api;

    @Before
    public void signInWithOneVehicle() throws Exception {
        api = new VehicleApiFixture("+34600000015");
    }

    @After
    public void stopServer() throws Exception {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        api.stop();
    }

    @Test
    public void carInfoShowsTheVehicleItsLatestReadingAndTheDistanceSinceThePreviousOne() throws Exception {
        api.putReading("2026-11-01T10:00:00+00:00", 12100);
        api.putReading("2026-12-01T10:00:00+00:00", 12500);
        api.fetchReadings(2);

        CarInfoActivity activity = Robolectric.buildActivity(CarInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("extra_car_id", "v1"))
                .setup().get();
        ShadowLooper.idleMainLooper();

        PolicyAgentBinding screen = activity.carInfoFragment.getBinding();
        // The vehicle's name, as the enrollment's vehicles gave it.
        assertEquals("Family car", ((android.widget.TextView) screen.getRoot().findViewById(R.id.car_info_header_title)).getText().toString());
        LocaleManager units = (LocaleManager) AppContainer.getInstance().localeManager;
        assertEquals(units.formatDistance(activity, 12500), screen.policyNumberText.getText().toString());
        assertEquals(units.formatDistance(activity, 400), screen.detailsText.getText().toString());
    }

    @Test
    public void captureButtonOpensTheOdometerCaptureAndTheMileageReportTheReadingsHistory() throws Exception {
        // The driver's pay-as-you-drive plan, kept as the plan info reply is kept: odometer readings apply to the vehicle.
        new unnamed.TripListener2(22).savePlanInfo(new com.privilia.plan_info.PlansInfoData(null,
                new com.privilia.plan_info.plans.PAYDPlan("PAYD", com.privilia.plan_info.plans.Status.ACTIVE, null,
                        com.privilia.plan_info.plans.SubmissionType.PERIODICALLY)));
        try {
            CarInfoActivity activity = Robolectric.buildActivity(CarInfoActivity.class, new Intent(RuntimeEnvironment
                    .getApplication(), CarInfoActivity.class).putExtra("extra_car_id", "v1")).setup().get();
            ShadowLooper.idleMainLooper();
            android.view.View screen = activity.carInfoFragment.getBinding().getRoot();

            screen.findViewById(R.id.capture_mileage_ll).performClick();
            Intent capture = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(OdometerCaptureActivity.class.getName(), capture.getComponent().getClassName());
            assertEquals("v1", capture.getStringExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID"));

            screen.findViewById(R.id.mileage_report_ll).performClick();
            Intent history = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(OdometerReadingActivity.class.getName(), history.getComponent().getClassName());
            assertEquals("v1", history.getStringExtra("vehicleId"));
        } finally {
            AppServices.getStorageManager().remove("p_plan_info_conn__j");
        }
    }

    @Test
    public void carInfoFetchesTheVehiclesServicesAndRecallsAndKeepsThemApart() throws Exception {
        String vehicle = "enrollments/" + AppServices.userData.getPEnIK() + "/vehicles/v1/";
        for (String[] kept : new String[][] {{"services", "[{\"id\":\"s1\",\"mileage\":\"10000\"}]"},
                {"recalls", "[{\"id\":\"r1\",\"title\":\"Airbag\"}]"}}) {
            AppServices.getNetworkManager().getClient(RequestType2.JSON).post(vehicle + kept[0], new java.util.HashMap<>(),
                    kept[1], "Test", (code, body) -> code);
        }

        Robolectric.buildActivity(CarInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CarInfoActivity.class).putExtra("extra_car_id", "v1")).setup();
        VehicleApiFixture.await(() -> firstId(ServiceLocator.INSTANCE.getClientCache().get("v1")) != null
                && firstId(ServiceLocator.INSTANCE.getListenerMap().get("v1")) != null);

        // Each vehicle's services and recalls, as the server holds them, each list kept apart under the vehicle.
        assertEquals("s1", firstId(ServiceLocator.INSTANCE.getClientCache().get("v1")));
        assertEquals("r1", firstId(ServiceLocator.INSTANCE.getListenerMap().get("v1")));
        assertEquals("s1", ((SyncItem) ServiceLocator.getStorage().loadItems("v1",
                new JsonListParser(0, VehicleServiceData.class)).get(0)).getSyncId());
        assertEquals("r1", ((SyncItem) ServiceLocator.getStorage().loadItems("v1",
                new JsonListParser(0, VehicleRecallItem.class)).get(0)).getSyncId());
    }

    @Test
    public void carInfoLoadsTheVehiclesImageFromItsAddress() throws Exception {
        String image = api.server.baseUrl() + "s3/vehicles/v1.jpg";
        AppServices.getNetworkManager().getClient(RequestType2.JSON).post("enrollments/" + AppServices.userData.getPEnIK()
                + "/vehicles", new java.util.HashMap<>(), "[" + VehicleApiFixture.v1("\"image_url\":\""
                + image + "\",\"is_primary\":true") + "]", "Test", (code, body) -> code);
        unnamed.VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        // The fixture's vehicle already has an image record (with no address): the wait is for the address. A sync
        // that the previous test's photo delete started can fetch the list before the post and land after this
        // refresh's sync, so the list is refreshed again (each second) until the store holds the address.
        long[] refreshed = {0L};
        VehicleApiFixture.await(() -> {
            if (vehicles.findItemById("v1") != null && vehicles.findItemById("v1").getDefaultImage() != null
                    && image.equals(vehicles.findItemById("v1").getDefaultImage().getImageUrl())) return true;
            if (System.currentTimeMillis() - refreshed[0] > 1000L) {
                vehicles.refresh();
                refreshed[0] = System.currentTimeMillis();
            }
            return false;
        });

        // The image pipeline asks the image's address for it (the drawee fetches once its view is shown).
        withCarScreenShown(screen -> VehicleApiFixture.await(() -> api.lastRequest("s3/vehicles/v1.jpg") != null));
    }

    @Test
    public void aPickedPhotoIsUploadedForTheVehicleAndShownAndADeleteRemovesIt() throws Exception {
        withCarScreenShown(screen -> {
            ShadowLooper.idleMainLooper();
            unnamed.CarInfoFragment fragment = screen.get().carInfoFragment;
            // The photo button offers the photo sources; the picked photo comes back cropped (CropImageActivity's
            // result) in the picker's file.
            fragment.getBinding().getRoot().findViewById(R.id.car_info_photo_button).performClick();
            ShadowLooper.idleMainLooper();
            byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9};
            java.io.File cropped = new java.io.File(fragment.requireContext().getCacheDir(), unnamed.VehicleImagePicker.INSTANCE.fileName);
            java.nio.file.Files.write(cropped.toPath(), photo);
            fragment.onActivityResult(43545, android.app.Activity.RESULT_OK, null);

            unnamed.VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
            VehicleApiFixture.await(() -> vehicles.findItemById("v1").getDefaultImage() != null
                    && vehicles.findItemById("v1").getDefaultImage().getId() != null);
            String id = vehicles.findItemById("v1").getDefaultImage().getId();
            // The server keeps the photo for the vehicle and the vehicle's image is its address; the sent file goes.
            assertArrayEquals(photo, api.server.storedFiles.get("images/" + id).body);
            assertEquals(api.server.baseUrl() + "s3/images/" + id, vehicles.findItemById("v1").getDefaultImage().getImageUrl());
            assertFalse(cropped.exists());
            // Shown: the screen, back on top, loads the vehicle's image from that address.
            screen.pause().resume();
            VehicleApiFixture.await(() -> api.lastRequest("s3/images/" + id) != null);

            deletePhoto(screen.get(), id);
        });
    }

    /**
     * A photo of v1 that another install uploaded (the stand-in's image route), so this install holds no image state
     * for it: the car screen's delete sends the DELETE, and the screen, back on top, no longer shows the photo.
     */
    @Test
    public void aPhotoAnotherInstallUploadedIsDeletedFromTheCarScreen() throws Exception {
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "other-install.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 3, 4, (byte) 0xFF, (byte) 0xD9});
        AppServices.getNetworkManager().getClient(RequestType2.JSON).uploadFile("enrollments/" + AppServices.userData
                .getPEnIK() + "/vehicles/v1/images", photo, new java.util.HashMap<>(), "Test", (code, body) -> code);
        photo.delete();
        unnamed.VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.refresh();
        VehicleApiFixture.await(() -> vehicles.findItemById("v1").getDefaultImage() != null
                && vehicles.findItemById("v1").getDefaultImage().getId() != null);
        String id = vehicles.findItemById("v1").getDefaultImage().getId();

        withCarScreenShown(screen -> {
            VehicleApiFixture.await(() -> api.lastRequest("s3/images/" + id) != null);
            deletePhoto(screen.get(), id);
            // Back on top, the screen loads no photo for the vehicle.
            screen.pause().resume();
            ShadowLooper.idleMainLooper();
            assertNull(screen.get().carInfoFragment.getBinding().avatarImage.getController());
        });
    }

    private interface CarScreenJob {
        void run(org.robolectric.android.controller.ActivityController<CarInfoActivity> screen) throws Exception;
    }

    /** Opens v1's car screen in a window marked visible (so its drawee fetches), runs the job, then restores the mark. */
    private static void withCarScreenShown(CarScreenJob job) throws Exception {
        String windowsVisible = System.getProperty("robolectric.areWindowsMarkedVisible");
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            job.run(Robolectric.buildActivity(CarInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CarInfoActivity.class).putExtra("extra_car_id", "v1")).setup());
        } finally {
            if (windowsVisible == null) System.clearProperty("robolectric.areWindowsMarkedVisible");
            else System.setProperty("robolectric.areWindowsMarkedVisible", windowsVisible);
        }
    }

    /** The photo button, the source dialog's delete, confirmed: the server drops the image and so does the vehicle. */
    private void deletePhoto(CarInfoActivity screen, String id) throws Exception {
        unnamed.CarInfoFragment fragment = screen.carInfoFragment;
        fragment.getBinding().getRoot().findViewById(R.id.car_info_photo_button).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.fragment.app.DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("dialog_photo_source_selector")).requireView()
                .findViewById(R.id.delete_photo_button).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        unnamed.VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        VehicleApiFixture.await(() -> vehicles.findItemById("v1").getDefaultImage() == null
                || vehicles.findItemById("v1").getDefaultImage().getImageUrl() == null);
        assertNull(api.server.storedFiles.get("images/" + id));
        assertEquals("DELETE", api.lastRequest("enrollments/" + AppServices.userData.getPEnIK()
                + "/vehicles/v1/images/" + id).method);
    }

    private static String firstId(Object records) {
        List<?> items = records == null ? null : ((BaseDataProcessor) records).getCurrentItems();
        return items == null || items.isEmpty() ? null : ((SyncItem) items.get(0)).getSyncId();
    }

    @Test
    public void uploadButtonRunsTheOdometerSyncWorkerWhichUploadsAPendingPhoto() throws Exception {
        // WorkManager runs work in the app's main process only (Robolectric leaves the process name unset).
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        // A reading whose upload could not run: its photo waits in the odometer folder (reading_vehicle_time.jpg).
        java.io.File pending = new java.io.File(AppServices.getFileSystemManager().getFilePath(
                StorageFolder.ODOMETER_FOLDER, "13000_v1_1765000000000.jpg"));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pending)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        CarInfoActivity activity = Robolectric.buildActivity(CarInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("extra_car_id", "v1"))
                .setup().get();
        ShadowLooper.idleMainLooper();

        // The work waits for a connected network: the device's network has been checked (validated), as on a phone.
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);

        activity.carInfoFragment.getBinding().getRoot().findViewById(R.id.car_info_upload_button).performClick();
        WorkManager workManager = WorkManager.getInstance(activity);
        VehicleApiFixture.await(() -> {
            try {
                List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("OdometerSyncWorker_one_time").get();
                return !infos.isEmpty() && infos.get(0).getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork("OdometerSyncWorker_one_time").get().get(0).getState());
        JSONObject reading = new JSONObject(api.lastRequest("client/vehicles/v1/odometer_readings").bodyText());
        assertEquals(13000, reading.getInt("odometer_distance_km"));
        assertEquals(1, api.server.storedFiles.size());
        assertFalse(pending.exists());
    }

    /** The car screen of a vehicle with a BLE tag shows the tag card, whose tap opens the tag screen for that vehicle. */
    @Test
    public void theTagCardOpensTheTagScreenForTheVehicle() throws Exception {
        CarInfoActivity activity = Robolectric.buildActivity(CarInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("extra_car_id", "v1"))
                .setup().visible().get();
        ShadowLooper.idleMainLooper();

        android.view.ViewGroup card = activity.findViewById(R.id.tag_section);
        assertTrue(card.isShown());
        assertEquals(activity.getString(R.string.tag_connection_title), ((android.widget.TextView) card.getChildAt(0)).getText().toString());
        card.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.privilia.tag.TagConnectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("v1", opened.getStringExtra("vehicle_id"));
    }

    /** The server's vehicles are v1 and v2, a van Ana Ruiz drives, and the app holds both; the API client. */
    private static unnamed.ApiClient2 withAnaRuizsVan(String enrollment) throws Exception {
        unnamed.ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
        client.post(enrollment + "/vehicles", new java.util.HashMap<>(), "[" + VehicleApiFixture.v1("") + ",{\"id\":\"v2\",\"name\":"
                + "\"Van\",\"details\":{},\"image\":{},\"driver\":{\"first_name\":\"Ana\",\"last_name\":\"Ruiz\"}}]", "Test", (code, body) -> code);
        ServiceLocator.getSecureStorage().refresh();
        VehicleApiFixture.await(() -> ServiceLocator.getSecureStorage().getVehicles().size() == 2);
        return client;
    }

    /**
     * The tag card opens the BLE tag screen for v1; a scan (Robolectric's LE scanner plays the radio) finds a tag that
     * v2's driver holds, whose association is refused naming that driver; a free tag is associated with v1 on the
     * stand-in, and the delete, once confirmed, removes it there.
     */
    @Test
    public void theTagScreenScansAssociatesRefusesAHeldTagAndDeletes() throws Exception {
        String enrollment = "enrollments/" + AppServices.userData.getPEnIK();
        unnamed.ApiClient2 client = withAnaRuizsVan(enrollment);
        client.post(enrollment + "/ble_tags", new java.util.HashMap<>(), "[{\"tag_id\":\"t0\",\"tag_mac_address\":"
                + "\"AA:BB:CC:DD:EE:01\",\"tag_name\":\"QUEC_BST100\",\"vehicle_id\":\"v2\"}]", "Test", (code, body) -> code);
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        com.privilia.tag.TagConnectionActivity screen = openTagScreen();
        VehicleApiFixture.await(() -> AppServices.bleDeviceRepo.findDeviceByMacAddress("AA:BB:CC:DD:EE:01") != null);

        scan(screen, adapter, "AA:BB:CC:DD:EE:01");
        screen.findViewById(R.id.associate_button).performClick();
        android.app.Dialog refusal = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.tag_already_associated_text, "Ana Ruiz", "Ana Ruiz"),
                ((android.widget.TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        refusal.dismiss();

        scan(screen, adapter, "AA:BB:CC:DD:EE:02");
        screen.findViewById(R.id.associate_button).performClick();
        android.widget.TextView tag = screen.findViewById(R.id.tag_text);
        String associated = screen.getString(R.string.tag_associated_text, "AA:BB:CC:DD:EE:02");
        VehicleApiFixture.await(() -> associated.equals(tag.getText().toString()));
        String kept = (String) client.get(enrollment + "/ble_tags", new java.util.HashMap<>(), "Test", (code, body) -> body).data;
        assertEquals(2, new JSONObject(kept).getJSONArray("data").length());

        screen.findViewById(R.id.delete_button).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        VehicleApiFixture.await(() -> screen.getString(R.string.tag_none_text).equals(tag.getText().toString()));
        kept = (String) client.get(enrollment + "/ble_tags", new java.util.HashMap<>(), "Test", (code, body) -> body).data;
        assertEquals("v2", new JSONObject(kept).getJSONArray("data").getJSONObject(0).getString("vehicle_id"));
        assertEquals(1, new JSONObject(kept).getJSONArray("data").length());
        // The app's tags are stored and live on in this JVM: the held one is not this driver's to keep.
        AppServices.bleDeviceRepo.getDevices().clear();
        AppServices.bleDeviceRepo.refreshDevices();
    }

    /**
     * A tag that another phone associated with v2 after this tag screen fetched the tags: the server refuses it (409),
     * and the screen, with the tags fetched again, names v2's driver; with no server, that the association failed.
     */
    @Test
    public void aRefusedAssociationNamesTheDriverThatHoldsTheTagOrThatItFailed() throws Exception {
        String enrollment = "enrollments/" + AppServices.userData.getPEnIK();
        unnamed.ApiClient2 client = withAnaRuizsVan(enrollment);
        com.privilia.tag.TagConnectionActivity screen = openTagScreen();
        VehicleApiFixture.await(() -> api.lastRequest(enrollment + "/ble_tags") != null);
        ShadowLooper.idleMainLooper();
        client.post(enrollment + "/vehicles/v2/ble_tag_association", new java.util.HashMap<>(),
                "{\"tag_mac_address\":\"AA:BB:CC:DD:EE:04\",\"tag_name\":\"QUEC_BST100\"}", "Test", (code, body) -> code);
        try {
            scan(screen, android.bluetooth.BluetoothAdapter.getDefaultAdapter(), "AA:BB:CC:DD:EE:04");
            screen.findViewById(R.id.associate_button).performClick();
            String named = screen.getString(R.string.tag_already_associated_text, "Ana Ruiz", "Ana Ruiz");
            VehicleApiFixture.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && named.equals(((android.widget.TextView)
                    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

            scan(screen, android.bluetooth.BluetoothAdapter.getDefaultAdapter(), "AA:BB:CC:DD:EE:05");
            api.server.stop();
            screen.findViewById(R.id.associate_button).performClick();
            android.widget.TextView tag = screen.findViewById(R.id.tag_text);
            VehicleApiFixture.await(() -> screen.getString(R.string.tag_association_failed_text).equals(tag.getText().toString()));
        } finally {
            // The app's tags are stored and live on in this JVM: the held one is not this driver's to keep.
            AppServices.bleDeviceRepo.getDevices().clear();
            AppServices.bleDeviceRepo.refreshDevices();
        }
    }

    /** A scan that finds no tag says so; a later scan that finds one takes that text back to the vehicle's own tag. */
    @Test
    public void aTagThatALaterScanFindsReplacesTheNotFoundText() throws Exception {
        com.privilia.tag.TagConnectionActivity screen = openTagScreen();
        android.widget.TextView tag = screen.findViewById(R.id.tag_text);
        screen.findViewById(R.id.scan_button).performClick();
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(screen.getString(R.string.tag_not_found_text), tag.getText().toString());

        scan(screen, android.bluetooth.BluetoothAdapter.getDefaultAdapter(), "AA:BB:CC:DD:EE:03");
        assertEquals(screen.getString(R.string.tag_none_text), tag.getText().toString());
    }

    /** The BLE tag screen of v1, opened by the car screen's tag card, with the phone's Bluetooth LE on. */
    private static com.privilia.tag.TagConnectionActivity openTagScreen() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        Shadows.shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CarInfoActivity carInfo = Robolectric.buildActivity(CarInfoActivity.class,
                new Intent(app, CarInfoActivity.class).putExtra("extra_car_id", "v1")).setup().get();
        ShadowLooper.idleMainLooper();
        carInfo.findViewById(R.id.tag_section).performClick();
        return Robolectric.buildActivity(com.privilia.tag.TagConnectionActivity.class,
                Shadows.shadowOf(carInfo).getNextStartedActivity()).setup().get();
    }

    /** Taps the tag screen's scan button; the LE scanner reports a tag advertising QUEC_BST100 at this address. */
    private static void scan(com.privilia.tag.TagConnectionActivity screen, android.bluetooth.BluetoothAdapter adapter,
            String mac) throws Exception {
        screen.findViewById(R.id.scan_button).performClick();
        byte[] name = "QUEC_BST100".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] advertised = new byte[name.length + 2];
        advertised[0] = (byte) (name.length + 1);
        advertised[1] = 0x09;
        System.arraycopy(name, 0, advertised, 2, name.length);
        android.bluetooth.le.ScanResult found = new android.bluetooth.le.ScanResult(adapter.getRemoteDevice(mac),
                android.bluetooth.le.ScanRecord.parseFromBytes(advertised), -60, 0L);
        for (android.bluetooth.le.ScanCallback callback : Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        VehicleApiFixture.await(() -> mac.equals(((android.widget.TextView) screen.findViewById(R.id.mac_address_text)).getText().toString()));
    }
}
