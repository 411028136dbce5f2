package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Holds the app's API client for each request type, all aimed at one base URL (the stack address). JSON and GZIP
 * requests carry the access token and go through SessionExpiryHandler; JSON_REFRESH_TKN carries the refresh token;
 * JSON_NO_AUTH carries none; FILE_UPLOAD and PLANE requests go to full URLs with only the headers the caller gives.
 */
public final class NetworkManager implements RequestQueues {
    public final Map<RequestType2, ApiClient2> clients = new EnumMap<>(RequestType2.class);
    public final SessionExpiryHandler sessionExpiryHandler = new SessionExpiryHandler();
    public String baseUrl = "";
    /** Connect, read and write timeout of every client, in seconds. */
    public long timeoutSeconds = 10L;
    /** The retry policy the app start hands in (AppCoordinator's RetryPolicy(9), a class still to be named). */
    public Object retryPolicy;
    public Analytics analytics;
    /** The main-thread handler that sync replies are posted to (CacheHolder.onResponse). */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public NetworkManager() {
    }

    /** The app start's form (AppCoordinator.initialize): the stack address, the timeout in seconds, the retry policy and the event log. */
    public NetworkManager(String baseUrl, long timeoutSeconds, Object retryPolicy, Analytics analytics) {
        this.baseUrl = baseUrl;
        this.timeoutSeconds = timeoutSeconds;
        this.retryPolicy = retryPolicy;
        this.analytics = analytics;
    }

    /** Aims every client at the stored stack address. */
    public void init(Gson gson) {
        connect(AppServices.getStackStorageUrl());
    }

    public synchronized void connect(String baseUrl) {
        this.baseUrl = baseUrl;
        for (ApiClient2 client : clients.values()) {
            client.baseUrl = baseUrl;
        }
    }

    /** The clients by request type under the names SystemUtils.clearAppData gives their queues. */
    public ApiClient2 getFileUploadRQManager() {
        return getClient(RequestType2.FILE_UPLOAD);
    }

    public ApiClient2 getGZipRQManager() {
        return getClient(RequestType2.GZIP);
    }

    public ApiClient2 getJsonRQManager() {
        return getClient(RequestType2.JSON);
    }

    public ApiClient2 getJsonNoAuthRQManager() {
        return getClient(RequestType2.JSON_NO_AUTH);
    }

    public synchronized ApiClient2 getClient(RequestType2 type) {
        ApiClient2 client = clients.get(type);
        if (client == null) {
            client = new RequestBuilder(build(type), baseUrl);
            clients.put(type, client);
        }
        return client;
    }

    /** The client of a request type, as the API callers name it. */
    @Override
    public RequestBuilder newRequest(RequestType2 type) {
        return (RequestBuilder) getClient(type);
    }

    /** The client of a request type (MultiPurposeAdapter's avatar result). */
    public ApiClient2 requestWith(RequestType2 type) {
        return getClient(type);
    }

    /** The client of a request type as SettingsDialogListener's engineer check names it. */
    public ApiClient2 client(RequestType2 type) {
        return getClient(type);
    }

    public RequestBuilder requestBuilder(RequestType2 type) {
        return newRequest(type);
    }

    private OkHttpClient build(RequestType2 type) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        switch (UploadTypeSwitchMap.$EnumSwitchMapping$0[type.ordinal()]) {
            case 2:
                builder.addInterceptor(chain -> chain.proceed(withToken(chain.request().newBuilder(),
                        SessionManager2.getInstance().getAccessToken()).build()));
                builder.addInterceptor(sessionExpiryHandler);
                break;
            case 3:
                builder.addInterceptor(chain -> chain.proceed(withToken(gzip(chain.request()),
                        SessionManager2.getInstance().getAccessToken()).build()));
                builder.addInterceptor(sessionExpiryHandler);
                break;
            case 4:
                builder.addInterceptor(chain -> chain.proceed(withToken(chain.request().newBuilder(),
                        SessionManager2.getInstance().getRefreshToken()).build()));
                break;
            default:
                break;
        }
        return builder.build();
    }

    /** The request with its body gzip-compressed and marked so. */
    private static Request.Builder gzip(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return request.newBuilder();
        }
        Buffer compressed = new Buffer();
        try (BufferedSink sink = Okio.buffer(new GzipSink(compressed))) {
            body.writeTo(sink);
        }
        return request.newBuilder().header("Content-Encoding", "gzip")
                .method(request.method(), RequestBody.create(compressed.readByteString(), body.contentType()));
    }

    private static Request.Builder withToken(Request.Builder request, String token) {
        return token == null ? request : request.header("Authorization", token);
    }
}
