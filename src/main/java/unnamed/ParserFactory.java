package unnamed;

import android.content.Context;

import androidx.work.Data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.reflect.TypeToken;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.core.stats.StatsData;
import com.privilia.localization.LocalizationData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One class for several small roles, chosen by kind:
 * 8, 9, 21 and 24 are worker tasks (charging state, core config sync, stats refresh, trip types sync);
 * 13, 16, 21 and 24 read API replies (BLE tags, supported locales, stats, trip types);
 * 23 is the success listener of the Transition API removal;
 * 14 is the activation geo update's location listener (GeoTripManager.triggerGeoUpdate, through a
 * SuccessLocationCallback): a valid location is sent as the activation location, any other starts the location
 * service for purpose 3 (activation), as the app-launch (MultiModeHelper 14) and generic (LocationNotifier) geo
 * updates do for theirs;
 * 15 and 20 are plain markers handed to their holders (Wi-Fi report, key store logger).
 */
public final class ParserFactory implements WorkerTask, ResponseHandler2, OnSuccessListener<Object>, ItemListener, LocationListener2 {
    public final int kind;
    /** Kind 9: the worker callback that the config fetch's outcome is posted to. */
    public PermissionHelper callback;

    public ParserFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLocationUpdate(DrvLocation location) {
        if (GeoTripManager.isLocationValid(location)) {
            GeoTripManager.instance.sendActivationLocation(location);
        } else {
            GeoTripManager.startLocationService(AppServices.getAppContext(), 3, Account2.ACTIVATION.getName(), location);
        }
    }

    @Override
    public void start(Context context, Data input, PermissionHelper callback) {
        switch (this.kind) {
            case 8:
                // Runs once the device charges: the battery state is refreshed as on a power broadcast.
                SystemUtils.updateBatteryState(context, AppServices.configController.getConfig());
                callback.postStatus(TaskResult.SUCCESS);
                return;
            case 9: {
                // Missing params means no forced update, as for the app config sync.
                boolean forceUpdate = input != null && input.getBoolean("force_update_key", false);
                this.callback = callback;
                AppServices.configController.fetchCoreConfig(forceUpdate, true, this);
                return;
            }
            case 21: {
                ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
                String enrollmentId = AppServices.getUserData().getPEnIK();
                Dispatcher owner = new Dispatcher(new PrimaryHolder(callback), 21, AppServices.consentHandler);
                ApiClient.get(client, "enrollments/" + enrollmentId + "/drivers/null/stats", new HashMap<>(), "StatsApi", this, new MultiCallback(3, owner));
                return;
            }
            default: {
                ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
                HashMap<String, String> query = new HashMap<>();
                query.put("iid", String.valueOf(AppServices.getUserData().getUserId()));
                ApiClient.get(client, "trips/tags", query, "TripTypesApi", this, new MultiCallback(24, new TripTypeHolder(callback)));
                return;
            }
        }
    }

    @Override
    public Object parseResponse(int statusCode, String body) throws JSONException {
        // Only a 200 carries a value; any other code gives null, which the callbacks treat as no data.
        if (statusCode != 200) {
            return null;
        }
        switch (this.kind) {
            case 13:
                return AppServices.getGson().fromJson(body, new TypeToken<ArrayList<DriverRecord>>() {
                }.getType());
            case 16:
                return AppServices.getGson().fromJson(body, LocalizationData.class);
            case 21:
                return StatsData.fromJson2(body);
            default:
                return new JSONArray(body);
        }
    }

    @Override
    public void onSuccess(Object result) {
        Analytics.getInstance().log(AnalyticsEvent2.transition_api, "res: stop success");
    }

    /** Kind 9: the config fetch failed or had no update (the HTTP code). */
    @Override
    public void onItemSelected(int code) {
        this.callback.postStatus(code == 304 ? TaskResult.SUCCESS : TaskResult.FAILED);
    }

    /** Kind 9: the config fetch stored a new config. */
    @Override
    public void onDismissed() {
        this.callback.postStatus(TaskResult.SUCCESS);
    }
}
