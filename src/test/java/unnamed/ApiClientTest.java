package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import apistandin.ApiServerStandIn;
import okhttp3.OkHttpClient;

/** The API calls of the app's code (ApiClient over ApiClient2) against the API server stand-in on 127.0.0.1. */
public class ApiClientTest {
    private ApiServerStandIn server;
    private ApiClient2 client;

    @Before
    public void startServer() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        client = new ApiClient2(new OkHttpClient(), server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void postSendsHeadersAndBodyAndHandsTheParsedReplyToTheCallback() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("License-Check", "demo");
        String body = new JSONObject().put("phone_num", "+34600000001").toString();
        CompletableFuture<UploadResult> outcome = new CompletableFuture<>();
        CompletableFuture<Thread> callbackThread = new CompletableFuture<>();
        ApiClient.post(client, "verify", headers, body, "AuthVerificationApi",
                (code, text) -> new JSONObject(text).getJSONObject("data").getString("verification_id"),
                result -> {
                    callbackThread.complete(Thread.currentThread());
                    outcome.complete(result);
                });

        UploadResult result = outcome.get(10, TimeUnit.SECONDS);
        assertNotEquals(Thread.currentThread(), callbackThread.get());
        assertEquals(200, result.code);
        assertTrue(((String) result.data).length() > 0);
        ApiServerStandIn.Received received = server.received.get(0);
        assertEquals("POST", received.method);
        assertEquals("verify", received.path);
        assertEquals("demo", received.header("License-Check"));
        assertTrue(received.header("Content-Type").startsWith("application/json"));
        assertEquals(body, received.bodyText());
    }

    @Test
    public void getWithoutSessionGetsThe401AndAnUnreachableServerGivesStatus0() throws Exception {
        CompletableFuture<UploadResult> outcome = new CompletableFuture<>();
        ApiClient.get(client, "surveys", new HashMap<>(), "SurveysApi", (code, text) -> text, outcome::complete);
        UploadResult result = outcome.get(10, TimeUnit.SECONDS);
        assertEquals(401, result.code);
        assertEquals("GET", server.received.get(0).method);

        server.stop();
        CompletableFuture<UploadResult> failed = new CompletableFuture<>();
        ApiClient.get(client, "surveys", new HashMap<>(), "SurveysApi", (code, text) -> text, failed::complete);
        assertEquals(0, failed.get(10, TimeUnit.SECONDS).code);
    }
}
