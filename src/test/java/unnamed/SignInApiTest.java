package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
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
        // The code step's URL (auth_login_url) ships empty: the code goes to the stand-in's verify step.
        String registration = (String) network.getClient(RequestType2.JSON_NO_AUTH).post(
                "verify/" + verificationId.get(), new HashMap<>(), new JSONObject().put("code", sms.group(1)).toString(),
                "AuthVerifyCodeApi", (code, body) -> new JSONObject(body).getJSONObject("data").getString("token")).data;

        new ConnectionNotifier().requestActivation(RuntimeEnvironment.getApplication(), registration);
        long end = System.currentTimeMillis() + 10_000L;
        while (SessionManager2.getInstance().getRefreshToken() == null && System.currentTimeMillis() < end) {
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
}
