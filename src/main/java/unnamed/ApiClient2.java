package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The app's client for one request type: the OkHttp client that adds that type's headers, and the base URL the
 * API paths are relative to. Each call runs at once on the caller's thread; the reply's status and body go to the
 * given handler, and what it makes of them comes back with the status. A failed call gives status 0.
 */
public class ApiClient2 {
    public static final okhttp3.MediaType JSON = okhttp3.MediaType.get("application/json; charset=utf-8");

    public final OkHttpClient httpClient;
    public String baseUrl;

    public ApiClient2(OkHttpClient httpClient, String baseUrl) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
    }

    public UploadResult get(String path, Map<String, String> query, String apiName, ResponseHandler2 handler) {
        HttpUrl.Builder url = resolve(path).newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return call(new Request.Builder().url(url.build()).tag(String.class, apiName).get().build(), handler);
    }

    public UploadResult post(String path, Map<String, String> headers, String body, String apiName, ResponseHandler2 handler) {
        return send("POST", path, headers, body, apiName, handler);
    }

    public UploadResult put(String path, Map<String, String> headers, String body, String apiName, ResponseHandler2 handler) {
        return send("PUT", path, headers, body, apiName, handler);
    }

    public UploadResult delete(String path, Map<String, String> headers, String apiName, ResponseHandler2 handler) {
        Request.Builder request = new Request.Builder().url(resolve(path)).tag(String.class, apiName).delete();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        return call(request.build(), handler);
    }

    /** POSTs the file to the path as a multipart form, in its part "file". */
    public UploadResult uploadFile(String path, File file, Map<String, String> headers, String apiName,
                                   ResponseHandler2 handler) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, okhttp3.MediaType.get("application/octet-stream")))
                .build();
        Request.Builder request = new Request.Builder().url(resolve(path)).tag(String.class, apiName).post(body);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        return call(request.build(), handler);
    }

    /**
     * PUTs length bytes of the stream to a full URL (a presigned upload URL), with the given headers, within
     * timeoutMillis.
     */
    public UploadResult execute(String url, InputStream stream, Map<String, String> headers, long length, long timeoutMillis,
                                ResponseHandler2 handler, MediaType contentType) {
        okhttp3.MediaType type = okhttp3.MediaType.get(contentType.value);
        RequestBody body = new RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return length;
            }

            @Override
            public boolean isOneShot() {
                // The stream can be read once only.
                return true;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = Okio.source(stream);
                sink.write(source, length);
            }
        };
        Request.Builder request = new Request.Builder().url(url).put(body);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        OkHttpClient client = httpClient.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        return call(client, request.build(), handler);
    }

    /**
     * The odometer photo's form of execute: PUTs length bytes of the stream to the full upload URL with the client's own
     * call timeout. fileName names the uploaded file for the caller only.
     */
    public UploadResult upload(String url, InputStream stream, Map<String, String> headers, int length, String fileName,
                               ResponseHandler2 handler, MediaType contentType) {
        return execute(url, stream, headers, length, httpClient.callTimeoutMillis(), handler, contentType);
    }

    /**
     * Drops the cached responses whose URL contains the path part (AppCoordinator's odometer refetch with clearCache).
     * A client without a response cache has nothing to drop.
     */
    /** Drops the client's queued and running calls (SystemUtils.clearAppData empties every queue). */
    public void clear() {
        httpClient.dispatcher().cancelAll();
    }

    public void invalidateCache(String pathPart) {
        okhttp3.Cache cache = httpClient.cache();
        if (cache == null) {
            return;
        }
        try {
            java.util.Iterator<String> urls = cache.urls();
            while (urls.hasNext()) {
                if (urls.next().contains(pathPart)) {
                    urls.remove();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every cached response of this client, so that the next reads (the driver and avatar after an avatar
     * change) go to the server (ComponentListener's and MultiPurposeAdapter's avatar results).
     */
    public void refresh() {
        okhttp3.Cache cache = httpClient.cache();
        if (cache == null) {
            return;
        }
        try {
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The avatar result's form of refresh (MultiPurposeAdapter: requestWith(JSON).send()). */
    public void send() {
        refresh();
    }

    /** Sends a request the caller built, its response read by the handler (the crash raw-data upload's enqueue). */
    public UploadResult execute(Request request, ResponseHandler2 handler) {
        return call(request, handler);
    }

    /**
     * Sends a request the caller built on the API client's thread (ApiClient's executor); its reply, read by the
     * handler, goes to the callback. The body is the text the request already carries, and the requests that ask to
     * close the connection say so in their own headers.
     */
    public void enqueue(Request request, String body, Object handler, Object callback, boolean closeConnection) {
        ApiClient.executor.execute(() -> ((HttpResponseCallback) callback).onResult(execute(request, (ResponseHandler2) handler)));
    }

    /** SettingsDialogListener's name for enqueue: the handler reads the reply, which goes to the callback. */
    public void execute(Request request, String body, Object handler, Object callback, boolean closeConnection) {
        enqueue(request, body, handler, callback, closeConnection);
    }

    private UploadResult send(String method, String path, Map<String, String> headers, String body, String apiName,
                              ResponseHandler2 handler) {
        Request.Builder request = new Request.Builder().url(resolve(path)).tag(String.class, apiName)
                .method(method, RequestBody.create(body == null ? "" : body, JSON));
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        return call(request.build(), handler);
    }

    private HttpUrl resolve(String path) {
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return HttpUrl.get(base + (path.startsWith("/") ? path.substring(1) : path));
    }

    private UploadResult call(Request request, ResponseHandler2 handler) {
        return call(httpClient, request, handler);
    }

    private static UploadResult call(OkHttpClient client, Request request, ResponseHandler2 handler) {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? null : responseBody.string();
            // An empty body (a 304's "no update") reaches the handlers as none, as their null checks take it.
            if (text != null && text.isEmpty()) text = null;
            return new UploadResult(response.code(), handler.parseResponse(response.code(), text), response.message());
        } catch (Exception e) {
            return new UploadResult(0, null, e.getMessage());
        }
    }
}
