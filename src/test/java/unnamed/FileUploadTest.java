package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import apistandin.ApiServerStandIn;
import okhttp3.OkHttpClient;

/** The presigned-URL upload against the API server stand-in: POST /v1/files/upload, then a PUT of the file to its URL. */
public class FileUploadTest {
    private static final ResponseHandler2 DATA_TOKEN =
            (code, body) -> new JSONObject(body).getJSONObject("data").getString("token");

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

    /** Signs a driver in on the stand-in (the SMS code read from its log) and gives the access token. */
    private String signIn() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        String verificationId;
        try {
            verificationId = (String) client.post("verify", new HashMap<>(),
                    new JSONObject().put("phone_num", "+34600000002").toString(), "AuthVerificationApi",
                    (code, body) -> new JSONObject(body).getJSONObject("data").getString("verification_id")).data;
        } finally {
            System.setOut(out);
        }
        Matcher sms = Pattern.compile("your code is (\\d+)").matcher(log.toString());
        assertTrue(sms.find());
        String registration = (String) client.post("verify/" + verificationId, new HashMap<>(),
                new JSONObject().put("code", sms.group(1)).toString(), "AuthVerifyCodeApi", DATA_TOKEN).data;
        return (String) client.post("activate", Collections.singletonMap("Authorization", registration), "{}",
                "AuthActivateApi", DATA_TOKEN).data;
    }

    @Test
    public void uploadUrlIsRequestedThenTheFileIsPutToIt() throws Exception {
        Map<String, String> auth = Collections.singletonMap("Authorization", signIn());
        String name = "TRIP_INFO_t_1700000000.zip";
        JSONObject meta = new JSONObject().put("t", "trip").put("ts", 1700000000L).put("mm", "md5");
        FileUrlApiRequest request = new FileUrlApiRequest(client);
        UploadResult urls = client.post("/v1/files/upload", auth, new JSONObject().put(name, meta).toString(),
                "IS3VersionUrlApi", request);
        assertEquals(200, urls.code);
        String url = ((UploadUrlsResponse) urls.data).urls.getJSONObject(name).getString("url");

        byte[] zip = "PK trip".getBytes(StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        headers.put("x-amz-meta-file_type", "trip");
        UploadResult put = client.execute(url, new ByteArrayInputStream(zip), headers, zip.length, 10_000L,
                (code, body) -> code == 200, MediaType.APPLICATION_ZIP);

        assertEquals(Boolean.TRUE, put.data);
        ApiServerStandIn.Received stored = server.storedFiles.get(name);
        assertEquals("PUT", stored.method);
        assertEquals("application/zip", stored.header("Content-Type"));
        assertEquals("trip", stored.header("x-amz-meta-file_type"));
        assertArrayEquals(zip, stored.body);
        assertEquals("POST", server.received.get(3).method);
        assertEquals("v1/files/upload", server.received.get(3).path);
    }
}
