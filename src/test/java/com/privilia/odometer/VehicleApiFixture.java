package com.privilia.odometer;

import static org.junit.Assert.assertTrue;

import apistandin.ApiServerStandIn;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppServices;
import unnamed.AppUtils;
import unnamed.FeatureFlags3;
import unnamed.RequestType2;
import unnamed.ServiceLocator;
import unnamed.SessionManager2;
import unnamed.VehicleDataSyncManager;

/**
 * The test side of the vehicle and odometer tests: a driver signed in on the API stand-in (what the sign-in stores,
 * as BackgroundWorkTest does it), with one vehicle "v1" (a BLE tag's) that the app's vehicle store fetched from the
 * enrollment.
 */
final class VehicleApiFixture {
    /** The vehicle's record as the API gives it, with these members of its image block. */
    static String v1(String image) {
        return "{\"id\":\"v1\",\"name\":\"Family car\",\"details\":{\"make\":\"Seat\"},\"tag_enabled\":true,\"image\":{" + image + "}}";
    }
    final ApiServerStandIn server;

    VehicleApiFixture(String phone) throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        String token = server.signIn(phone);
        JSONObject payload = AppUtils.decodeJwtPayload(token);
        AppServices.getStorageManager().putString("drv_guid", payload.getString("driver_guid"), false);
        AppServices.getStorageManager().putString("p_en_i_k", payload.getString("enrollment_id"), false);
        AppServices.getStorageManager().putString("stack_storage", server.baseUrl(), false);
        AppServices.getNetworkManager().connect(server.baseUrl());
        SessionManager2.getInstance().saveAccessToken(token);
        // The enrollment's vehicle as the server holds it (the stand-in keeps a POSTed body under its path).
        AppServices.getNetworkManager().getClient(RequestType2.JSON).post(
                "enrollments/" + payload.getString("enrollment_id") + "/vehicles", new HashMap<>(),
                "[" + v1("") + "]", "Test", (code, body) -> code);
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.refresh();
        await(() -> vehicles.getVehicles() != null && !vehicles.getVehicles().isEmpty());
    }

    /**
     * Stops the server and empties the stored vehicles and the vehicle store, which live on in this JVM past the
     * test's app, so a later test starts with no vehicle (as after a fresh install).
     */
    void stop() {
        server.stop();
        ServiceLocator.getStorage().store(java.util.Collections.emptyList(),
                new unnamed.JsonListParser(0, com.privilia.bestdriver.data.model.VehicleData.class));
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.clear();
        vehicles.resultLiveData.onNext(java.util.Collections.emptyList());
        // The vehicle's services and recalls (the car screen fetches them): their records and stored lists.
        ServiceLocator.INSTANCE.getClientCache().clear();
        ServiceLocator.INSTANCE.getListenerMap().clear();
        for (Class<?> records : new Class<?>[] {com.privilia.bestdriver.data.model.VehicleServiceData.class,
                com.privilia.bestdriver.data.model.VehicleRecallItem.class}) {
            ServiceLocator.getStorage().storeItems("v1", java.util.Collections.emptyList(), new unnamed.JsonListParser(0, records));
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000L;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20L);
        }
    }

    /** A reading of v1 the server holds (as the app's upload PUTs it). */
    void putReading(String ts, int km) throws Exception {
        AppServices.getNetworkManager().getClient(RequestType2.JSON).put("client/vehicles/v1/odometer_readings",
                new HashMap<>(), new JSONObject().put("reporter_guid", "g").put("odometer_ts", ts)
                        .put("odometer_distance_km", km).put("content_MD5", "m").toString(), "Test", (code, body) -> code);
    }

    /** The app fetches the vehicles' readings into its odometer repository, as it does after an upload. */
    void fetchReadings(int expected) throws InterruptedException {
        FeatureFlags3.getInstance().fetchOdometerReadings(true);
        await(() -> FeatureFlags3.getInstance().getOdometerReadings("v1").size() == expected);
    }

    ApiServerStandIn.Received lastRequest(String path) {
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
}
