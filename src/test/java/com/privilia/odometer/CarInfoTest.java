package com.privilia.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.targatelematics.targadrive.R;
import java.util.HashMap;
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
import unnamed.AppUtils;
import unnamed.FeatureFlags3;
import unnamed.PolicyAgentBinding;
import unnamed.RequestType2;
import unnamed.ServiceLocator;
import unnamed.SessionManager2;
import unnamed.VehicleDataSyncManager;

/**
 * Vehicle screens (issue 5): CarInfoActivity shows the vehicle's odometer readings as the API holds them; its upload
 * button runs the odometer sync worker (the real WorkManager of the app's start) against the API stand-in.
 */
@RunWith(ProviderRunner.class)
public class CarInfoTest {
    private ApiServerStandIn server;

    @Before
    public void signInWithOneVehicle() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        String token = server.signIn("+34600000015");
        JSONObject payload = AppUtils.decodeJwtPayload(token);
        // What the sign-in stores (TypedHolder's login result).
        AppServices.getStorageManager().putString("drv_guid", payload.getString("driver_guid"), false);
        AppServices.getStorageManager().putString("p_en_i_k", payload.getString("enrollment_id"), false);
        AppServices.getStorageManager().putString("stack_storage", server.baseUrl(), false);
        AppServices.getNetworkManager().connect(server.baseUrl());
        SessionManager2.getInstance().saveAccessToken(token);
        // The enrollment's vehicle as the server holds it (the stand-in keeps a POSTed body under its path).
        AppServices.getNetworkManager().getClient(RequestType2.JSON).post(
                "enrollments/" + payload.getString("enrollment_id") + "/vehicles", new HashMap<>(),
                "[{\"id\":\"v1\",\"name\":\"Family car\"}]", "Test", (code, body) -> code);
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.refresh();
        await(() -> vehicles.getVehicles() != null && !vehicles.getVehicles().isEmpty());
    }

    @After
    public void stopServer() throws Exception {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        server.stop();
    }

    private ApiServerStandIn.Received lastRequest(String path) {
        ApiServerStandIn.Received found = null;
        synchronized (server.received) {
            for (ApiServerStandIn.Received r : server.received) {
                if (r.path.equals(path)) {
                    found = r;
                }
            }
        }
        return found;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000L;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20L);
        }
    }

    private void putReading(String ts, int km) throws Exception {
        AppServices.getNetworkManager().getClient(RequestType2.JSON).put("client/vehicles/v1/odometer_readings",
                new HashMap<>(), new JSONObject().put("reporter_guid", "g").put("odometer_ts", ts)
                        .put("odometer_distance_km", km).put("content_MD5", "m").toString(), "Test", (code, body) -> code);
    }

    @Test
    public void carInfoShowsTheLatestReadingAndTheDistanceSinceThePreviousOne() throws Exception {
        putReading("2026-11-01T10:00:00+00:00", 12100);
        putReading("2026-12-01T10:00:00+00:00", 12500);
        // The readings come from the API into the odometer repository (as after an upload).
        FeatureFlags3.getInstance().fetchOdometerReadings(true);
        await(() -> FeatureFlags3.getInstance().getOdometerReadings("v1").size() == 2);

        CarInfoActivity activity = Robolectric.buildActivity(CarInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("extra_car_id", "v1"))
                .setup().get();
        ShadowLooper.idleMainLooper();

        PolicyAgentBinding screen = activity.carInfoFragment.getBinding();
        LocaleManager units = (LocaleManager) AppContainer.getInstance().localeManager;
        assertEquals(units.formatDistance(activity, 12500), screen.policyNumberText.getText().toString());
        assertEquals(units.formatDistance(activity, 400), screen.detailsText.getText().toString());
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
        await(() -> {
            try {
                List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("OdometerSyncWorker_one_time").get();
                return !infos.isEmpty() && infos.get(0).getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork("OdometerSyncWorker_one_time").get().get(0).getState());
        JSONObject reading = new JSONObject(lastRequest("client/vehicles/v1/odometer_readings").bodyText());
        assertEquals(13000, reading.getInt("odometer_distance_km"));
        assertEquals(1, server.storedFiles.size());
        assertFalse(pending.exists());
    }
}
