// Stand-in for the app's own API server, which cannot be had: a small local server on 127.0.0.1 (see the README).
package apistandin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own API server (the real one can't be had). It listens on 127.0.0.1 only and serves the
 * paths the app's code calls, from what the app sent it: sign-in (stack_address, verify, the SMS code step,
 * activate, refresh_token), the terms of use page (terms), the licence checks (sdk/connect and sdk/test always refuse), the engineer check
 * (engineer_eligible: 200 only for a password in eligibleEngineers, else 403), configs, push and command
 * acks, Bluetooth events (client/bt/events, answered with the devices they name sorted into the driver's cars,
 * carMacs, and others), enrollment data, vehicles, trips (PUT trips marks one business or not), surveys, feedback, odometer readings (PUT, with the photo's upload URL in
 * the reply; GET lists them), and the presigned-URL file upload (POST /v1/files/upload, then a PUT of each file to
 * its URL, which this server keeps), vehicle images (multipart POST .../vehicles/{v}/images, DELETE of one) and plates
 * (POST .../vehicles/{v}/license_plate),
 * drivers' avatars (multipart POST .../drivers/{guid}/avatar) and car connections (client/car_connections: the add,
 * the filter, and client/drivers/{d}/car_connections: an update).
 *
 * The SMS step is a plain stand-in: no SMS goes out; the code is written to this server's log (stdout), where the
 * user reads it.
 *
 * Start: {@code java -cp target/classes apistandin.ApiServerStandIn [port]} (port 0 picks a free one); the base
 * URL it prints is what the app's stored stack address ("stack_storage") is set to.
 */
public final class ApiServerStandIn {

    /** One request as the server received it, kept for whoever inspects the server (tests, the log). */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final byte[] body;

        Received(String method, String path, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A signed-in driver: one enrollment, one device session at a time. */
    static final class Driver {
        /** The drivers' numeric user ids (the app's "user_id", sent back as "iid"), one per driver. */
        static final java.util.concurrent.atomic.AtomicInteger USER_IDS = new java.util.concurrent.atomic.AtomicInteger(1000);
        final int userId = USER_IDS.incrementAndGet();
        final String phone;
        final String guid = UUID.randomUUID().toString();
        final String enrollmentId = UUID.randomUUID().toString();
        String accessToken;
        String refreshToken;
        boolean closed;
        final Map<String, Object> data = new ConcurrentHashMap<>();

        Driver(String phone) {
            this.phone = phone;
        }
    }

    static final class Verification {
        final String phone;
        final String code;

        Verification(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Driver> driversByPhone = new ConcurrentHashMap<>();
    private final Map<String, Verification> verifications = new ConcurrentHashMap<>();
    private final Map<String, String> registrationTokens = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> uploadSlots = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger odometerReadingIds = new java.util.concurrent.atomic.AtomicInteger();
    /** Tokens of sessions that a later sign-in of the same driver took over. */
    private final Map<String, Driver> supersededTokens = new ConcurrentHashMap<>();
    /** Files received by PUT on a presigned URL, by file name. */
    public final Map<String, Received> storedFiles = new ConcurrentHashMap<>();
    /** Replies the server sends as they are, without the data envelope (e.g. the driver's stats), by path. */
    private final Map<String, String> rawReplies = new ConcurrentHashMap<>();
    /** Every request received, in order. */
    public final List<Received> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Engineer passwords this server finds eligible (engineer_eligible answers 200 for these only). */
    public final java.util.Set<String> eligibleEngineers = ConcurrentHashMap.newKeySet();
    /** The Bluetooth devices (MACs) the server knows as each driver's car, by phone (none unless a test adds some). */
    public final Map<String, java.util.Set<String>> carMacs = new ConcurrentHashMap<>();

    /** The terms of use page it serves at GET terms (the address the bundled app config names). */
    public volatile String termsOfUse = "<html><body><h1>Terms of use</h1><p>The terms of use of the API server stand-in."
            + " A driver who agrees lets the app record and send trips.</p></body></html>";

    /** Names of Bluetooth devices this server knows to be cars (the car-connection filter answers "car" for these). */
    public final java.util.Set<String> btCarNames = ConcurrentHashMap.newKeySet();

    public ApiServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiServerStandIn standIn = new ApiServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        standIn.start();
        System.out.println("API stand-in listening at " + standIn.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Ends a driver's account, so its next call gets the "account closed" 403. */
    public void closeAccount(String phone) {
        Driver driver = driversByPhone.get(phone);
        if (driver != null) {
            driver.closed = true;
        }
    }

    /** Makes the driver's access token stale, as an expiry would, so its next call gets a 401. */
    public void expireAccessToken(String phone) {
        Driver driver = driversByPhone.get(phone);
        if (driver != null) {
            driver.accessToken = newToken(driver);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Headers requestHeaders = exchange.getRequestHeaders();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : requestHeaders.entrySet()) {
                headers.put(e.getKey().toLowerCase(), String.join(",", e.getValue()));
            }
            if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Received request = new Received(exchange.getRequestMethod(), path, headers, body);
            received.add(request);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            respond(exchange, route(request, query));
        } catch (JSONException e) {
            respond(exchange, new Reply(400, error("#400", "bad json: " + e.getMessage())));
        } catch (RuntimeException e) {
            respond(exchange, new Reply(500, error("#500", String.valueOf(e))));
        }
    }

    static final class Reply {
        final int status;
        final String body;
        String contentType = "application/json";

        Reply(int status, Object body) {
            this.status = status;
            this.body = body == null ? "" : body.toString();
        }
    }

    private Reply route(Received request, Map<String, String> query) throws JSONException {
        String path = request.path;
        String method = request.method;
        // Sign-in and licence: no session needed.
        switch (path) {
            case "stack_address":
                return new Reply(200, data(new JSONObject().put("stack_address", baseUrl())));
            case "verify":
                return verify(new JSONObject(request.bodyText()));
            case "activate":
                return activate(request);
            case "refresh_token":
                return refresh(request);
            case "engineer_eligible":
                return eligibleEngineers.contains(String.valueOf(request.header("Authorization")))
                        ? new Reply(200, data(new JSONObject().put("eligible", true)))
                        : new Reply(403, error("#403", "not an eligible engineer"));
            case "terms":
                // The terms of use page that the bundled app config names (urls.termsOfUseUrl): a web page, no session.
                Reply terms = new Reply(200, termsOfUse);
                terms.contentType = "text/html; charset=utf-8";
                return terms;
            case "sdk/connect":
            case "sdk/test":
                // The licence stays in force: this stand-in holds no key and refuses every licence, with the status
                // the app's licence reply reader (ApiResponseParser kind 1) takes for a refused licence: 401, the SDK
                // goes idle (a 400 reads as a request error).
                System.out.println("Licence check " + path + ": refused (401)");
                return new Reply(401, error("#401010", "licence refused"));
            default:
                break;
        }
        if (path.startsWith("verify/")) {
            return verifyCode(path.substring("verify/".length()), new JSONObject(request.bodyText()));
        }
        if (path.startsWith("s3/")) {
            return objectStorage(request, path.substring("s3/".length()), query.get("sig"));
        }
        // Everything else needs the driver's current access token.
        Driver driver = driverFor(request.header("Authorization"));
        if (driver == null && supersededTokens.containsKey(String.valueOf(request.header("Authorization")))) {
            return new Reply(403, error("#403004", "logged in on another device"));
        }
        if (driver == null) {
            return new Reply(401, error("#401", "token expired or unknown"));
        }
        if (driver.closed) {
            return new Reply(403, error("#403001", "account closed"));
        }
        if (path.equals("v1/files/upload") && method.equals("POST")) {
            return uploadUrls(new JSONObject(request.bodyText()));
        }
        if (path.startsWith("client/config/services/")) {
            return config(driver, path, query);
        }
        if (path.matches("client/vehicles/[^/]+/odometer_readings") && method.equals("PUT")) {
            return odometerReading(driver, path, new JSONObject(request.bodyText()));
        }
        if (path.equals("trips") && method.equals("PUT")) {
            return businessTrip(driver, new JSONObject(request.bodyText()));
        }
        if (path.equals("crashes") && method.equals("POST")) {
            return crashReport(driver, new JSONObject(request.bodyText()));
        }
        if (path.equals("client/bt/events") && method.equals("POST")) {
            return btEvents(driver, new JSONObject(request.bodyText()));
        }
        if (path.matches("enrollments/[^/]+/vehicles/[^/]+/images(/[^/]+)?") && !method.equals("GET")) {
            return vehicleImage(driver, request);
        }
        if (path.matches("enrollments/[^/]+/vehicles/[^/]+/license_plate") && method.equals("POST")) {
            return licensePlate(driver, path, new JSONObject(request.bodyText()));
        }
        if (path.matches("enrollments/[^/]+/drivers/[^/]+/avatar") && method.equals("POST")) {
            return driverAvatar(driver, request);
        }
        if (path.matches("client/car_connections(/filter)?|client/drivers/[^/]+/car_connections") && method.equals("POST")) {
            return carConnections(driver, path, request.bodyText());
        }
        if (path.matches("enrollments/[^/]+/vehicles/[^/]+/ble_tag_association") && !method.equals("GET")) {
            return bleTagAssociation(driver, path, method, request.bodyText());
        }
        if (method.equals("GET")) {
            String raw = rawReplies.get(path);
            if (raw != null) {
                return new Reply(200, raw);
            }
            Object stored = driver.data.get(path);
            // The driver's stats are their own body (StatsData reads "scores", "trips"... at the top), not under "data".
            if (path.endsWith("/stats")) {
                return stored == null ? new Reply(404, error("#404", "no stats at " + path)) : new Reply(200, stored);
            }
            if (stored != null) {
                return new Reply(200, data(stored));
            }
            Object initial = initialData(driver, path);
            return initial == null ? new Reply(404, error("#404", "nothing at " + path)) : new Reply(200, data(initial));
        }
        if (method.equals("DELETE")) {
            driver.data.remove(path);
            return new Reply(200, data(new JSONObject().put("success", true)));
        }
        // POST and PUT: the body is kept under its path, so a later GET of that path gets it back.
        String text = request.bodyText();
        Object value = text.isEmpty() ? new JSONObject() : (text.trim().startsWith("[") ? new JSONArray(text) : new JSONObject(text));
        // The driver's stats carry the time they were last modified: the app keeps its stored stats while it is the same.
        if (path.endsWith("/stats") && value instanceof JSONObject && !((JSONObject) value).has("modification_date")) {
            ((JSONObject) value).put("modification_date", System.currentTimeMillis());
        }
        driver.data.put(path, value);
        return new Reply(200, data(new JSONObject().put("success", true)));
    }

    /**
     * The phone's Bluetooth events (POST client/bt/events): kept after the driver's earlier ones; the reply sorts every
     * device they name into the driver's cars (carMacs) and the other devices, the lists the app keeps.
     */
    private Reply btEvents(Driver driver, JSONObject body) throws JSONException {
        JSONArray kept = (JSONArray) driver.data.computeIfAbsent("client/bt/events", key -> new JSONArray());
        Map<String, JSONObject> devices = new java.util.LinkedHashMap<>();
        JSONArray events = body.getJSONArray("data");
        for (int i = 0; i < events.length(); i++) {
            kept.put(events.get(i));
            JSONArray named = events.getJSONObject(i).optJSONArray("devices");
            for (int j = 0; named != null && j < named.length(); j++) {
                devices.put(named.getJSONObject(j).optString("mac"), named.getJSONObject(j));
            }
        }
        java.util.Set<String> cars = carMacs.getOrDefault(driver.phone, java.util.Collections.emptySet());
        JSONArray car = new JSONArray();
        JSONArray other = new JSONArray();
        for (Map.Entry<String, JSONObject> device : devices.entrySet()) {
            (cars.contains(device.getKey()) ? car : other).put(device.getValue());
        }
        return new Reply(200, data(new JSONObject().put("car_bt", car).put("non_car_bt", other).put("ignore_bt", new JSONArray())));
    }

    private Reply verify(JSONObject body) throws JSONException {
        String phone = body.optString("phone_num", "");
        if (phone.isEmpty()) {
            return new Reply(400, error("#400001", "phone_num missing"));
        }
        String code = String.format("%04d", random.nextInt(10000));
        String verificationId = UUID.randomUUID().toString();
        verifications.put(verificationId, new Verification(phone, code));
        // The SMS stand-in: the code goes to this server's log instead of a phone.
        System.out.println("SMS to " + phone + ": your code is " + code);
        return new Reply(200, data(new JSONObject().put("verification_id", verificationId)));
    }

    private Reply verifyCode(String verificationId, JSONObject body) throws JSONException {
        Verification verification = verifications.get(verificationId);
        if (verification == null || !verification.code.equals(body.optString("code"))) {
            return new Reply(400, error("#400002", "wrong code"));
        }
        verifications.remove(verificationId);
        String token = UUID.randomUUID().toString();
        registrationTokens.put(token, verification.phone);
        return new Reply(200, data(new JSONObject().put("token", token)));
    }

    private Reply activate(Received request) throws JSONException {
        String phone = registrationTokens.remove(String.valueOf(request.header("Authorization")));
        if (phone == null) {
            return new Reply(401, error("#401", "unknown registration token"));
        }
        Driver driver = driversByPhone.computeIfAbsent(phone, Driver::new);
        driver.data.put("activate", new JSONObject(request.bodyText().isEmpty() ? "{}" : request.bodyText()));
        // A new activation takes the session from any other device: its tokens now get "logged in elsewhere".
        if (driver.accessToken != null) {
            supersededTokens.put(driver.accessToken, driver);
            supersededTokens.put(driver.refreshToken, driver);
        }
        return new Reply(200, data(issueTokens(driver)));
    }

    private Reply refresh(Received request) throws JSONException {
        String refreshToken = request.header("Authorization");
        if (refreshToken != null && supersededTokens.containsKey(refreshToken)) {
            return new Reply(403, error("#403004", "logged in on another device"));
        }
        for (Driver driver : driversByPhone.values()) {
            if (driver.refreshToken != null && driver.refreshToken.equals(refreshToken)) {
                if (driver.closed) {
                    return new Reply(403, error("#403001", "account closed"));
                }
                return new Reply(200, data(issueTokens(driver)));
            }
        }
        return new Reply(403, error("#403003", "session expired"));
    }

    private JSONObject issueTokens(Driver driver) throws JSONException {
        driver.accessToken = newToken(driver);
        driver.refreshToken = UUID.randomUUID().toString();
        return new JSONObject().put("token", driver.accessToken).put("refresh_token", driver.refreshToken);
    }

    /** A JWT-shaped token whose payload names the driver, enrollment and user id, as the app's parser reads them. */
    private String newToken(Driver driver) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8));
        String payload;
        try {
            payload = new JSONObject().put("driver_guid", driver.guid).put("enrollment_id", driver.enrollmentId)
                    .put("jti", UUID.randomUUID().toString())
                    // The user id, under the claim name the app's token reader reads it by (ApiResponseParser type 0: "").
                    .put("", driver.userId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return header + "." + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private Driver driverFor(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        for (Driver driver : driversByPhone.values()) {
            if (token.equals(driver.accessToken)) {
                return driver;
            }
        }
        return null;
    }

    /**
     * A config the app fetches: the stored config (its info block, config_ver and service_name, and its data, the form
     * the app keeps) when it is newer than the config_ver the app sent, else 304 (no update).
     */
    private Reply config(Driver driver, String path, Map<String, String> query) throws JSONException {
        JSONObject config = (JSONObject) driver.data.get(path);
        int version = config == null ? 0 : config.optJSONObject("info").optInt("config_ver");
        int known = Integer.parseInt(query.getOrDefault("config_ver", "0"));
        if (config == null || version <= known) {
            return new Reply(304, null);
        }
        return new Reply(200, data(config));
    }

    /** Signs a driver in (as verify, the SMS code and activate would) and gives the access token. */
    public String signIn(String phone) throws JSONException {
        Driver driver = driversByPhone.computeIfAbsent(phone, Driver::new);
        return issueTokens(driver).getString("token");
    }

    /** Keeps a config ("app" or "core") of the given version and data for the driver's next fetch. */
    public void putConfig(String phone, String service, int version, JSONObject data) throws JSONException {
        driversByPhone.get(phone).data.put("client/config/services/" + service,
                new JSONObject().put("info", new JSONObject().put("config_ver", version).put("service_name", service))
                        .put("data", data));
    }

    /** Keeps a reply that a GET of the path gets as it is (a body the app reads without the data envelope). */
    public void putRawReply(String path, String body) {
        rawReplies.put(path, body);
    }

    /** The data a new enrollment starts with, built from the driver the server signed in. */
    private Object initialData(Driver driver, String path) throws JSONException {
        String enrollment = "enrollments/" + driver.enrollmentId;
        if (path.equals(enrollment)) {
            return new JSONObject().put("id", driver.enrollmentId);
        }
        if (path.equals(enrollment + "/drivers")) {
            // The signed-in driver, under the API's names (the app's DriverData).
            return new JSONArray().put(new JSONObject().put("driver_guid", driver.guid).put("cell_number", driver.phone)
                    .put("is_primary", true).put("is_active", true));
        }
        if (path.startsWith(enrollment + "/") || path.matches("client/vehicles/[^/]+/odometer_readings")) {
            return new JSONArray();
        }
        return null;
    }

    /**
     * A vehicle's odometer reading (PUT client/vehicles/{v}/odometer_readings): kept at the head of the vehicle's
     * readings (newest first, what a GET of the path gives), with an upload slot for its photo; the reply names the
     * reading's id and the photo's upload URL.
     */
    private Reply odometerReading(Driver driver, String path, JSONObject body) throws JSONException {
        int id = odometerReadingIds.incrementAndGet();
        JSONArray readings = new JSONArray().put(new JSONObject().put("id", id).put("vehicle_id", path.split("/")[2])
                .put("odometer_ts", body.getString("odometer_ts"))
                .put("odometer_distance_km", body.getInt("odometer_distance_km"))
                .put("reporter_guid", body.getString("reporter_guid")));
        JSONArray earlier = (JSONArray) driver.data.getOrDefault(path, new JSONArray());
        for (int i = 0; i < earlier.length(); i++) {
            readings.put(earlier.get(i));
        }
        driver.data.put(path, readings);
        String name = "odometer_readings/" + id + ".jpg";
        long expires = System.currentTimeMillis() / 1000L + 3600L;
        return new Reply(200, data(new JSONObject().put("odometer_reading_id", id).put("file_name", name)
                .put("url", uploadSlot(name, body)).put("exp", expires)));
    }

    /**
     * A trip marked business or not (PUT trips {timestamp, is_business: 1 or 0}): the flag is kept by the trip's
     * timestamp under "trips/business" (a GET of that path lists them); a body without both is refused.
     */
    private Reply businessTrip(Driver driver, JSONObject body) throws JSONException {
        if (!body.has("timestamp") || !body.has("is_business")) {
            return new Reply(400, error("#400", "timestamp and is_business needed"));
        }
        JSONObject flags = (JSONObject) driver.data.computeIfAbsent("trips/business", p -> new JSONObject());
        flags.put(String.valueOf(body.getLong("timestamp")), body.getInt("is_business") == 1);
        return new Reply(200, data(new JSONObject().put("success", true)));
    }

    /**
     * A crash report is kept under its path; the reply gives an upload slot for its raw data. This server has no one
     * to confirm a crash (system_confirmed 0) and asks for no updates (a negative sync interval ends the crash flow).
     */
    private Reply crashReport(Driver driver, JSONObject body) throws JSONException {
        driver.data.put("crashes", body);
        String name = "crashes/" + body.optString("crash_id") + ".gz";
        return new Reply(200, data(new JSONObject().put("system_confirmed", 0).put("sync_interval_sec", -1)
                .put("raw_data_url", uploadSlot(name, new JSONObject()))));
    }

    private Reply uploadUrls(JSONObject body) throws JSONException {
        JSONObject urls = new JSONObject();
        long expires = System.currentTimeMillis() / 1000L + 3600L;
        for (java.util.Iterator<String> it = body.keys(); it.hasNext(); ) {
            String name = it.next();
            urls.put(name, new JSONObject().put("url", uploadSlot(name, body.getJSONObject(name)))
                    .put("exp", expires).put("upload", true));
        }
        return new Reply(200, new JSONObject().put("urls", urls));
    }

    /** Opens an upload slot for the file under a new signature; gives its presigned URL. */
    private String uploadSlot(String name, JSONObject meta) throws JSONException {
        String signature = Long.toHexString(random.nextLong());
        uploadSlots.put(name, new JSONObject().put("sig", signature).put("meta", meta));
        return baseUrl() + "s3/" + name + "?sig=" + signature;
    }

    private Reply objectStorage(Received request, String name, String signature) throws JSONException {
        if (request.method.equals("GET")) {
            Received file = storedFiles.get(name);
            return file == null ? new Reply(404, "") : new Reply(200, file.bodyText());
        }
        JSONObject slot = uploadSlots.get(name);
        // Only a PUT to the URL this server handed out (its signature included) is kept, once.
        if (!request.method.equals("PUT") || slot == null || !slot.optString("sig").equals(signature)) {
            return new Reply(403, "no upload slot for " + name);
        }
        uploadSlots.remove(name);
        storedFiles.put(name, request);
        return new Reply(200, "");
    }

    /**
     * A vehicle's image: the multipart POST to enrollments/{e}/vehicles/{v}/images keeps its file part, served at
     * s3/images/{id}, and the reply gives that address and the new id; a DELETE of .../images/{id} drops it. The
     * enrollment's kept vehicle list gives the vehicle that image (after the delete, an image block with no address:
     * the API's vehicle records always carry one).
     */
    private Reply vehicleImage(Driver driver, Received request) throws JSONException {
        String[] parts = request.path.split("/");
        JSONObject vehicle = keptVehicle(driver, parts[1], parts[3]);
        if (request.method.equals("DELETE")) {
            vehicle.put("image", new JSONObject());
            return storedFiles.remove("images/" + parts[parts.length - 1]) == null ? new Reply(404, error("#404", "no image"))
                    : new Reply(200, data(new JSONObject().put("success", true)));
        }
        byte[] file = filePart(request);
        if (file == null) {
            return new Reply(400, error("#400", "no file part"));
        }
        String id = UUID.randomUUID().toString();
        storedFiles.put("images/" + id, new Received(request.method, request.path, request.headers, file));
        JSONObject image = new JSONObject().put("image_url", baseUrl() + "s3/images/" + id).put("id", id);
        vehicle.put("image", image);
        return new Reply(200, data(image));
    }

    /** The enrollment's kept vehicle of that id (a new, unkept record where the list holds none). */
    private static JSONObject keptVehicle(Driver driver, String enrollment, String id) throws JSONException {
        Object vehicles = driver.data.get("enrollments/" + enrollment + "/vehicles");
        JSONObject vehicle = new JSONObject();
        for (int i = 0; vehicles instanceof JSONArray && i < ((JSONArray) vehicles).length(); i++) {
            if (id.equals(((JSONArray) vehicles).getJSONObject(i).optString("id"))) {
                vehicle = ((JSONArray) vehicles).getJSONObject(i);
            }
        }
        return vehicle;
    }

    /**
     * A vehicle's plate (POST enrollments/{e}/vehicles/{v}/license_plate, {license_plate}): the kept vehicle gets it,
     * so the enrollment's vehicle list gives the new plate from then on.
     */
    private Reply licensePlate(Driver driver, String path, JSONObject body) throws JSONException {
        String[] parts = path.split("/");
        keptVehicle(driver, parts[1], parts[3]).put("license_plate", body.optString("license_plate"));
        return new Reply(200, data(new JSONObject().put("success", true)));
    }

    /**
     * Car awareness: the add (client/car_connections, a list of connections, one per vehicle) keeps each by vehicle
     * and device, an update (client/drivers/{d}/car_connections, one connection) changes the kept one's status, and
     * both answer what is kept; the add gives the driver's whole list under "data". The filter
     * (client/car_connections/filter) says which Bluetooth devices are cars: those named in btCarNames.
     */
    private Reply carConnections(Driver driver, String path, String body) throws JSONException {
        if (path.endsWith("/filter")) {
            JSONArray devices = new JSONObject(body).getJSONArray("data");
            JSONArray answer = new JSONArray();
            for (int i = 0; i < devices.length(); i++) {
                JSONObject device = devices.getJSONObject(i);
                answer.put(new JSONObject(device.toString()).put("is_bt_car", btCarNames.contains(device.optString("name")) ? "car" : "other"));
            }
            return new Reply(200, data(answer));
        }
        JSONArray kept = (JSONArray) driver.data.computeIfAbsent("client/car_connections", key -> new JSONArray());
        JSONArray sent = path.equals("client/car_connections") ? new JSONArray(body) : new JSONArray().put(new JSONObject(body));
        JSONObject last = null;
        synchronized (kept) {
            for (int i = 0; i < sent.length(); i++) {
                last = sent.getJSONObject(i);
                int at = kept.length();
                for (int k = 0; k < kept.length(); k++) {
                    JSONObject old = kept.getJSONObject(k);
                    if (old.optString("vehicle_id").equals(last.optString("vehicle_id")) && old.optString("uid").equals(last.optString("uid"))) {
                        at = k;
                    }
                }
                if (at == kept.length() && !path.equals("client/car_connections")) {
                    return new Reply(404, error("#404", "no such connection"));
                }
                kept.put(at, last);
            }
        }
        return path.equals("client/car_connections") ? new Reply(200, data(kept)) : new Reply(200, last);
    }

    /**
     * BLE tags: the enrollment's tags are kept under enrollments/{e}/ble_tags (a GET gives them back). The POST of
     * enrollments/{e}/vehicles/{v}/ble_tag_association keeps the tag (tag_mac_address...) on that vehicle with a new
     * tag_id and answers it under "data"; a tag that a vehicle of the enrollment already holds is refused (409, no
     * tag_id: the app then reads the holder from the tags list). Its DELETE removes the vehicle's tag.
     */
    private Reply bleTagAssociation(Driver driver, String path, String method, String body) throws JSONException {
        String[] parts = path.split("/");
        JSONArray kept = (JSONArray) driver.data.computeIfAbsent("enrollments/" + parts[1] + "/ble_tags", key -> new JSONArray());
        synchronized (kept) {
            JSONObject tag = method.equals("DELETE") ? null : new JSONObject(body);
            for (int i = kept.length() - 1; i >= 0; i--) {
                JSONObject old = kept.getJSONObject(i);
                if (tag == null && old.optString("vehicle_id").equals(parts[3])) {
                    kept.remove(i);
                } else if (tag != null && old.optString("tag_mac_address").equalsIgnoreCase(tag.optString("tag_mac_address"))) {
                    return new Reply(409, error("#409", "tag held by the vehicle " + old.optString("vehicle_id")));
                }
            }
            if (tag == null) {
                return new Reply(200, data(new JSONObject().put("success", true)));
            }
            tag.put("vehicle_id", parts[3]).put("tag_id", UUID.randomUUID().toString());
            kept.put(tag);
            return new Reply(200, data(new JSONObject().put("tag_id", tag.getString("tag_id"))));
        }
    }

    /** The file part of a multipart form body, or null where the body has none. */
    private static byte[] filePart(Received request) {
        String contentType = String.valueOf(request.header("Content-Type"));
        String form = new String(request.body, StandardCharsets.ISO_8859_1);
        int start = form.indexOf("\r\n\r\n") + 4;
        int end = form.indexOf("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9), start);
        return !contentType.contains("boundary=") || start < 4 || end < 0 ? null : java.util.Arrays.copyOfRange(request.body, start, end);
    }

    /**
     * A driver's avatar: the multipart POST to enrollments/{e}/drivers/{guid}/avatar keeps its file part, served at
     * s3/avatars/{id}; the reply gives that address (avatar_url) and the new id, and the enrollment's kept drivers
     * list gives the driver that avatar.
     */
    private Reply driverAvatar(Driver driver, Received request) throws JSONException {
        String[] parts = request.path.split("/");
        byte[] file = filePart(request);
        if (file == null) {
            return new Reply(400, error("#400", "no file part"));
        }
        String id = UUID.randomUUID().toString();
        storedFiles.put("avatars/" + id, new Received(request.method, request.path, request.headers, file));
        String url = baseUrl() + "s3/avatars/" + id;
        String listPath = "enrollments/" + parts[1] + "/drivers";
        Object drivers = driver.data.containsKey(listPath) ? driver.data.get(listPath) : initialData(driver, listPath);
        for (int i = 0; drivers instanceof JSONArray && i < ((JSONArray) drivers).length(); i++) {
            if (parts[3].equals(((JSONArray) drivers).getJSONObject(i).optString("driver_guid"))) {
                ((JSONArray) drivers).getJSONObject(i).put("avatar_url", url);
            }
        }
        driver.data.put(listPath, drivers);
        return new Reply(200, data(new JSONObject().put("id", id).put("avatar_url", url).put("type", "avatar")
                .put("is_primary", true)));
    }

    private static JSONObject data(Object value) throws JSONException {
        return new JSONObject().put("data", value);
    }

    private static JSONObject error(String code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    private static void respond(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
