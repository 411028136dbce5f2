package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's API calls made off the caller's thread: each runs the request on the given client (its request type's
 * headers, its base URL), lets the handler make the reply's value, and hands the outcome to the callback on the
 * thread that ran the call.
 */
public final class ApiClient {
    static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ApiClient");
        thread.setDaemon(true);
        return thread;
    });

    /** The version name and build number the app reports (set at the core's start, AppCoordinator.initialize). */
    public static String versionName;
    public static int versionCode;

    /** The one instance, through which VerificationApiClient reads the device's IMEI. */
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    /**
     * The device's IMEI, sent with a phone verification request; empty without the phone-state permission or
     * when the system withholds it from the app.
     */
    public String getImei() {
        Context context = AppContainer.getInstance().context;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * A new, empty JPEG file in the app's external pictures folder, for the camera app to write a
     * capture into (the folder is shared through the app's FileProvider).
     */
    /** The driving events warning setting (the settings screen's switch; SettingsCheckedListener kind 0 stores it too). */
    public static boolean isDrivingEventsWarningEnabled() {
        return ((StorageManager) AppContainer.getInstance().storage).getBoolean("p_drv_evnt_wrn_enbl", true);
    }

    public static void setDrivingEventsWarningEnabled(boolean enabled) {
        ((StorageManager) AppContainer.getInstance().storage).putBoolean("p_drv_evnt_wrn_enbl", enabled, true);
    }

    public static File createImageFile() throws IOException {
        File picturesDir = AppContainer.getInstance().context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile("tmp_img", ".jpg", picturesDir);
    }

    /** POSTs the body to the path, with the given headers. */
    public static void post(ApiClient2 client, String path, Map<String, String> headers, String body, String apiName,
                            ResponseHandler2 handler, HttpResponseCallback callback) {
        executor.execute(() -> callback.onResult(client.post(path, headers, body, apiName, handler)));
    }

    /** GETs the path with the given query parameters. */
    public static void get(ApiClient2 client, String path, Map<String, String> query, String apiName,
                           ResponseHandler2 handler, HttpResponseCallback callback) {
        executor.execute(() -> callback.onResult(client.get(path, query, apiName, handler)));
    }

    /** Queues a GET of the path with the given query parameters (TypedHolder.requestEnrollment's enrolment reads). */
    public static void enqueue(ApiClient2 client, String path, Map<String, ?> query, String apiName,
                               ResponseHandler2 handler, HttpResponseCallback callback) {
        get(client, path, (Map<String, String>) (Map) query, apiName, handler, callback);
    }
}
