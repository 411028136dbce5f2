package unnamed;

import com.google.gson.Gson;
import com.privilia.core.data.device.wifi.WifiEventRecorder;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.plan_info.PlansInfoData;
import com.privilia.repositories.campaigns_repo.CampaignStreak;

import kotlinx.serialization.KSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One handler for several requests and listeners, chosen by kind as its callers build it (RequestHandler
 * is the same class under the name the other callers give it):
 * 5 parses the app config reply (TaggedHolder.fetchAppConfig), 7 the campaign streak reply
 * (CampaignStreakFetcher), 22 keeps the fetched plan info (PlanInfoFetcher), 23 records the
 * speed-check end with the location fetched for it (TripStartDetector). Kind 9 (TripDetector's
 * history listener, the connectivity helper), 12 (the FCM send reply), 15 (a key kept as a legacy
 * key by KeyParserRegistry) and 17 (the image loader's dispatcher) are only held.
 */
public class TripListener2 implements ResponseHandler2, ClickListener2, DrvLocationListener {
    public final int kind;

    public TripListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parseResponse(int statusCode, String body) throws JSONException {
        switch (this.kind) {
            case 5: {
                // The same reading as the core config's (GeofenceManager kind 8), with the app
                // config's serializer.
                ConfigFetchResult result = new ConfigFetchResult(statusCode);
                if (statusCode == 200) {
                    if (body != null) {
                        String data = new JSONObject(body).optString("data");
                        result.rawConfig = data;
                        try {
                            KSerializer serializer = CommonUtils3.asNullableSerializer(ConfigResponse.Companion.serializer(RemoteAppConfig.Companion.serializer()));
                            result.config = (ConfigResponse) JsonConfig.json.decodeFromString(serializer, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (body != null) {
                    result.error = new JSONObject(body).optString("message");
                }
                return result;
            }
            case 7: {
                CampaignStreak streak = null;
                if (statusCode == 200 && body != null) {
                    try {
                        JSONObject json = new JSONObject(body);
                        if (json.has("data")) {
                            streak = AppServices.getGson().fromJson(json.getString("data"), CampaignStreak.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return streak;
            }
            default:
                return statusCode == 200;
        }
    }

    /** Kind 22: a plan info with plans is kept where ProxyHolder.loadPlansInfo reads it. */
    @Override
    public void savePlanInfo(PlansInfoData plan) {
        if (plan.hasPlans()) {
            ProxyHolder holder = (ProxyHolder) AppContainer.getInstance().plansHolder;
            String json = ((Gson) holder.secondary).toJson(plan);
            ((StorageManager) holder.primary).putString("p_plan_info_conn__j", json, false);
        }
    }

    /** Kind 23: the speed-check end, recorded with the location fetched after it. */
    @Override
    public void onLocation(DrvLocation location) {
        WifiEventRecorder.record(SessionType.speed_check, ConnectionState.end, location);
    }
}
