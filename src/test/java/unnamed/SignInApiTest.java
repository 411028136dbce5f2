package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import com.privilia.bestdriver.data.model.DiscountsData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;

/**
 * The app's sign-in and authorised calls against the API server stand-in, after the app's start: the clients are the
 * ones the started app's NetworkManager holds, aimed at the stand-in as a stored stack address aims them.
 */
@RunWith(ProviderRunner.class)
public class SignInApiTest {
    private static final String PHONE = "+34600000003";
    private ApiServerStandIn server;
    private NetworkManager network;

    @Before
    public void startServer() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        network = AppServices.getNetworkManager();
        network.connect(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The phone verification (VerificationApiClient), the SMS code step (its code read from the stand-in's log) and
     * the activation (ConnectionNotifier.requestActivation): gives the registration token the activation was sent.
     */
    private String signIn() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        CompletableFuture<String> verificationId = new CompletableFuture<>();
        System.setOut(new PrintStream(log, true));
        try {
            new VerificationApiClient(network.getClient(RequestType2.JSON_NO_AUTH), 0)
                    .requestVerification(PHONE, new ResultListener() {
                        @Override
                        public void onResult(int code, String body) {
                            verificationId.complete(body);
                        }
                    });
            verificationId.get(10, TimeUnit.SECONDS);
        } finally {
            System.setOut(out);
        }
        Matcher sms = Pattern.compile("your code is (\\d+)").matcher(log.toString());
        assertTrue(sms.find());
        // The code step (AuthApi.login) posts to the verification's own step.
        String registration = (String) network.getClient(RequestType2.JSON_NO_AUTH).post(
                "verify/" + verificationId.get(), new HashMap<>(), new JSONObject().put("code", sms.group(1)).toString(),
                "AuthVerifyCodeApi", (code, body) -> new JSONObject(body).getJSONObject("data").getString("token")).data;

        // SessionManager2 is one per process: a token of an earlier test's sign-in may be held still.
        String before = SessionManager2.getInstance().getRefreshToken();
        new ConnectionNotifier().requestActivation(RuntimeEnvironment.getApplication(), registration);
        long end = System.currentTimeMillis() + 10_000L;
        while ((SessionManager2.getInstance().getRefreshToken() == null
                || SessionManager2.getInstance().getRefreshToken().equals(before)) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return registration;
    }

    private static JSONObject tokenPayload(String token) throws Exception {
        return AppUtils.decodeJwtPayload(token);
    }

    @Test
    public void signInStoresTheRegistrationAndTheTokens() throws Exception {
        String registration = signIn();

        ApiServerStandIn.Received activation = server.received.get(server.received.size() - 1);
        assertEquals("activate", activation.path);
        assertEquals(registration, activation.header("Authorization"));
        assertEquals("6", new JSONObject(activation.bodyText()).getString("format_ver"));
        String token = SessionManager2.getInstance().getAccessToken();
        JSONObject payload = tokenPayload(token);
        MultiRoleAdapter user = AppServices.userData;
        assertEquals(payload.getString("driver_guid"), user.getDriverGuid());
        assertEquals(payload.getString("enrollment_id"), user.getPEnIK());
        assertEquals(registration, user.getDriverPartnerId());
        assertTrue(SessionManager2.getInstance().getRefreshToken().length() > 0);
    }

    @Test
    public void a401GetsOneTokenRefreshAndTheRetriedCallGoesThrough() throws Exception {
        signIn();
        String oldAccess = SessionManager2.getInstance().getAccessToken();
        String oldRefresh = SessionManager2.getInstance().getRefreshToken();
        String enrollment = "enrollments/" + AppServices.userData.getPEnIK();
        server.expireAccessToken(PHONE);

        ApiClient2 json = network.getClient(RequestType2.JSON);
        assertEquals(401, json.get(enrollment, new HashMap<>(), "EnrollmentApi", (code, body) -> body).code);
        long end = System.currentTimeMillis() + 10_000L;
        while (network.sessionExpiryHandler.refreshInProgress.get() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        assertEquals(1, server.received.stream().filter(r -> r.path.equals("refresh_token")).count());
        ApiServerStandIn.Received refresh = server.received.stream().filter(r -> r.path.equals("refresh_token"))
                .findFirst().get();
        assertEquals(oldRefresh, refresh.header("Authorization"));
        assertNotEquals(oldAccess, SessionManager2.getInstance().getAccessToken());
        assertNotEquals(oldRefresh, SessionManager2.getInstance().getRefreshToken());
        UploadResult retried = json.get(enrollment, new HashMap<>(), "EnrollmentApi", (code, body) -> body);
        assertEquals(200, retried.code);
        assertEquals(SessionManager2.getInstance().getAccessToken(),
                server.received.get(server.received.size() - 1).header("Authorization"));
    }

    @Test
    public void vehicleSyncFetchesStoresAndHandsOnTheEnrollmentsVehicles() throws Exception {
        signIn();
        String vehiclesPath = "enrollments/" + AppServices.userData.getPEnIK() + "/vehicles";
        // The enrollment's vehicles as the server holds them (the stand-in keeps a POSTed body under its path).
        network.getClient(RequestType2.JSON).post(vehiclesPath, new HashMap<>(),
                "[{\"id\":\"v1\",\"name\":\"Family car\",\"license_plate\":\"1234ABC\"}]", "Test", (code, body) -> code);

        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.refresh();
        long end = System.currentTimeMillis() + 10_000L;
        // Waits for the server's list (another test of this JVM may have left a list published before).
        while ((vehicles.getVehicles() == null || vehicles.getVehicles().isEmpty()
                || !"Family car".equals(vehicles.getVehicles().get(0).getName())) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        // The sync's fetch (background jobs of the app may send other requests meanwhile).
        assertTrue(server.received.stream().anyMatch(r -> "GET".equals(r.method) && vehiclesPath.equals(r.path)));
        assertEquals("Family car", vehicles.getVehicles().get(0).getName());
        assertEquals("v1", vehicles.findItemById("v1").getId());
        java.util.List<?> stored = ServiceLocator.getStorage().load(new JsonListParser(0,
                com.privilia.bestdriver.data.model.VehicleData.class));
        assertEquals("1234ABC", ((com.privilia.bestdriver.data.model.VehicleData) stored.get(0)).getLicensePlate());
    }

    @Test
    public void driversSyncFetchesStoresAndHandsOnTheEnrollmentsDrivers() throws Exception {
        signIn();
        String guid = AppServices.userData.getDriverGuid();
        String driversPath = "enrollments/" + AppServices.userData.getPEnIK() + "/drivers";
        network.getClient(RequestType2.JSON).post(driversPath, new HashMap<>(), "[{\"first_name\":\"Ann\",\"driver_guid\":\""
                + guid + "\",\"is_primary\":true},{\"first_name\":\"Bo\",\"driver_guid\":\"g2\"}]", "Test", (code, body) -> code);

        // The drivers' repository the profile and distraction screens take (ServiceHolder2): made, it restores the
        // stored drivers and starts their sync.
        UserItemRepository drivers = ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository();
        kotlinx.coroutines.flow.MutableStateFlow<?> state = (kotlinx.coroutines.flow.MutableStateFlow<?>) drivers.stateHolder;
        long end = System.currentTimeMillis() + 10_000L;
        while ((state.getValue() == null || ((java.util.List<?>) state.getValue()).size() != 2)
                && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertTrue(server.received.stream().anyMatch(r -> "GET".equals(r.method) && driversPath.equals(r.path)));
        assertEquals("Ann", drivers.findByGuid(guid).getFirstName());
        assertTrue(drivers.findByGuid(guid).isPrimary());
        // A guid that no stored driver has finds none (the callers skip a null driver).
        assertNull(drivers.findByGuid("g3"));
        // Stored for the screens that read the drivers from storage (DriverListViewModel, the account screen).
        assertTrue(AppServices.getStorageManager().getString("p_en_dr__j", "").contains("\"first_name\":\"Bo\""));
    }

    @Test
    public void s3UploadWorkerPutsAStoredTripFileToItsPresignedUrl() throws Exception {
        signIn();
        long ts = 1700000000000L;
        // The trip recorder stores its trip file off the main thread (its metadata goes to the Room database).
        assertTrue(java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                AppServices.tripDataExporter.compressAndStore(FileType.TRIP_INFO, ts, "trip points")).get());
        String name = FileType.TRIP_INFO.toName() + "_t_" + ts + ".zip";

        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(),
                androidx.work.Data.EMPTY, java.util.Collections.emptyList(),
                new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0,
                java.util.concurrent.Executors.newSingleThreadExecutor(), null, null, null, null);
        com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result> work =
                new com.privilia.core.fileupload.S3UploadSyncWorker(RuntimeEnvironment.getApplication(), params).startWork();
        long end = System.currentTimeMillis() + 30_000L;
        while (!work.isDone() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        StringBuilder paths = new StringBuilder();
        server.received.forEach(r -> paths.append(r.method).append(' ').append(r.path).append("; "));
        assertTrue(paths.toString(), work.isDone());
        androidx.work.ListenableWorker.Result result = work.get();

        assertTrue(result instanceof androidx.work.ListenableWorker.Result.Success);
        ApiServerStandIn.Received urls = server.received.stream()
                .filter(r -> r.path.equals("v1/files/upload")).findFirst().get();
        assertEquals(SessionManager2.getInstance().getAccessToken(), urls.header("Authorization"));
        JSONObject meta = new JSONObject(urls.bodyText()).getJSONObject(name);
        assertEquals("trip", meta.getString("file_type"));
        // The worker ends once every file is handed to the upload queue; the PUT runs on the queue's thread.
        end = System.currentTimeMillis() + 10_000L;
        while (!server.storedFiles.containsKey(name) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        ApiServerStandIn.Received put = server.storedFiles.get(name);
        assertEquals("PUT", put.method);
        assertEquals("application/zip", put.header("Content-Type"));
        assertEquals(AppServices.userData.getDriverGuid(), put.header("x-amz-meta-driver_guid"));
        assertEquals('P', (char) put.body[0]); // the zip as stored
    }

    @Test
    public void a403AccountClosedEndsTheSessionAndKeepsTheServersMessage() throws Exception {
        signIn();
        server.closeAccount(PHONE);

        network.getClient(RequestType2.JSON).get("enrollments/" + AppServices.userData.getPEnIK(), new HashMap<>(),
                "EnrollmentApi", (code, body) -> body); // the logout cancels the clients' calls, this one too

        assertEquals("#403001", AppServices.storageManager.getString("srv_code_key", ""));
        assertEquals("account closed", AppServices.storageManager.getString("srv_msg_key", ""));
        // The held tokens are dropped (SessionManager2 is one per test JVM and its key store reads the storage of the
        // first test's app, so the held copies are what tell here).
        org.junit.Assert.assertNull(SessionManager2.getInstance().cachedAccessToken());
        org.junit.Assert.assertNull(SessionManager2.getInstance().cachedRefreshToken());
    }

    @Test
    public void theStartsLicenceCheckIsRefusedAndTheRefusalEndsTheSession() throws Exception {
        // A driver signed in as the onboarding signs in (their session stored), the app aimed at that stand-in.
        com.privilia.policy.RegisteredDriver driver = new com.privilia.policy.RegisteredDriver("+34600000015");
        ApiServerStandIn server = driver.server;
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The session's end reaches the app's session-end listener, which signs the SDK's services out and tells
        // the app's receivers.
        java.util.concurrent.atomic.AtomicBoolean loggedOut = new java.util.concurrent.atomic.AtomicBoolean();
        AppSession.getInstance(app).registerAppReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                loggedOut.set(true);
            }
        }, new android.content.IntentFilter("com.privilia.core.log.out.drw.action"));

        // The SDK's start, as DriverApplication.onCreate makes it once the core is set up: the licence check
        // (sdk/connect) goes to the stand-in, which refuses it.
        org.junit.Assert.assertNotNull(ObservableBase.getSessionManager2().getActiveSession());
        AppContainer.getInstance().startServices();
        long end = System.currentTimeMillis() + 10_000L;
        while ((!loggedOut.get() || ObservableBase.getSessionManager2().getActiveSession() != null)
                && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(loggedOut.get());
        org.junit.Assert.assertNull(ObservableBase.getSessionManager2().getActiveSession());
        org.junit.Assert.assertNull(SessionManager2.getInstance().cachedAccessToken());
        org.junit.Assert.assertNull(SessionManager2.getInstance().cachedRefreshToken());
        assertEquals(1, server.received.stream().filter(r -> r.path.equals("sdk/connect")).count());
        ApiServerStandIn.Received sent = server.received.stream().filter(r -> r.path.equals("sdk/connect")).findFirst().get();
        org.junit.Assert.assertNull(sent.header("Authorization"));
        assertEquals(app.getPackageName(), new JSONObject(sent.bodyText()).getString("bundle"));
        driver.signOut();
    }

    @Test
    public void gzipRequestsGoCompressedWithTheAccessToken() throws Exception {
        signIn();
        String body = "{\"data\":[{\"info\":{\"ssid\":\"home\"},\"is_conn\":1}]}";

        assertEquals(200, network.getClient(RequestType2.GZIP).post("client/wifi/events", new HashMap<>(), body,
                "WifiEventsApi", (code, text) -> code).code);

        ApiServerStandIn.Received sent = server.received.get(server.received.size() - 1);
        assertEquals("gzip", sent.header("Content-Encoding"));
        assertEquals(SessionManager2.getInstance().getAccessToken(), sent.header("Authorization"));
        assertEquals(body, sent.bodyText()); // as the server unpacks it
    }

    /** Starts a worker as WorkManager would (startWork), idling the main looper until its future is done. */
    private static androidx.work.ListenableWorker.Result runWorker(
            java.util.function.Function<androidx.work.WorkerParameters, androidx.work.ListenableWorker> worker)
            throws Exception {
        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(),
                androidx.work.Data.EMPTY, java.util.Collections.emptyList(),
                new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0,
                java.util.concurrent.Executors.newSingleThreadExecutor(), null, null, null, null);
        com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result> work =
                worker.apply(params).startWork();
        long end = System.currentTimeMillis() + 30_000L;
        while (!work.isDone() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(work.isDone());
        return work.get();
    }

    @Test
    public void statsWorkerFetchesAndStoresTheDriversStatsForTheScoreCards() throws Exception {
        signIn();
        String statsPath = "enrollments/" + AppServices.userData.getPEnIK() + "/drivers/null/stats";
        // The driver's stats as the server holds them (the stand-in keeps a POSTed body under its path).
        network.getClient(RequestType2.JSON).post(statsPath, new HashMap<>(), "{\"scores\":[{\"title\":\"driving\","
                + "\"me\":87,\"group\":80,\"show\":1},{\"title\":\"brake\",\"me\":60,\"group\":70,\"show\":0}],"
                + "\"trips\":12,\"days_with_trips\":5,\"total_mileage\":340.5}", "Test", (code, body) -> code);

        androidx.work.ListenableWorker.Result result = runWorker(params ->
                new com.privilia.core.stats.StatsUpdateWorker(RuntimeEnvironment.getApplication(), params));

        assertTrue(result instanceof androidx.work.ListenableWorker.Result.Success);
        ApiServerStandIn.Received fetch = server.received.get(server.received.size() - 1);
        assertEquals("GET", fetch.method);
        assertEquals(statsPath, fetch.path);
        // The score cards read the stored stats through the driver's session (ActiveSessionLoader's DrivingStatsLoader).
        DrivingStatistics stats = new DrivingStatsLoader(AppServices.userData.getDriverPartnerId(), 1,
                System.currentTimeMillis()).getDrivingStatistics();
        assertEquals(12, stats.count);
        assertEquals(5, stats.daysDriven);
        assertEquals(1, stats.scores.size()); // only the shown component
        assertEquals(87, ((ScoreComponent) stats.scores.get(0)).driverScore);
    }

    @Test
    public void policySyncKeepsTheDriversPlanInfoForThePolicyScreens() throws Exception {
        signIn();
        String planPath = "v1/enrollments/" + AppServices.userData.getEnrollmentId() + "/drivers/"
                + AppServices.userData.getDriverId() + "/plan_info";
        network.getClient(RequestType2.JSON).post(planPath, new HashMap<>(), "{\"plan_payd\":{\"plan_name\":\"PAYD\","
                + "\"user_status\":\"active\",\"submission_type\":\"first_login\"}}", "Test", (code, body) -> code);

        AnalyticsServices.getPolicySync().getValue().refresh(); // as MainActivity starts it
        ProxyHolder plans = (ProxyHolder) AppContainer.getInstance().plansHolder;
        long end = System.currentTimeMillis() + 10_000L;
        while (!plans.loadPlansInfo().hasPlans() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        assertEquals("GET", server.received.get(server.received.size() - 1).method);
        assertEquals(planPath, server.received.get(server.received.size() - 1).path);
        assertEquals("PAYD", plans.loadPlansInfo().getPaydPlan().getName());
    }

    @Test
    public void weeklyStatsSyncStoresAndPostsTheDistractionWeek() throws Exception {
        signIn();
        String weeklyPath = "enrollments/" + AppServices.userData.getPEnIK() + "/weekly_stats";
        network.getClient(RequestType2.JSON).post(weeklyPath, new HashMap<>(),
                "[{\"overall_score\":74,\"week_of\":\"2026-12-07\",\"weekly_stats\":[]}]", "Test", (code, body) -> code);

        // As the home screen's distraction card asks for it (ClickHandler4, DistractionViewModel).
        EventEmitter<DistractionInfo> week = ((DistractionDataSync) ServiceLocator.INSTANCE.getDistractionDataSyncLazy()
                .getValue()).fetchData();
        long end = System.currentTimeMillis() + 10_000L;
        while ((week.subject.getValue() == null || !week.subject.getValue().lastUpdateAttemptStatus)
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("GET") && r.path.equals(weeklyPath)));
        assertTrue(week.subject.getValue().lastUpdateAttemptStatus);
        assertEquals(74, week.subject.getValue().data.getOverallScore());
        assertEquals("2026-12-07", week.subject.getValue().data.getWeekOf());
    }

    @Test
    public void discountsSyncStoresAndPublishesTheEnrollmentsDiscounts() throws Exception {
        signIn();
        String discountsPath = "enrollments/" + AppServices.userData.getPEnIK() + "/discounts";
        network.getClient(RequestType2.JSON).post(discountsPath, new HashMap<>(),
                "[{\"is_qualified\":true,\"average\":81,\"description\":\"Safe driver\"}]", "Test", (code, body) -> code);

        // As the profile screen asks for them (ProfileViewModel).
        DiscountsData discounts = ServiceLocator.INSTANCE.getAnalytics().refreshResults()
                .timeout(10, TimeUnit.SECONDS).blockingFirst();

        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("GET") && r.path.equals(discountsPath)));
        assertTrue(discounts.isQualified);
        assertEquals(81, discounts.average);
        assertEquals("Safe driver", ServiceLocator.INSTANCE.getAnalytics().fetch().blockingGet().description);
    }

    @Test
    public void campaignStreakFetcherFetchesStoresAndHandsOnTheStreak() throws Exception {
        signIn();
        String enrollment = AppServices.userData.getPEnIK();
        String driver = AppServices.userData.getDriverGuid();
        String streakPath = "enrollments/" + enrollment + "/drivers/" + driver + "/active_campaigns/c3/streak";
        network.getClient(RequestType2.JSON).post(streakPath, new HashMap<>(),
                "{\"campaign_id\":\"c3\",\"current_streak\":4,\"best_streak\":6}", "Test", (code, body) -> code);
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        try {
            CampaignStreakFetcher fetcher = new CampaignStreakFetcher(enrollment, driver, network, storage);
            fetcher.notifyTags("c3");
            MultiModeLiveData cache = (MultiModeLiveData) fetcher.cache;
            long end = System.currentTimeMillis() + 10_000L;
            while (cache.getValue() == null && System.currentTimeMillis() < end) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue(server.received.stream().anyMatch(r -> "GET".equals(r.method) && streakPath.equals(r.path)));
            assertEquals(4, ((com.privilia.repositories.campaigns_repo.CampaignStreak)
                    ((java.util.List<?>) cache.getValue()).get(0)).getCurrentStreak());

            // Stored: a new fetcher hands the stored streak on before any fetch.
            MultiModeLiveData restored = (MultiModeLiveData) new CampaignStreakFetcher(enrollment, driver, network, storage).cache;
            end = System.currentTimeMillis() + 10_000L;
            while (restored.getValue() == null && System.currentTimeMillis() < end) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals(6, ((com.privilia.repositories.campaigns_repo.CampaignStreak)
                    ((java.util.List<?>) restored.getValue()).get(0)).getBestStreak());
        } finally {
            storage.remove("p_en_ca_st__j");
        }
    }
}
